/*
 * Shows Play services errors to the user as dialogs or notifications and schedules delayed
 * rechecks. In the dialog path, createErrorDialog builds an AlertDialog whose positive button is a
 * DialogRedirect wrapping the resolution Intent, and showDialog hosts it in a support or framework
 * dialog fragment. In the notification path, promptErrorNotification and startErrorResolution hand
 * a PendingIntent to showErrorNotification, which instead schedules a RetryHandler message for
 * code 18. Two minutes later the handler runs the check again and, if the result is recoverable,
 * goes back into the notification path.
 */
package app.connection;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;
import app.remote.common.BaseHandler;
import app.resources.SignInResourceIds;
import com.decryptstringmanager.DecryptString;
import com.google.android.gms.base.R;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.api.internal.PackageAddedReceiver;
import com.google.android.gms.common.api.internal.PackageAddedCallback;
import com.google.android.gms.common.internal.ErrorTexts;
import com.google.android.gms.common.internal.DialogRedirect;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.ApiLevels;

/**
 * Adds dialogs, notifications and delayed retries on top of ServicesAvailability.
 * HELPER_INSTANCE is a separate singleton from the parent's INSTANCE, so getInstance returns a
 * different object depending on which class it is called on.
 */
public class ServicesErrorHelper extends ServicesAvailability{

    /**
     * Guards reads of channelId.
     */
    private static final Object LOCK = new Object();
    private static final ServicesErrorHelper HELPER_INSTANCE = new ServicesErrorHelper();

    /**
     * When this is null, showErrorNotification uses a fixed channel id and creates or renames that
     * channel.
     */
    private String channelId;

    private final String getChannelId() {
        synchronized (LOCK) {
            return this.channelId;
        }
    }

    /**
     * Shows an indeterminate spinner with the code-18 message right away under a fixed fragment
     * tag. The dialog is returned so the caller can dismiss it once the wait ends.
     */
    public static Dialog createProgressDialog(Activity activity, DialogInterface.OnCancelListener onCancelListener) {
        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(progressBar);
        builder.setMessage(ErrorTexts.getMessage(activity, 18));
        builder.setPositiveButton("", null);
        AlertDialog dialog = builder.create();
        showDialog(activity, dialog, DecryptString.decryptString("700c675dbbcd0b91dc575c69f4aac57f7a06c6f3912bbc1c48daae45d1561a09fa9d83935febfae9dff89873085be7cc"), onCancelListener);
        return dialog;
    }

    /**
     * Returns null for code 0 so callers show nothing. The button and title are added only when
     * ErrorTexts supplies them, so a message-only dialog is possible.
     */
    static Dialog createErrorDialog(Context context, int errorCode, DialogRedirect dialogRedirect, DialogInterface.OnCancelListener onCancelListener) {
        AlertDialog.Builder builder;
        if (errorCode == 0) {
            return null;
        }

        // Use the device default alert theme when the current theme names it
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, typedValue, true);
        // The resource entry name of the resolved alertDialogTheme is compared with a fixed name;
        // only an exact match selects THEME_DEVICE_DEFAULT_LIGHT.
        if (DecryptString.decryptString("baeae89e6063ca5811d1845af5679f6ee168fa20ddd240dd2a67481ba51d5cad").equals(context.getResources().getResourceEntryName(typedValue.resourceId))) {
            builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        }else{
            builder = null;
        }

        if (builder == null) {
            // Otherwise the builder takes the context's own theme.
            builder = new AlertDialog.Builder(context);
        }

        builder.setMessage(ErrorTexts.getMessage(context, errorCode));

        if (onCancelListener != null) {
            builder.setOnCancelListener(onCancelListener);
        }

        String buttonText = ErrorTexts.getButtonText(context, errorCode);
        if (buttonText != null) {
            // The DialogRedirect is the click listener, so pressing the button starts the
            // resolution Intent it wraps.
            builder.setPositiveButton(buttonText, dialogRedirect);
        }

        String title = ErrorTexts.getTitle(context, errorCode);
        if (title != null) {
            builder.setTitle(title);
        }
        return builder.create();
    }

    public static ServicesErrorHelper getInstance() {
        return HELPER_INSTANCE;
    }

    /**
     * The fragment type follows the activity: FragmentActivity uses the androidx support manager,
     * and any other Activity uses the framework FragmentManager. The tag names the fragment in
     * either manager.
     */
    static void showDialog(Activity activity, Dialog dialog, String tag, DialogInterface.OnCancelListener onCancelListener) {
        if (activity instanceof FragmentActivity) {
            androidx.fragment.app.FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            SupportErrorDialogFragment.newInstance(dialog, onCancelListener).show(supportFragmentManager, tag);
            return;
        }

        FragmentManager fragmentManager = activity.getFragmentManager();
        ErrorDialogFragment.newInstance(dialog, onCancelListener).show(fragmentManager, tag);
    }

    /**
     * Code 18 posts nothing and schedules a recheck instead. A null pendingIntent also posts
     * nothing; only code 6 logs a warning in that case. Otherwise the method builds and posts a
     * notification that opens pendingIntent.
     */
    @TargetApi(20)
    private final void showErrorNotification(Context context, int errorCode, String tag, PendingIntent pendingIntent) {
        // Code 18: check again later instead of notifying now
        if (errorCode == 18) {
            sendRetryMessage(context);
            return;
        }
        if (pendingIntent == null) {
            if (errorCode == 6) {
                Log.w(DecryptString.decryptString("5ce40970f47c0a570bc9879541ca3bd10b40df79a69ed1e4a1ad1bfdbc47f441"), DecryptString.decryptString("55dca0ef66a8d3d3299f6d277208b8fcd3f189736fd4f405b82e9052a9788acbdfabf701ca054e6461464aee7ee5c18db11c39a0bc1557054803e7f84f8fd0ef8d3b021d24bfde1c7e05677afea9b96b8332d9d2393ef59c7dc8f365ec0ade03e53c4abfd6cb6c000af1257d3d3dd6ab155c1cbeb6049d2ef5e53a1bc2be4d59e23d504c86eca1ae887767f72cb0e5866ec626929a680c02c01cf51ff680f4fc"));
                return;
            }
            return;
        }
        String title = ErrorTexts.getNotificationTitle(context, errorCode);
        String message = ErrorTexts.getNotificationText(context, errorCode);
        Resources resources = context.getResources();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(DecryptString.decryptString("8053711660dfbd3b3c06873fde5f8d7c"));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setLocalOnly(true);
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(message);
        builder.setStyle(style);
        // When i.b(context) holds, the notification uses the app icon and maximum priority, and
        // i.c(context) decides whether pendingIntent goes on an open-on-phone action or on the
        // content tap. Otherwise it gets the system warning icon, a ticker, a timestamp and plain
        // content text.
        if (com.google.android.gms.common.util.i.b(context)) {
            Preconditions.checkState(ApiLevels.isAtLeastKitKatWatch());
            builder.setSmallIcon(context.getApplicationInfo().icon);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            if (com.google.android.gms.common.util.i.c(context)) {
                builder.addAction(SignInResourceIds.common_full_open_on_phone, resources.getString(R.string.common_open_on_phone), pendingIntent);
            } else {
                builder.setContentIntent(pendingIntent);
            }
        } else {
            builder.setSmallIcon(android.R.drawable.stat_sys_warning);
            builder.setTicker(DecryptString.decryptString(resources.getString(R.string.common_google_play_services_notification_ticker)));
            builder.setWhen(System.currentTimeMillis());
            builder.setContentIntent(pendingIntent);
            builder.setContentText(message);
        }
        // From Android O a notification needs a channel. The fixed channel is created with
        // IMPORTANCE_HIGH if it is absent, or passed to createNotificationChannel again when its
        // name differs from the current localized name, which updates the shown name.
        if (ApiLevels.isAtLeastO()) {
            Preconditions.checkState(ApiLevels.isAtLeastO());
            String notificationChannelId = getChannelId();
            if (notificationChannelId == null) {
                notificationChannelId = DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2778a19baa71a8c88c5ec72e584287e85f71a60c8511ececa487ce261c4c6cf59c");
                NotificationChannel notificationChannel = notificationManager.getNotificationChannel(notificationChannelId);
                String channelName = ErrorTexts.getChannelName(context);
                if (notificationChannel == null) {
                    notificationChannel = new NotificationChannel(notificationChannelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(notificationChannel);
                } else {
                    CharSequence name = notificationChannel.getName();
                    if (!channelName.contentEquals(name)) {
                        notificationChannel.setName(channelName);
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
            }
            builder.setChannelId(notificationChannelId);
        }
        Notification notification = builder.build();
        // Codes 1, 2 and 3 share id 10436 and clear sNotificationCancelled; every other code uses
        // 39789. Posting again with the same id replaces the earlier notification instead of
        // adding one.
        int notificationId = 39789;
        if (errorCode == 1 || errorCode == 2 || errorCode == 3) {
            notificationId = 10436;
            PlayServicesAvailability.sNotificationCancelled.set(false);
        }
        notificationManager.notify(notificationId, notification);
    }

    final void sendRetryMessage(Context context) {
        // Sends message what=1 after 120000 ms, which is two minutes; each call creates a new
        // handler.
        new RetryHandler(context).sendEmptyMessageDelayed(1, 120000L);
    }



    @SuppressLint("HandlerLeak")
    private final class RetryHandler extends BaseHandler {
        private final Context appContext;

        public RetryHandler(Context context) {
            // Uses the calling thread's looper, or the main looper on a thread without one, so the
            // call works from background threads.
            super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
            // The application context is kept so the two-minute delay does not hold on to an
            // Activity.
            this.appContext = context.getApplicationContext();
        }

        @Override
        public final void handleMessage(Message message) {
            int what = message.what;
            // Only what=1 is handled; anything else is logged and ignored.
            if (what != 1) {
                Log.w(DecryptString.decryptString("5ce40970f47c0a570bc9879541ca3bd10b40df79a69ed1e4a1ad1bfdbc47f441"), new StringBuilder(50).append(DecryptString.decryptString("be22d2aecfc2d49ff9cbd0df9619f8e0aae1d7558906abd2b6c957153bb89f3d004b34311db5feb774b9cfc20dea20fc")).append(what).toString());
                return;
            }
            // Runs the full check again. If the new code is recoverable and is 18 again, the
            // notification path schedules another retry, so checks repeat every two minutes while
            // that lasts.
            int playServicesErrorCode = ServicesErrorHelper.this.getPlayServicesErrorCode(this.appContext);
            if (ServicesErrorHelper.this.isUserRecoverableError(playServicesErrorCode)) {
                ServicesErrorHelper.this.promptErrorNotification(this.appContext, playServicesErrorCode);
            }
        }
    }

    /**
     * Registers the receiver with an action and a data scheme before checking the package. If
     * isPackageAvailable is true, the receiver stays registered and is returned. Otherwise the
     * callback fires at once, the receiver is unregistered, and null is returned.
     */
    public final PackageAddedReceiver registerCallbackReceiver(Context context, PackageAddedCallback callback) {
        IntentFilter intentFilter = new IntentFilter(DecryptString.decryptString("f8ece63a66752e87c7ac7731534c8972753f2354d98f68019ff6f03b9cbec347ccefb9683336be112fe8aebd3f00ec24"));
        intentFilter.addDataScheme(DecryptString.decryptString("a6d7f5a0a1ae6afc785c89b466ebf016"));
        PackageAddedReceiver receiver = new PackageAddedReceiver(callback);
        context.registerReceiver(receiver, intentFilter);
        receiver.setContext(context);
        if (isPackageAvailable(context, DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27b5f711c9aa1b8ac00c714a19c0bb473a"))) {
            return receiver;
        }
        callback.onPackageAdded();
        receiver.unregister();
        return null;
    }

    public final boolean showErrorDialog(Activity activity, LifecycleFragment errorCallbackHolder, int errorCode, int requestCode, DialogInterface.OnCancelListener onCancelListener) {
        // The redirect is tied to the LifecycleFragment holder with request code 2, and the intent
        // carries a fixed tag.
        Dialog createErrorDialog = createErrorDialog(activity, errorCode, DialogRedirect.getInstance(errorCallbackHolder, getErrorIntent(activity, errorCode, DecryptString.decryptString("8cc7a86554e96a32016d263062ad1607")), 2), onCancelListener);
        if (createErrorDialog == null) {
            return false;
        }
        showDialog(activity, createErrorDialog, DecryptString.decryptString("700c675dbbcd0b91dc575c69f4aac57fdd6a6718f256bdfd2c2a717713e035fd"), onCancelListener);
        return true;
    }

    public final boolean startErrorResolution(Context context, ConnectionResult connectionResult, int requestCode) {
        // Returns false and posts nothing when no resolution exists. Otherwise it wraps the
        // resolution in a GoogleApiActivity intent, which is made immutable with request code 0,
        // and posts it as a notification.
        PendingIntent resolutionIntent = getResolutionIntent(context, connectionResult);
        if (resolutionIntent != null) {
            showErrorNotification(context, connectionResult.getErrorCode(), null, PendingIntent.getActivity(context, 0, GoogleApiActivity.zaa(context, resolutionIntent, requestCode, false), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            return true;
        }
        return false;
    }

    @Override
    public int getErrorCode(Context context, int versionCode) {
        return super.getErrorCode(context, versionCode);
    }

    @Override
    public PendingIntent getErrorPendingIntent(Context context, int errorCode, int requestCode) {
        return super.getErrorPendingIntent(context, errorCode, requestCode);
    }

    public PendingIntent getResolutionIntent(Context context, ConnectionResult connectionResult) {
        // Prefers the result's own PendingIntent. Otherwise it builds one from the error code with
        // request code 0, which is null for codes other than 1, 2 or 3.
        if (connectionResult.hasResolution()) {
            return connectionResult.getPendingIntent();
        }
        return getErrorPendingIntent(context, connectionResult.getErrorCode(), 0);
    }

    @Override
    public Intent getErrorIntent(Context context, int errorCode, String tag) {
        return super.getErrorIntent(context, errorCode, tag);
    }

    @Override
    public final String getErrorString(int errorCode) {
        return super.getErrorString(errorCode);
    }

    @Override
    public int getPlayServicesErrorCode(Context context) {
        return super.getPlayServicesErrorCode(context);
    }

    @Override
    public final boolean isUserRecoverableError(int errorCode) {
        return super.isUserRecoverableError(errorCode);
    }

    public void promptErrorNotification(Context context, int errorCode) {
        // The PendingIntent carries a fixed tag. When it is null, nothing is posted, except that
        // code 18 still schedules a retry.
        showErrorNotification(context, errorCode, null, getErrorPendingIntent(context, errorCode, 0, DecryptString.decryptString("f2b6255fd7a1a6bb29ff69803f55e12a")));
    }

    /**
     * Returns false when there is nothing to show, as with code 0; otherwise the dialog is shown
     * under the same fixed tag that showErrorDialog uses.
     */
    public boolean promptErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener onCancelListener) {
        Dialog errorDialog = getErrorDialog(activity, errorCode, requestCode, onCancelListener);
        if (errorDialog == null) {
            return false;
        }

        showDialog(activity, errorDialog, DecryptString.decryptString("700c675dbbcd0b91dc575c69f4aac57fdd6a6718f256bdfd2c2a717713e035fd"), onCancelListener);
        return true;
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener onCancelListener) {
        // Unlike showErrorDialog, the redirect is built from the activity itself and uses the
        // caller's requestCode.
        return createErrorDialog(activity, errorCode, DialogRedirect.getInstance(activity, getErrorIntent(activity, errorCode, DecryptString.decryptString("8cc7a86554e96a32016d263062ad1607")), requestCode), onCancelListener);
    }
}
