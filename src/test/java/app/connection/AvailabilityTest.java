/*
 * Drives ServicesAvailability against Robolectric's shadow PackageManager. Each test installs the
 * packages it needs, or leaves them out, and asserts the error code that state produces. install
 * is also used by ErrorUiTest to place the services package.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The availability check against the packages that PackageManager holds. The Play services and
 * Play Store packages go under the names that the code asks for (its constants, handed back as
 * written).
 */
@RunWith(RobolectricTestRunner.class)
public class AvailabilityTest {
    /**
     * Package names shared with ErrorUiTest; install registers a package under one of them, used
     * exactly as written.
     */
    static final String SERVICES = "81ad285f11b3b931badacdde2c74cb27b5f711c9aa1b8ac00c714a19c0bb473a";
    static final String STORE = "8ad37832ebcae5061dd61ac65c23cf2c64397d3bde48fd35794e9477b8f5c98a";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Installs an enabled package at version 12451000, the same number the app's manifest
     * meta-data declares, as the last test checks.
     */
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = 12451000;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Every check goes through the shared singleton, with the test application as the context.
     */
    private int errorCode() {
        return ServicesAvailability.getInstance().getPlayServicesErrorCode(app);
    }

    @Test
    public void missingPackagesGiveTheirCodes() throws Exception {
        // no Play Store: 9, before the services package is looked at
        assertEquals(9, errorCode());

        // With the store package present, the services package is looked up next, and its absence
        // gives 1.
        install(STORE);
        assertEquals(1, errorCode());

        // a pending install session of the services package counts as updating
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName(SERVICES);
        // This only opens an install session naming the services package; nothing is installed.
        app.getPackageManager().getPackageInstaller().createSession(params);
        assertEquals(18, errorCode());
    }

    @Test
    public void servicesWithoutAKnownSignatureGive9() {
        install(STORE);
        install(SERVICES);
        // Both packages are present, but the installed package info carries no signatures, so the
        // check still gives 9 while the version can still be read.
        assertEquals(9, errorCode());
        assertEquals(12451000, ServicesAvailability.getInstance().getServicesVersion(app));
    }

    @Test
    public void theManifestMustDeclareTheExactVersion() throws PackageManager.NameNotFoundException {
        assertEquals(12451000, app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getInt("com.google.android.gms.version"));
        // Raises the declared version by one in the package manager's own record, so the next
        // check sees a mismatch.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putInt("com.google.android.gms.version", 12451001);
        // A version mismatch is thrown as an IllegalStateException rather than returned as a code.
        assertThrows(IllegalStateException.class, this::errorCode);
    }
}
