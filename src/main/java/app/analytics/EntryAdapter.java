/*
 * Presents a map entry whose values are LazyField objects as an entry of plain values. getValue
 * runs the static LazyField.resolve before reading the field, and setValue accepts only a
 * FieldValue, delegating it to the underlying LazyField.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

import java.util.Map;

final class EntryAdapter<K> implements Map.Entry<K, Object> {
    private Map.Entry<K, LazyField> entry;

    EntryAdapter(Map.Entry<K, LazyField> entry) {
        this.entry = entry;
    }

    @Override
    public final K getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        LazyField lazyField = this.entry.getValue();
        // A null LazyField yields null without calling resolve.
        if (lazyField != null) {
            LazyField.resolve();
            return lazyField.getValue();
        }
        return null;
    }

    @Override
    public final Object setValue(Object obj) {
        if (obj instanceof FieldValue) {
            return this.entry.getValue().setValue((FieldValue) obj);
        }
        // Any value that is not a FieldValue, including null, is rejected.
        throw new IllegalArgumentException(DecryptString.decryptString("3374036a9804590f939b8f00bf979b53165b6c67f4f840f0fb8c4ede4cfb281f2f50878747c8223f49dfe5341b64bea9017f3d2afe8508ad8096a3d4d0e6e5d1caf95dce6ccc379bca5d6667ef5a795fa15fb4144a108cdb46e657b1759aff868d4d0ca55c4baaefa2fc2f654c6ba537"));
    }
}
