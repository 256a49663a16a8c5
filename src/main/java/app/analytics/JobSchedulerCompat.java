/*
 * Schedules a JobInfo with the system JobScheduler, preferring a JobScheduler method found by
 * reflection that also takes a package name, user id and tag. Both reflective Method objects are
 * looked up once during static initialization and are null below API 24 or when lookup fails.
 * schedule() uses the reflective path only when that method exists and a permission check passes;
 * otherwise, or when the reflective call throws, it falls back to JobScheduler.schedule. The user
 * id comes from a second reflectively found UserHandle method, or is 0.
 */
package app.analytics;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;
import android.os.UserHandle;
import android.util.Log;

import com.decryptstringmanager.DecryptString;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The annotation only affects lint; the SDK_INT checks below do the runtime gating.
 */
@TargetApi(24)
public final class JobSchedulerCompat {
    // Looked up reflectively; null when not available on this platform.
    private static final Method scheduleForPackageMethod = lookupScheduleForPackageMethod();
    /**
     * No-argument UserHandle method read by getUserId(); also null when unavailable.
     */
    private static final Method userIdMethod = lookupUserIdMethod();
    private final JobScheduler scheduler;

    private JobSchedulerCompat(JobScheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * Passes arguments in the looked-up order (JobInfo, String, int, String) and unboxes the
     * Integer result.
     */
    private final int scheduleForPackage(JobInfo job, String packageName, int userId, String tag) {
        Method method = scheduleForPackageMethod;
        if (method != null) {
            try {
                return ((Integer) method.invoke(this.scheduler, job, packageName, userId, tag)).intValue();
            } catch (IllegalAccessException | InvocationTargetException e) {
                // The caller's tag doubles as the log tag.
                Log.e(tag, DecryptString.decryptString("add6b83513ed7d25e55c9e682dc8484f9d18d9eb29e9761e515a564d6d551445"), e);
            }
        }
        // Falls back to a plain schedule when the reflective call is unavailable or fails.
        return this.scheduler.schedule(job);
    }

    public static int schedule(Context context, JobInfo job, String packageName, String tag) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(DecryptString.decryptString("a17039691f28de7103345b120a10c858"));
        // A result other than 0 (PERMISSION_GRANTED), or a missing method, takes the plain path.
        if (scheduleForPackageMethod == null || context.checkSelfPermission(DecryptString.decryptString("aaf9511f608835dcbe5d46bac287818aee0205be7df6f5095c31b88cb72c27ab2f170e7d4db423c485c39ee741f65aa3")) != 0) {
            return jobScheduler.schedule(job);
        }
        // The user id is resolved again on each call.
        return new JobSchedulerCompat(jobScheduler).scheduleForPackage(job, packageName, getUserId(), tag);
    }

    private static Method lookupScheduleForPackageMethod() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return null;
        }
        try {
            // Integer.TYPE matches a primitive int parameter, not Integer.
            return JobScheduler.class.getDeclaredMethod(DecryptString.decryptString("4e648e04948cf164bc5e94c2edd26586dfdc9a9fc6772121e02d1b259d5a72f3"), JobInfo.class, String.class, Integer.TYPE, String.class);
        } catch (NoSuchMethodException e) {
            // Logging is gated on ERROR level for this tag; the lookup yields null either way.
            if (Log.isLoggable(DecryptString.decryptString("ffc97a32eb5547ba784b512c69e657df535cdfe4b0c690ce654da685d7695f0a"), Log.ERROR)) {
                Log.e(DecryptString.decryptString("ffc97a32eb5547ba784b512c69e657df535cdfe4b0c690ce654da685d7695f0a"), DecryptString.decryptString("6dd596974755c7b9a26d93844402c8fe41967f3b32ed1dd3fcc5ff6ab4f587a082764d8650b4693141455ae233e3fb8ef0e9c9d71d302df2b4bd2b65b531d822"));
            }
            return null;
        }
    }

    private static Method lookupUserIdMethod() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return null;
        }
        try {
            return UserHandle.class.getDeclaredMethod(DecryptString.decryptString("0877baf209a6e60932dc05e7f50182c3"), new Class[0]);
        } catch (NoSuchMethodException e) {
            if (Log.isLoggable(DecryptString.decryptString("ffc97a32eb5547ba784b512c69e657df535cdfe4b0c690ce654da685d7695f0a"), Log.ERROR)) {
                Log.e(DecryptString.decryptString("ffc97a32eb5547ba784b512c69e657df535cdfe4b0c690ce654da685d7695f0a"), DecryptString.decryptString("08e7caa478bd9e6b935a9f4e34270b656e384952a97b4d3aa9792e9069c29c2b"));
            }
            return null;
        }
    }

    private static int getUserId() {
        Method method = userIdMethod;
        if (method != null) {
            try {
                // Invoked with a null receiver, so the method must be static.
                return ((Integer) method.invoke(null, new Object[0])).intValue();
            } catch (IllegalAccessException | InvocationTargetException e) {
                if (Log.isLoggable(DecryptString.decryptString("ffc97a32eb5547ba784b512c69e657df535cdfe4b0c690ce654da685d7695f0a"), Log.ERROR)) {
                    String decryptString = DecryptString.decryptString("ffc97a32eb5547ba784b512c69e657df535cdfe4b0c690ce654da685d7695f0a");
                    Log.e(decryptString, DecryptString.decryptString("ba3a541e31e61a5eac7c6efb607b98d6f7b5c8a91bc5ce7d3960237b17cbcadc"), e);
                }
                // The failure path and the missing-method path both return user id 0.
                return 0;
            }
        }
        return 0;
    }
}
