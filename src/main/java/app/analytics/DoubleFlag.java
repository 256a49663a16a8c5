/*
 * Turns raw stored flag values into Double for FlagProperty. A Double passes through unchanged, a
 * Float is widened and a String is parsed. Any other value, including an unparseable string or
 * null, logs an error naming the flag and the value and yields null.
 */
package app.analytics;

import android.util.Log;

import com.decryptstringmanager.DecryptString;

final class DoubleFlag extends app.analytics.FlagProperty {
    DoubleFlag(UriFlags uriFlags, String name, Double defaultValue) {
        super(uriFlags, name, defaultValue);
    }

    private final Double coerceDouble(Object obj) {
        if (obj instanceof Double) {
            return (Double) obj;
        }
        if (obj instanceof Float) {
            return Double.valueOf((double) ((Float) obj).floatValue());
        }
        if (obj instanceof String) {
            try {
                return Double.valueOf(Double.parseDouble((String) obj));
            } catch (NumberFormatException ignored) {
            }
        }
        String flagName = super.getFlagName();
        String valueText = String.valueOf(obj);
        // The capacity is only an initial size: the name length, plus the value's text length,
        // plus 27. A null obj is rendered as "null".
        StringBuilder stringBuilder = new StringBuilder(((String.valueOf(flagName).length() + 27) + String.valueOf(valueText).length()));
        stringBuilder.append(DecryptString.decryptString("b5bdd2c76baa3cc5f0909df2a0bff734c69c278ede3a5809e2246cc5f1e70ffb")).append(flagName).append(DecryptString.decryptString("72de433ab50e299d07e837a2e6e2c706")).append(valueText);
        Log.e(DecryptString.decryptString("44142053e647b9bd1d820e25ba1acc60"), stringBuilder.toString());
        return null;
    }

    @Override
    final Object parseValue(Object obj) {
        return coerceDouble(obj);
    }
}
