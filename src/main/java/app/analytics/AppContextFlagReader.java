/*
 * Keeps one process-wide reader that looks up string flag values through the app's
 * ContentResolver. The first getInstance call, under the class lock, checks a permission: if it is
 * granted, the reader keeps the context and registers a FlagObserver on
 * ContentSettings.CONTENT_URI; if not, the reader has no context. getValue goes to readString,
 * which returns null when there is no context and otherwise runs a ReadTask through
 * IdentityRunner. reset unregisters the observer if there is one and clears the singleton, so the
 * next getInstance checks the permission again.
 */
package app.analytics;

import android.content.Context;
import android.database.ContentObserver;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.decryptstringmanager.DecryptString;

final class AppContextFlagReader implements FlagReader {
    private static AppContextFlagReader instance;
    private final Context context;
    private final ContentObserver observer;

    /**
     * This reads the stored context without a null check, so it needs a reader that was built with
     * the permission granted.
     */
    final String queryString(String key) {
        return ContentSettings.getValue(this.context.getContentResolver(), key, null);
    }

    /**
     * The reader used when the permission is denied: with a null context, readString returns null
     * for every key, and reset has nothing to unregister.
     */
    private AppContextFlagReader() {
        this.context = null;
        this.observer = null;
    }

    private AppContextFlagReader(Context context) {
        this.context = context;
        this.observer = new FlagObserver(this, null);
        // Passing true also reports changes at URIs below CONTENT_URI; reset is the only place
        // that unregisters this observer.
        context.getContentResolver().registerContentObserver(ContentSettings.CONTENT_URI, true, this.observer);
    }

    static AppContextFlagReader getInstance(Context context) {
        AppContextFlagReader reader;
        synchronized (AppContextFlagReader.class) {
            // The first caller's context and permission result stay fixed for the singleton; later
            // contexts are ignored until reset.
            if (instance == null) {
                // only observe changes when the read permission is granted
                boolean granted = ContextCompat.checkSelfPermission(context, DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27588853c9aa3ee91931abaa1cd9a9ac91deee5ee8525ca1057d2ebb4552099dee2c53e821f69e6b85d3a6a0a729e01c1b")) == 0;
                instance = granted ? new AppContextFlagReader(context) : new AppContextFlagReader();
            }
            reader = instance;
        }
        return reader;
    }

    static void reset() {
        synchronized (AppContextFlagReader.class) {
            AppContextFlagReader appContextFlagReader = instance;
            // These checks skip the no-context reader, whose context and observer are both null.
            if (appContextFlagReader != null && appContextFlagReader.context != null && instance.observer != null) {
                instance.context.getContentResolver().unregisterContentObserver(instance.observer);
            }
            instance = null;
        }
    }

    private final String readString(String key) {
        if (this.context == null) {
            return null;
        }
        try {
            // An IllegalStateException or SecurityException from the lookup is logged and turned
            // into null, so a failed read looks the same to getValue as a missing key.
            return IdentityRunner.runWithFallbackIdentity(new ReadTask(this, key));
        } catch (IllegalStateException | SecurityException e) {
            String decryptString = DecryptString.decryptString("206ce7134d62eee7f573eed286e8bfc24b749c1bafcc64ed12b2945f578e1cab");
            String valueOf = String.valueOf(key);
            Log.e(DecryptString.decryptString("a2fa6a2e8b8fc2e981fe6dc8ccd110ef"), valueOf.length() != 0 ? decryptString.concat(valueOf) : new String(decryptString), e);
            return null;
        }
    }

    @Override // app.analytics.FlagReader
    public final Object getValue(String key) {
        return readString(key);
    }
}
