/*
 * Checks that the signature and instant-app checks under Robolectric come back false for a uid
 * with no packages, for a null argument and for the test application.
 */
package app.connection;

import static org.junit.Assert.assertFalse;

import app.permission.InstantAppChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignatureTest {

    @Test
    public void uidWithoutPackagesIsRefused() {
        SignatureVerifier verifier = SignatureVerifier.getInstance(RuntimeEnvironment.getApplication());
        assertFalse(verifier.isUidGoogleSigned(10999));
        assertFalse(verifier.isGoogleSigned(null));
        assertFalse(InstantAppChecker.isInstantApp(RuntimeEnvironment.getApplication()));
    }
}
