/*
 * Holds raw protocol-buffer fields as parallel arrays of wire tags and values, in insertion order.
 * A set comes from newInstance, is filled through storeField while it is mutable, and is frozen
 * with makeImmutable. concat joins two sets into a new mutable set. writeFields serializes each
 * entry by its wire type in the writer's order, and computeSerializedSize adds up the matching
 * byte counts and memoizes the total. equals and hashCode look only at the first count entries.
 */
package app.analytics;

import java.util.Arrays;

/**
 * {@code UnknownFieldSet} keeps a list of field tags together with their values.
 */
public final class UnknownFieldSet {

    /**
     * Number of used slots; array positions from count onward are spare capacity.
     */
    private int count;
    /**
     * Each entry is a wire tag: the field number shifted left by 3, with the wire type in the low
     * three bits. Example: tag 26 is field 3 with wire type 2.
     */
    private int[] tags;
    /**
     * The value's type follows the tag's wire type: Long for 0 and 1, Integer for 5, ByteString
     * for 2, and a nested UnknownFieldSet for 3.
     */
    private Object[] values;
    /**
     * A value of -1 means not yet computed; getSerializedSize and computeSerializedSize both fill
     * this field and reuse it.
     */
    private int memoizedSize = -1;
    /**
     * When this is false, storeField throws. makeImmutable clears it, and no method here sets it
     * back on an existing set.
     */
    private boolean mutable;

    /**
     * Shared empty instance that is frozen, so storing into it throws.
     */
    private static final UnknownFieldSet DEFAULT_INSTANCE =
            new UnknownFieldSet(0, new int[0], new Object[0], false);

    /**
     * Creates an empty {@code UnknownFieldSet}.
     */
    private UnknownFieldSet() {
        // A new set starts with room for 8 entries.
        this(0, new int[8], new Object[8], true);
    }

    /**
     * Simple helper that calls the field value store method for a given wire-type.
     */
    private static void writeField(int tag, Object value, FieldWriter writer) {
        // Example: tag 8 gives field number 1 and wire type 0, so the value is written as a uint64
        // Long.
        int number = tag >>> 3;
        // The low three bits of the tag hold the wire type.
        switch (tag & 7) {
            case 0:
                writer.writeUInt64(number, (Long) value);
                break;
            case 5:
                writer.writeFixed32(number, (Integer) value);
                break;
            case 1:
                writer.writeFixed64(number, (Long) value);
                break;
            case 2:
                writer.writeBytes(number, (ByteString) value);
                break;
            case 3:
                // For a group, ascending order writes the start tag, the nested fields, then the
                // end tag. Descending order writes the end tag first and the start tag last,
                // mirroring the reversed order used in writeFields.
                if (writer.getFieldOrder() == GeneratedMessage.Kind.ASCENDING) {
                    writer.writeStartGroup(number);
                    ((UnknownFieldSet) value).writeFields(writer);
                    writer.writeEndGroup(number);
                } else {
                    writer.writeEndGroup(number);
                    ((UnknownFieldSet) value).writeFields(writer);
                    writer.writeStartGroup(number);
                }
                break;
            default:
                // Wire types 4, 6 and 7 have no value written here and fail.
                throw new RuntimeException(InvalidProtocolBufferException.invalidWireType());
        }
    }

    public static UnknownFieldSet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Creates a new, empty and mutable {@code UnknownFieldSet}.
     */
    static UnknownFieldSet newInstance() {
        return new UnknownFieldSet();
    }

    /**
     * Marks this set as immutable.
     */
    public final void makeImmutable() {
        mutable = false;
    }

    /**
     * Appends a field to the set.
     *
     * @param fieldNumber tag of the field to add
     * @param value       value of the field
     */
    final void storeField(int fieldNumber, Object value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }

        if (count == tags.length) {
            // The arrays grow by 8 while fewer than 4 entries are held, and otherwise by half the
            // count. Example: full arrays of 8 grow to 12, then 18; a set of 2 made by concat
            // grows to 10.
            int increment = count < 4 ? 8 : count >> 1;
            int size = count + increment;
            tags = Arrays.copyOf(tags, size);
            values = Arrays.copyOf(values, size);
        }

        // The fieldNumber parameter is stored as the full tag; writing and sizing later split it
        // with >>> 3 and & 7.
        tags[count] = fieldNumber;
        values[count] = value;
        count++;
    }

    final void writeTo(FieldWriter writer) {
        // Unlike writeFields, this passes the field number and raw value to writer.writeObject
        // without checking the wire type. DESCENDING order walks from the last entry back to the
        // first.
        if (writer.getFieldOrder() == GeneratedMessage.Kind.DESCENDING) {
            for (int i = count - 1; i >= 0; i--) {
                int tag = tags[i];
                int fieldNumber = tag >>> 3;
                Object value = values[i];
                writer.writeObject(fieldNumber, value);
            }
        } else {
            for (int i = 0; i < count; i++) {
                int tag = tags[i];
                int fieldNumber = tag >>> 3;
                Object value = values[i];
                writer.writeObject(fieldNumber, value);
            }
        }
    }

    final void printTo(StringBuilder builder, int level) {
        for (int i = 0; i < count; i++) {
            int fieldNumber = tags[i] >>> 3;
            Object object = values[i];
            // Each entry is printed under its field number as the label, at the given nesting
            // level, in insertion order.
            MessageDumper.printValue(builder, level, String.valueOf(fieldNumber), object);
        }
    }

    public final int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        for (int i = 0; i < count; i++) {
            // Every value is cast to ByteString and sized as a message-set extension, so this
            // method needs a set holding only ByteString values.
            size += CodedOutputStream.computeMessageSetExtensionSize(tags[i] >>> 3,
                    (ByteString) values[i]);
        }
        return memoizedSize = size;
    }

    /**
     * Serializes the set and writes it to {@code writer}.
     *
     * @param writer writer for serialized fields
     */
    public final void writeFields(FieldWriter writer) {
        // Returning early means an empty nested group gets only the start and end tags that its
        // parent writes.
        if (count == 0) {
            return;
        }

        // Any order other than ASCENDING writes entries from last to first.
        if (writer.getFieldOrder() == GeneratedMessage.Kind.ASCENDING) {
            for (int i = 0; i < count; i++) {
                writeField(tags[i], values[i], writer);
            }
        } else {
            for (int i = count - 1; i >= 0; i--) {
                // Write field in descending order.
                writeField(tags[i], values[i], writer);
            }
        }
    }

    /**
     * Get the number of bytes required to encode this set.
     */
    public final int computeSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        for (int i = 0; i < count; i++) {
            int tag = tags[i];
            int fieldNumber = tag >>> 3;

            // The low three bits of the tag hold the wire type.
            switch (tag & 7) {
                case 0:
                    size += CodedOutputStream.computeUInt64Size(fieldNumber, (Long) values[i]);
                    break;
                case 5:
                    size += CodedOutputStream.computeFixed32Size(fieldNumber, (Integer) values[i]);
                    break;
                case 1:
                    size += CodedOutputStream.computeFixed64Size(fieldNumber, (Long) values[i]);
                    break;
                case 2:
                    size += CodedOutputStream.computeBytesSize(fieldNumber, (ByteString) values[i]);
                    break;
                case 3:
                    // A group counts its tag twice, once for the start marker and once for the end
                    // marker, plus the nested set's size, which that set memoizes.
                    size += CodedOutputStream.computeTagSize(fieldNumber) * 2
                            + ((UnknownFieldSet) values[i]).computeSerializedSize();
                    break;
                default:
                    // Wire types with no size rule fail here with IllegalStateException.
                    throw new IllegalStateException(InvalidProtocolBufferException.invalidWireType());
            }
        }

        return memoizedSize = size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (!(obj instanceof UnknownFieldSet)) {
            return false;
        }

        UnknownFieldSet other = (UnknownFieldSet) obj;
        // Capacity beyond count is ignored, so the same entries held in arrays of different
        // lengths still compare equal.
        if (count != other.count) {
            return false;
        }

        int[] tags = this.tags;
        int[] otherTags = other.tags;
        for (int i = 0, l = count; i < l; i++) {
            if (tags[i] != otherTags[i]) {
                return false;
            }
        }

        Object[] objects = this.values;
        Object[] otherObjects = other.values;
        for (int i = 0, l = count; i < l; i++) {
            // Values are compared element by element with equals, in order, so the same fields
            // stored in a different order make the sets unequal.
            if (!objects[i].equals(otherObjects[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the count, a hash of the tags and a hash of the values;
        // the tag and value hashes each start from 17.
        int hashCode = 17;
        // Example: an empty set goes 17, 527, 16354, and hashes to 506991.
        hashCode = 31 * hashCode + count;

        int[] tags = this.tags;
        int tagsHash = 17;
        for (int i = 0, l = count; i < l; ++i) {
            tagsHash = 31 * tagsHash + tags[i];
        }
        hashCode = 31 * hashCode + tagsHash;

        Object[] objects = this.values;
        int valuesHash = 17;
        for (int i = 0, l = count; i < l; ++i) {
            // Only the first count values contribute, which matches what equals compares.
            valuesHash = 31 * valuesHash + objects[i].hashCode();
        }
        hashCode = 31 * hashCode + valuesHash;
        return hashCode;
    }

    private UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        // The arrays are kept exactly as passed, so count must not exceed their length.
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    static UnknownFieldSet concat(UnknownFieldSet first, UnknownFieldSet second) {
        // Builds new arrays of exactly first.count + second.count slots, with first's entries
        // before second's, and leaves both inputs unchanged. The result is mutable even when both
        // inputs are frozen. Example: sets of 2 and 3 entries give a set of 5, with the second
        // set's entries at indexes 2 to 4.
        int count = first.count + second.count;
        int[] tags = Arrays.copyOf(first.tags, count);
        System.arraycopy(second.tags, 0, tags, first.count, second.count);
        Object[] values = Arrays.copyOf(first.values, count);
        System.arraycopy(second.values, 0, values, first.count, second.count);
        return new UnknownFieldSet(count, tags, values, /* is mutable */ true);
    }
}
