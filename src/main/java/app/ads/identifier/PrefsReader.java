/*
 * Reads settings from a private SharedPreferences file opened in a context from
 * PlayServicesAvailability.createGmsContext, turning each failure into a logged warning and a
 * fallback value. AdvertisingIdClient uses it for its binding flags, report sampling rate and
 * debug package.
 */
package app.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.decryptstringmanager.DecryptString;

import app.connection.PlayServicesAvailability;

public final class PrefsReader {
    /**
     * Null when no context could be made or opening failed; each getter then returns its fallback
     * instead of throwing.
     */
    private SharedPreferences prefs;

    /**
     * Any throwable, not only a checked exception, is caught so that building the reader never
     * fails the caller.
     */
    public PrefsReader(Context context) {
        try {
            context = PlayServicesAvailability.createGmsContext(context);
            if (context == null) {
                prefs = null;
            } else {
                prefs = context.getSharedPreferences(DecryptString.decryptString("9210af34da6622d2788ef6257318d613fa9d83935febfae9dff89873085be7cc"), Context.MODE_PRIVATE);
            }
        } catch (Throwable e) {
            Log.w(DecryptString.decryptString("2a08e2c1719da249816c1273762462d2"), DecryptString.decryptString("3f01dc6fa8cd03bf81c640704af4acd927029681c267a74c8513644a4e560b8be8de6f1666e338ac07a5b78c0249ce7d"), e);
            prefs = null;
        }
    }

    /**
     * Returns 0.0 when prefs is null, the key is absent, or reading throws, e.g. a
     * ClassCastException when the key holds another type.
     */
    final float getFloat(String key, float defaultValue) {
        try {
            if (prefs == null) {
                return 0.0F;
            } else {
                return prefs.getFloat(key, 0.0F);
            }
        } catch (Throwable e) {
            Log.w(DecryptString.decryptString("2a08e2c1719da249816c1273762462d2"), DecryptString.decryptString("19036fef19133aa257892d2cf06fcf152d77d89800134ca60ed9832672dfd70b24ee10d46b5dff87b8f4cd3d520f420d"), e);
            return 0.0F;
        }
    }

    /**
     * Falls back to defaultValue when prefs is null, the key is absent, or reading throws.
     */
    final String getString(String key, String defaultValue) {
        try {
            return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
        } catch (Throwable e) {
            Log.w(DecryptString.decryptString("2a08e2c1719da249816c1273762462d2"), DecryptString.decryptString("19036fef19133aa257892d2cf06fcf152d77d89800134ca60ed9832672dfd70b24ee10d46b5dff87b8f4cd3d520f420d"), e);
            return defaultValue;
        }
    }

    /**
     * Returns false when prefs is null, the key is absent, or reading throws.
     */
    public final boolean getBoolean(String key, boolean defaultValue) {
        try {
            if (prefs == null) {
                return false;
            } else {
                return prefs.getBoolean(key, false);
            }
        } catch (Throwable e) {
            Log.w(DecryptString.decryptString("2a08e2c1719da249816c1273762462d2"), DecryptString.decryptString("19036fef19133aa257892d2cf06fcf152d77d89800134ca60ed9832672dfd70b24ee10d46b5dff87b8f4cd3d520f420d"), e);
            return false;
        }
    }
}
