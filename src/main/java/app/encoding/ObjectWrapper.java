/*
 * Holds an arbitrary object inside a binder Stub so it can travel as an IObjectWrapper, and gets
 * it back out. wrap builds the holder. For a local holder, unwrap reads the field directly; for
 * any other implementation it reflects on the binder's class and reads that class's one
 * non-synthetic field.
 */
package app.encoding;

import android.os.IBinder;

import com.decryptstringmanager.DecryptString;

import java.lang.reflect.Field;

public final class ObjectWrapper<T> extends IObjectWrapper.Stub {

    /**
     * The held object may be null, and unwrap on a local holder then returns null.
     */
    private final T wrapped;

    private ObjectWrapper(T t) {
        this.wrapped = t;
    }

    public static <T> IObjectWrapper wrap(T t) {
        return new ObjectWrapper<>(t);
    }

    /**
     * The cast to T is unchecked, so a type mismatch only shows up where the caller uses the
     * result.
     */
    public static <T> T unwrap(IObjectWrapper iObjectWrapper) {
        if (iObjectWrapper instanceof ObjectWrapper) {
            return (T) ((ObjectWrapper) iObjectWrapper).wrapped;
        }
        // A remote wrapper is read through the single non-synthetic field of its binder.
        IBinder binder = iObjectWrapper.asBinder();
        Field[] declaredFields = binder.getClass().getDeclaredFields();
        int length = declaredFields.length;
        Field field = null;
        // count tallies non-synthetic fields, while length keeps the total including synthetic
        // ones; only count decides, and length goes into the error message. For example, one
        // declared field plus one synthetic field gives count 1 and length 2.
        int count = 0;
        for (Field candidate : declaredFields) {
            if (!candidate.isSynthetic()) {
                count++;
                field = candidate;
            }
        }
        // With zero or several candidate fields the choice would be ambiguous, so unwrap throws
        // instead of picking one.
        if (count == 1) {
            if (!field.isAccessible()) {
                field.setAccessible(true);
                try {
                    return (T) field.get(binder);
                } catch (NullPointerException e) {
                    throw new IllegalArgumentException(DecryptString.decryptString("3725cba9aa641eff95f7429a2bc5e9f7188bd3d630b9a52d767f50ba5065d086"), e);
                } catch (IllegalAccessException e) {
                    throw new IllegalArgumentException(DecryptString.decryptString("7de36f2f149fa003a90c5cf22d8197209eaa6a226e34051f7a1993752036c19705f9ec855c09c13fa7694e982372acaa"), e);
                }
            } else {
                throw new IllegalArgumentException(DecryptString.decryptString("523b1db770e20721fcb157b6dbd4496a597dd4d2ea7db78257382cd98787f5ed8ceced5be6abe14ce65c724aaeae3e2b"));
            }
        } else {
            StringBuilder sb = new StringBuilder(64);
            sb.append(DecryptString.decryptString("d7f5dbe7312fac113ab6977fc493275150fd32991f0370136b7003ddc2d94ff5f5542d4bc49c12d5ab2640de98f530f2b64f2f939d7c377a3662d3e91739b875"));
            sb.append(length);
            throw new IllegalArgumentException(sb.toString());
        }
    }
}
