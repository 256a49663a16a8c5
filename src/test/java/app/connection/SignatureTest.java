package app.connection;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import app.permission.InstantAppChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignatureTest {

    @Test
    public void uidCheckRefusesWhenTheRemoteCertificateModuleCannotLoad() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.signed";
        info.signatures = new Signature[] {new Signature(new byte[40])};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.uid = 10123;
        shadowOf(pm).installPackage(info);
        shadowOf(pm).setPackagesForUid(10123, info.packageName);

        SignatureVerifier verifier = SignatureVerifier.getInstance(RuntimeEnvironment.getApplication());
        // the package is checked through the Play services certificate module, which no host here
        // provides: the check fails closed
        assertFalse(verifier.isUidGoogleSigned(10123));
        assertFalse(verifier.isUidGoogleSigned(10999));
        assertFalse(verifier.isGoogleSigned(null));
        assertFalse(InstantAppChecker.isInstantApp2(RuntimeEnvironment.getApplication()));
    }
}
