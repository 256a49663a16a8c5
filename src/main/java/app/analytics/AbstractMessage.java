/*
 * Serializes a message by asking for its size first, then writing into a buffer of exactly that
 * size. It also provides a helper that appends elements to a repeated-field list and rejects
 * nulls. toByteString and toByteArray both call serializedSize() before writeTo, so that size must
 * match the bytes writeTo emits. An IOException during writing is rethrown as a RuntimeException
 * whose message includes the concrete class name. The helper either adds every element or, when it
 * finds a null, puts the list back to its starting size.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AbstractMessage<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements FieldValue {
    /**
     * Protected so subclasses can hold a computed serialized size; it starts at 0.
     */
    protected int memoizedSize = 0;

    /**
     * Appends in one of three ways, chosen by the source type. When a null turns up, every element
     * this call added is removed before the NullPointerException is thrown. Example: the list
     * holds 2 items and the source is [a, null]. a is added (size 3), the null is found, the
     * message gets 3 - 2 = 1, index 2 is removed, and the list is back to 2 items.
     */
    protected static <T> void addAllChecked(Iterable<T> iterable, List<? super T> list) {
        Checks.checkNotNull(iterable);
        // A LazyStringList source requires the destination to be a LazyStringList too, because of
        // the cast below. Its elements go through the typed ByteString or String add overloads.
        if (iterable instanceof LazyStringList) {
            List<?> underlyingList = ((LazyStringList) iterable).getUnmodifiableView();
            LazyStringList lazyStringList = (LazyStringList) list;
            int size = list.size();
            for (Object obj : underlyingList) {
                if (obj == null) {
                    String decryptString = DecryptString.decryptString("9585a3e00567fd028f12e6b257e5525e6cbc6c4609006dbbd6aca6528bae6525");
                    String decryptString2 = DecryptString.decryptString("3b21aaa9b45b7ddb8596af010e19fd97");
                    StringBuilder sb = new StringBuilder(37);
                    sb.append(decryptString);
                    sb.append(lazyStringList.size() - size);
                    sb.append(decryptString2);
                    String sb2 = sb.toString();
                    // Removing from the end down to the start index keeps the lower indices from
                    // shifting while entries are dropped.
                    for (int size2 = lazyStringList.size() - 1; size2 >= size; size2--) {
                        lazyStringList.remove(size2);
                    }
                    throw new NullPointerException(sb2);
                } else if (obj instanceof ByteString) {
                    lazyStringList.add((ByteString) obj);
                } else {
                    lazyStringList.add((String) obj);
                }
            }
        } else if (iterable instanceof ProtoCollection) {
            list.addAll((Collection) iterable);
        } else {
            // Presizing an ArrayList avoids repeated internal growth while a known-size collection
            // is appended.
            if ((list instanceof ArrayList) && (iterable instanceof Collection)) {
                ((ArrayList) list).ensureCapacity(list.size() + ((Collection) iterable).size());
            }
            // Remembers the starting size so that a later null can undo only what this call added.
            int size3 = list.size();
            for (T t : iterable) {
                if (t == null) {
                    String decryptString3 = DecryptString.decryptString("9585a3e00567fd028f12e6b257e5525e6cbc6c4609006dbbd6aca6528bae6525");
                    String decryptString4 = DecryptString.decryptString("3b21aaa9b45b7ddb8596af010e19fd97");
                    StringBuilder sb3 = new StringBuilder(37);
                    sb3.append(decryptString3);
                    sb3.append(list.size() - size3);
                    sb3.append(decryptString4);
                    String sb4 = sb3.toString();
                    for (int size4 = list.size() - 1; size4 >= size3; size4--) {
                        list.remove(size4);
                    }
                    throw new NullPointerException(sb4);
                }
                list.add(t);
            }
        }
    }

    int getSerializedSize() { throw new UnsupportedOperationException(); }

    void setMemoizedSize(int n) { throw new UnsupportedOperationException(); }

    @Override
    public final ByteString toByteString() {
        try {
            // The coded builder is sized from serializedSize(), so writeTo is expected to fill it
            // exactly.
            ByteSink newCodedBuilder = ByteString.newCodedBuilder(serializedSize());
            writeTo(newCodedBuilder.getWriter());
            return newCodedBuilder.build();
        } catch (IOException e) {
            String simpleName = getClass().getName();
            String decryptString = DecryptString.decryptString("e94809c12b4f3d0e3816e84865ccd730");
            String decryptString2 = DecryptString.decryptString("a3098114b3455e82b9c63344485a0d25ed6217e23e0659893d3299f514168835378218dfe01eb7b9181039c43b30eca4");
            String decryptString3 = DecryptString.decryptString("2cc67eb55cbd4a02da8cb4ce0cd9f4ed");
            String decryptString4 = DecryptString.decryptString("bdf316c879274b3eb1c1e1530e3473fb");
            // The capacity is only a sizing hint; the StringBuilder grows if the parts are longer.
            StringBuilder sb = new StringBuilder(String.valueOf(simpleName).length() + 62 + decryptString.length());
            sb.append(decryptString4);
            sb.append(simpleName);
            sb.append(decryptString3);
            sb.append(decryptString);
            sb.append(decryptString2);
            throw new RuntimeException(sb.toString(), e);
        }
    }

    public final byte[] toByteArray() {
        try {
            // The array length equals serializedSize(), and the returned array is used as-is with
            // no trimming.
            byte[] bArr = new byte[serializedSize()];
            CodedOutputStream newInstance = CodedOutputStream.newInstance(bArr);
            writeTo(newInstance);
            // Flushing pushes any bytes the stream still buffers into bArr before it is returned.
            newInstance.flush();
            return bArr;
        } catch (IOException e) {
            String simpleName = getClass().getName();
            String decryptString = DecryptString.decryptString("ff7d645f3a6a2f50c45bbeb9b283bb0f");
            String decryptString2 = DecryptString.decryptString("a3098114b3455e82b9c63344485a0d25ed6217e23e0659893d3299f514168835378218dfe01eb7b9181039c43b30eca4");
            String decryptString3 = DecryptString.decryptString("2cc67eb55cbd4a02da8cb4ce0cd9f4ed");
            String decryptString4 = DecryptString.decryptString("bdf316c879274b3eb1c1e1530e3473fb");
            StringBuilder sb = new StringBuilder(String.valueOf(simpleName).length() + 62 + decryptString.length());
            sb.append(decryptString4);
            sb.append(simpleName);
            sb.append(decryptString3);
            sb.append(decryptString);
            sb.append(decryptString2);
            throw new RuntimeException(sb.toString(), e);
        }
    }
}
