/*
 * Tests WakeLockManager against Robolectric's power manager. It covers acquire and release with
 * and without reference counting, a timed acquire that lets go by itself, and the work source set
 * when the app holds WORK_SOURCE_PERMISSION. Each check reads the system lock through
 * ShadowPowerManager's latest lock and the manager's reports through log tag WakeLockTracker.
 */
package power.wakelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class WakeLockManagerTest {
    // The code's own constant for the permission that lets it attribute the lock to a work source.
    private static final String WORK_SOURCE_PERMISSION = "aaf9511f608835dcbe5d46bac287818aee0205be7df6f5095c31b88cb72c27ab2f170e7d4db423c485c39ee741f65aa3";

    // The code asks for the power service by its own hidden name; the caller's context answers it.
    private static final String POWER_SERVICE_NAME = "5f1a89258e86c57bf9c8c4b2420e42a6";

    /**
     * Maps POWER_SERVICE_NAME onto Context.POWER_SERVICE and passes every other name through, so
     * the manager reaches the shadow power manager.
     */
    private final Context app = new ContextWrapper(RuntimeEnvironment.getApplication()) {
        @Override
        public Object getSystemService(String name) {
            return super.getSystemService(POWER_SERVICE_NAME.equals(name) ? Context.POWER_SERVICE : name);
        }
    };

    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WakeLockTracker")) {
            // Only the first character of each message is kept, and the tests compare these as 7
            // and 8.
            events.add(item.msg.substring(0, 1));
        }
        return events;
    }

    private static PowerManager.WakeLock systemLock() {
        return ShadowPowerManager.getLatestWakeLock();
    }

    @Test
    public void timeoutReleasesTheLockByItself() throws InterruptedException {
        WakeLockManager manager = new WakeLockManager(app, PowerManager.PARTIAL_WAKE_LOCK, "sync");
        manager.acquire(50);
        assertTrue(systemLock().isHeld());
        // Polls every 20 ms for up to 250 rounds, about 5 seconds, because the release follows the
        // 50 ms timeout with no call from the test.
        for (int i = 0; i < 250 && systemLock().isHeld(); i++) {
            Thread.sleep(20);
        }
        assertFalse(systemLock().isHeld());
        // The stale count is cleared, so the next acquire reports again.
        manager.acquire(0);
        assertEquals(List.of("7", "7"), events());
    }

    @Test
    public void referenceCountingReportsFirstAcquireAndLastRelease() {
        WakeLockManager manager = new WakeLockManager(app, PowerManager.PARTIAL_WAKE_LOCK, "count");
        manager.acquire(0);
        manager.acquire(0);
        // With reference counting, two acquires need two releases, so the lock stays held after
        // the first.
        manager.release();
        assertTrue(systemLock().isHeld());
        manager.release();
        assertFalse(systemLock().isHeld());
        // Only the first acquire and the last release are logged, and without the granted
        // permission the lock gets no work source.
        assertEquals(List.of("7", "8"), events());
        assertNull(shadowOf(systemLock()).getWorkSource());
    }

    @Test
    public void withoutReferenceCountingOneReleaseLetsGo() {
        WakeLockManager manager = new WakeLockManager(app, PowerManager.PARTIAL_WAKE_LOCK, "plain");
        // With reference counting off, one release lets go after two acquires, and the log shows a
        // single acquire and a single release.
        manager.setReferenceCounted(false);
        manager.acquire(0);
        manager.acquire(0);
        manager.release();
        assertFalse(systemLock().isHeld());
        assertEquals(List.of("7", "8"), events());
    }

    @Test
    public void grantedPackageGetsAWorkSource() throws Exception {
        PackageManager pm = app.getPackageManager();
        PackageInfo info = pm.getPackageInfo(app.getPackageName(), 0);
        // The package is reinstalled with WORK_SOURCE_PERMISSION marked granted before the manager
        // is built, since constructing the manager alone is enough for the work source to appear.
        info.requestedPermissions = new String[]{WORK_SOURCE_PERMISSION};
        info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(pm).installPackage(info);
        new WakeLockManager(app, PowerManager.PARTIAL_WAKE_LOCK, "work");
        assertNotNull(shadowOf(systemLock()).getWorkSource());
    }
}
