/*
 * Checks ServicesErrorHelper's user-facing paths under Robolectric. These are the error dialog
 * shown in a fragment and the store page it opens, the resolution intent chosen for a
 * ConnectionResult, and a receiver that waits for the services package to be added. Dialog and
 * broadcast work is posted to the main looper, so each step idles the looper before looking at the
 * result.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.PackageAddedReceiver;
import com.google.android.gms.common.api.internal.PackageAddedCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ErrorUiTest {
    /**
     * The dialog fragment tag, the broadcast action and the URI scheme, all passed exactly as they
     * stand.
     */
    private static final String DIALOG_TAG = "700c675dbbcd0b91dc575c69f4aac57fdd6a6718f256bdfd2c2a717713e035fd";
    private static final String PACKAGE_ADDED = "f8ece63a66752e87c7ac7731534c8972753f2354d98f68019ff6f03b9cbec347ccefb9683336be112fe8aebd3f00ec24";
    private static final String PACKAGE_SCHEME = "a6d7f5a0a1ae6afc785c89b466ebf016";

    private final Application app = RuntimeEnvironment.getApplication();
    private final ServicesErrorHelper helper = ServicesErrorHelper.getInstance();

    @Test
    public void errorDialogStartsTheStorePageForAResult() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Code 0 shows nothing and returns false; a nonzero code shows the dialog and returns
        // true.
        assertFalse(helper.promptErrorDialog(activity, 0, 5, null));
        assertTrue(helper.promptErrorDialog(activity, 1, 5, null));
        // The dialog fragment is added by a posted transaction, so the looper must run before the
        // fragment can be found.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG)).getDialog();
        assertTrue(dialog.isShowing());

        // The positive button closes the dialog and starts the store page for a result, using the
        // request code passed in, 5.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(5, started.requestCode);
        assertEquals("market", started.intent.getData().getScheme());
        // The store link names the services package in its id query parameter.
        assertEquals(AvailabilityTest.SERVICES, started.intent.getData().getQueryParameter("id"));

        // through the activity's lifecycle fragment the dialog uses request code 2
        assertTrue(helper.showErrorDialog(activity, LifecycleCallback.getFragment(activity), 2, 7, null));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG)).getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("market", started.intent.getData().getScheme());

        // an activity without support fragments gets the platform fragment
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain Activity has no support fragment manager, so the dialog lives in an
        // ErrorDialogFragment in the platform manager under the same tag.
        assertTrue(helper.promptErrorDialog(plain, 3, 1, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ErrorDialogFragment) plain.getFragmentManager().findFragmentByTag(DIALOG_TAG)).getDialog().isShowing());
    }

    @Test
    public void resolutionIntentIsTheResultsOwnOrBuiltFromTheCode() {
        // A result that carries its own PendingIntent hands back that exact object.
        PendingIntent own = PendingIntent.getActivity(app, 0, new Intent("fix"), PendingIntent.FLAG_IMMUTABLE);
        assertSame(own, helper.getResolutionIntent(app, new ConnectionResult(6, own)));

        // Without its own intent, code 3 becomes an app-details settings intent for the services
        // package, read back through the shadow's saved intent.
        Intent settings = shadowOf(helper.getResolutionIntent(app, new ConnectionResult(3))).getSavedIntent();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(AvailabilityTest.SERVICES, settings.getData().getSchemeSpecificPart());
        // For code 8 no intent is built, so the result is null.
        assertNull(helper.getResolutionIntent(app, new ConnectionResult(8)));
    }

    @Test
    public void packageAddedReceiverTellsItsCallbackOnce() {
        // An array so the anonymous callback can change the count.
        final int[] calls = {0};
        PackageAddedCallback callback = new PackageAddedCallback() {
            @Override
            public void onPackageAdded() {
                calls[0]++;
            }
        };
        // services package missing: the callback is told at once and no receiver stays
        assertNull(helper.registerCallbackReceiver(app, callback));
        assertEquals(1, calls[0]);

        // Once the services package is installed, a receiver is registered and returned.
        AvailabilityTest.install(AvailabilityTest.SERVICES);
        PackageAddedReceiver receiver = helper.registerCallbackReceiver(app, callback);
        assertNotNull(receiver);
        Intent other = new Intent(PACKAGE_ADDED, Uri.fromParts(PACKAGE_SCHEME, "com.example.other", null));
        Intent added = new Intent(PACKAGE_ADDED, Uri.fromParts(PACKAGE_SCHEME, AvailabilityTest.SERVICES, null));
        // The broadcast for another package is ignored; only the services package's broadcast
        // counts, bringing the calls to 2.
        app.sendBroadcast(other);
        app.sendBroadcast(added);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, calls[0]);
        // A second broadcast for the same package is not counted, so the callback is told only
        // once.
        app.sendBroadcast(added);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, calls[0]);
    }
}
