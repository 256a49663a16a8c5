/*
 * Reports whether the current user's storage is unlocked, treating every device below API 24 as
 * unlocked. Once a check succeeds, the answer is cached in a volatile flag and later calls return
 * without asking the system. Until then each call queries UserManager under the class lock,
 * retrying once if the manager throws NullPointerException.
 */
package app.analytics;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.UserManager;
import android.util.Log;

import com.decryptstringmanager.DecryptString;

public class DirectBootUtils {

    /**
     * Cached system service. It is cleared after a failed call so the retry fetches it again, and
     * cleared after a positive answer because later checks return from the cached flag.
     */
    private static UserManager userManager;
    /**
     * Only ever changes from false to true; it starts as true below API 24.
     */
    private static volatile boolean unlocked;

    static {
        unlocked = !DirectBootUtils.isNougat();
    }

    private DirectBootUtils() {
    }

    public static boolean isNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isUserUnlocked(Context context) {
        if (!DirectBootUtils.isNougat() || checkUserUnlocked(context)) {
            return true;
        }
        return false;
    }

    @TargetApi(24)
    private static boolean queryUserUnlocked(Context context) {
        boolean unlocked = false;

        // At most two attempts are made. A NullPointerException drops the cached manager and tries
        // again, and if both attempts throw, the result stays false.
        for (int tries = 1; tries <= 2; tries++) {
            if (userManager == null) {
                userManager = context.getSystemService(UserManager.class);
            }
            UserManager userManager = DirectBootUtils.userManager;
            if (userManager == null) {
                // Without a UserManager, the user is reported as unlocked.
                return true;
            }
            try {
                // A user that is not running also counts as unlocked.
                unlocked =
                        userManager.isUserUnlocked() || !userManager.isUserRunning(android.os.Process.myUserHandle());
                break;
            } catch (NullPointerException e) {
                Log.w(
                        DecryptString.decryptString("30aebb8d8ce072ccd8eee93d14db3f53"),
                        DecryptString.decryptString("e703e347fe4cf95cb258b34abb8e4923d337ff155e5a829bbf9f46e50b3e848213b1009c2de877ec9fce063a75fe23bb"),
                        e
                );
                DirectBootUtils.userManager = null;
            }
        }

        if (unlocked) {
            userManager = null;
        }
        return unlocked;
    }

    @TargetApi(24)
    private static boolean checkUserUnlocked(Context context) {
        // Fast path without a lock. The second check under the class lock serializes queries and
        // lets a thread that was waiting use a result stored meanwhile.
        if (unlocked) {
            return true;
        }
        synchronized (DirectBootUtils.class) {
            if (!unlocked) {
                boolean unlocked = queryUserUnlocked(context);
                // Only a positive answer is cached, so a locked result is asked again on the next
                // call.
                if (unlocked) {
                    DirectBootUtils.unlocked = unlocked;
                }
                return unlocked;
            }
            return true;
        }
    }

}
