package com.google.android.gms.common.internal;

import android.content.Context;

import com.google.android.gms.base.R;

/**
 * The texts of the availability error dialog and notification, from the string resources, each
 * given the app's name.
 */
public final class ErrorTexts {

    private ErrorTexts() {
    }

    private static String text(Context context, int id) {
        CharSequence appName = context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
        return context.getResources().getString(id, appName);
    }

    /**
     * The dialog's button, or null when the code has no resolution.
     */
    public static String getButtonText(Context context, int errorCode) {
        switch (errorCode) {
            case 1: return text(context, R.string.common_google_play_services_install_button);
            case 2: return text(context, R.string.common_google_play_services_update_button);
            case 3: return text(context, R.string.common_google_play_services_enable_button);
            default: return null;
        }
    }

    /**
     * The dialog's message.
     */
    public static String getMessage(Context context, int errorCode) {
        switch (errorCode) {
            case 1: return text(context, R.string.common_google_play_services_install_text);
            case 2: return text(context, R.string.common_google_play_services_update_text);
            case 3: return text(context, R.string.common_google_play_services_enable_text);
            case 9: return text(context, R.string.common_google_play_services_unsupported_text);
            case 18: return text(context, R.string.common_google_play_services_updating_text);
            default: return text(context, R.string.common_google_play_services_unknown_issue);
        }
    }

    /**
     * The notification's text.
     */
    public static String getNotificationText(Context context, int errorCode) {
        return getMessage(context, errorCode);
    }

    /**
     * The notification's title: the dialog's title, else the generic error text.
     */
    public static String getNotificationTitle(Context context, int errorCode) {
        String title = getTitle(context, errorCode);
        return title != null ? title : text(context, R.string.common_google_play_services_notification_ticker);
    }

    /**
     * The dialog's title, or null.
     */
    public static String getTitle(Context context, int errorCode) {
        switch (errorCode) {
            case 1: return text(context, R.string.common_google_play_services_install_title);
            case 2: return text(context, R.string.common_google_play_services_update_title);
            case 3: return text(context, R.string.common_google_play_services_enable_title);
            default: return null;
        }
    }

    /**
     * The name of the notification channel.
     */
    public static String getChannelName(Context context) {
        return text(context, R.string.common_google_play_services_notification_channel_name);
    }
}
