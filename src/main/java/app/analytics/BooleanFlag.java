package app.analytics;

import android.util.Log;

import com.decryptstringmanager.DecryptString;

final class BooleanFlag
        extends FlagProperty<Boolean> {

    BooleanFlag(final UriFlags factory, final String str, final Boolean bool) {
        super(factory, str, bool);
    }

    /**
     * A Boolean is returned as is. A string matching TRUE_PATTERN gives true and one matching
     * FALSE_PATTERN gives false, tried in that order. Anything else, null included, is logged
     * and yields null.
     */
    @Override
    final Boolean parseValue(final Object obj) {
        if (obj instanceof Boolean)
            return (Boolean) obj;
        if (obj instanceof String) {
            final String s = (String) obj;
            if (ContentSettings.TRUE_PATTERN.matcher(s).matches())
                return true;
            if (ContentSettings.FALSE_PATTERN.matcher(s).matches())
                return false;
        }
        final String name = getFlagName();
        final String valueOf = String.valueOf(obj);
        StringBuilder sb = new StringBuilder(28 + String.valueOf(name).length() + String.valueOf(valueOf).length());
        sb.append(DecryptString.decryptString("3e040719e199f6567c4d3188f0349cebde64fa8ee3cb945713dedc4e70904c36"));
        sb.append(name);
        sb.append(DecryptString.decryptString("72de433ab50e299d07e837a2e6e2c706"));
        sb.append(valueOf);
        Log.e(DecryptString.decryptString("44142053e647b9bd1d820e25ba1acc60"), sb.toString());
        return null;
    }
}
