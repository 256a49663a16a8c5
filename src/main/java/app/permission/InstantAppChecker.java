/*
 * Answers whether the app runs as an instant app and caches the answer per application context in
 * two static fields. The class lock makes sure concurrent callers share one computation. From API
 * 26 on the package manager answers; below that, the answer is whether a named class loads.
 */
package app.permission;

import android.content.Context;

import com.decryptstringmanager.DecryptString;
import com.google.android.gms.common.util.ApiLevels;

public class InstantAppChecker {

    private static Context appContext;

    /**
     * Null means the answer is not computed yet; it is reset to null before each recompute.
     */
    private static Boolean instantApp;

    public static boolean isInstantApp(Context context) {
        boolean booleanValue;
        synchronized (InstantAppChecker.class) {
            Context applicationContext = context.getApplicationContext();
            boolean result = true;
            // The result is cached for the current application context.
            if (appContext == null || instantApp == null || appContext != applicationContext) {
                instantApp = null;
                // Before API 26, the answer is whether the named class loads through the
                // caller's class loader.
                if (ApiLevels.isAtLeastO()) {
                    instantApp = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
                } else {
                    try {
                        context.getClassLoader().loadClass(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27e421fa20bd45770b31c59c6b71d349bf38d0acac25ad23e6d86228569dcd210cbf5d1285fd1ca02ad9a501f69241016a"));
                        instantApp = Boolean.TRUE;
                    } catch (ClassNotFoundException e) {
                        instantApp = Boolean.FALSE;
                    }
                }
                // Storing the context after the answer is set lets the next call with the same
                // application context go straight to the cached value.
                appContext = applicationContext;
                return instantApp.booleanValue();
            }
            // On the cached path, result starts true and is cleared only when the stored value is
            // false, so it always equals the cached flag.
            if (!instantApp.booleanValue()) {
                result = false;
            }
            booleanValue = result;
        }
        return booleanValue;
    }
}
