/*
 * FlagProperty for long-valued flags. parseValue returns a Long as-is and parses a String as a
 * decimal long. Anything else, including null or an unparsable string, logs an error with the flag
 * name and raw value, then returns null. Example: "42" gives 42L, while "4x" is logged and gives
 * null.
 */
package app.analytics;

import android.util.Log;

import com.decryptstringmanager.DecryptString;

final class LongFlag extends FlagProperty {
    LongFlag(UriFlags flags, String key, Long defaultValue) {
        super(flags, key, defaultValue);
    }

    private final Long toLong(Object obj) {
        if (obj instanceof Long) {
            return (Long)obj;
        }
        if (obj instanceof String) {
            try {
                return Long.parseLong((String)obj);
            } catch (NumberFormatException ignore) {}
        }
        String n = super.getFlagName();
        // String.valueOf turns a null value into "null", so the log line is still built.
        String v = String.valueOf(obj);
        int l = 25 + String.valueOf(n).length() + String.valueOf(v).length();
        StringBuilder sb = new StringBuilder(l);
        sb.append(DecryptString.decryptString("dd8536f71de0b5561755e8ee56a83e6a16d42731e9b3eca06a653394dc238dcf"));
        sb.append(n);
        sb.append(DecryptString.decryptString("72de433ab50e299d07e837a2e6e2c706"));
        sb.append(v);
        Log.e(DecryptString.decryptString("44142053e647b9bd1d820e25ba1acc60"), sb.toString());
        return null;
    }

    @Override
    final Object parseValue(Object obj) {
        return toLong(obj);
    }
}
