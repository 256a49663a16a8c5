/*
 * Checks the order of failures when the advertising-ID lookup has no usable services. A call on
 * the main thread is refused first. A call from a worker thread then fails with a not-available
 * error. After two packages are installed, the worker call fails with an I/O error instead. The
 * helpers run the lookup on a separate executor and install minimal enabled packages through the
 * Robolectric package manager shadow.
 */
package app.ads.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdClientTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs the lookup on a one-thread executor so it is off the main thread. The lookup's failure
     * arrives wrapped in ExecutionException, and getCause returns the exception it threw. The
     * executor is shut down in finally even when assertThrows fails.
     */
    private Throwable failureOffMainThread() throws InterruptedException {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return assertThrows(ExecutionException.class,
                    () -> executor.submit(() -> AdvertisingIdClient.getAdvertisingIdInfo(app)).get()).getCause();
        } finally {
            executor.shutdown();
        }
    }

    /**
     * Installs a package with an enabled application entry under the given name; no providers or
     * services are declared.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void servicesMustBeAvailableBeforeBinding() throws Exception {
        // On the test's own thread the lookup is rejected with IllegalStateException before the
        // service check.
        assertThrows(IllegalStateException.class, () -> AdvertisingIdClient.getAdvertisingIdInfo(app));

        Throwable noStore = failureOffMainThread();
        // The cause must be the not-available exception carrying error code 9.
        assertEquals(9, ((GooglePlayServicesNotAvailableException) noStore).errorCode);

        // After these two installs the not-available error no longer occurs, and the worker call
        // fails with an IOException instead.
        install("8ad37832ebcae5061dd61ac65c23cf2c64397d3bde48fd35794e9477b8f5c98a");
        install("81ad285f11b3b931badacdde2c74cb27b5f711c9aa1b8ac00c714a19c0bb473a");
        assertTrue(failureOffMainThread() instanceof IOException);
    }
}
