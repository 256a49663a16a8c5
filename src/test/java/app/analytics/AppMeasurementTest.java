/*
 * Checks that the measurement switch in the client's preferences is read once. The first call
 * reports true and removes the key. A second call still reports true with the key gone, so the
 * value is kept after the first read.
 */
package app.analytics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import com.decryptstringmanager.DecryptString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppMeasurementTest {
    @Test
    public void measurementSwitchIsTakenOnceFromThePreferences() {
        Application app = RuntimeEnvironment.getApplication();
        // the client's own (hidden) preference file and key, through the same string helper
        SharedPreferences prefs = app.getSharedPreferences(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b80101b85cbcb7edae3e491a96df1c7b9c"), 0);
        String key = DecryptString.decryptString("c6289701db71bd020c9df812cce2e5ccfa9d83935febfae9dff89873085be7cc");
        // commit writes synchronously, so the switch is stored before the first call.
        prefs.edit().putBoolean(key, true).commit();

        assertTrue(AppMeasurement.isMeasurementEnabled(app));
        assertFalse(prefs.contains(key));
        assertTrue(AppMeasurement.isMeasurementEnabled(app));
    }
}
