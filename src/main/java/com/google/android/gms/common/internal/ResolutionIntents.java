package com.google.android.gms.common.internal;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.decryptstringmanager.DecryptString;

/**
 * Intents that resolve an availability error: the store page of a package, or its settings page.
 */
public final class ResolutionIntents {

    private ResolutionIntents() {
    }

    /**
     * The store page of the services package, for a device that has no store of its own.
     */
    public static Intent servicesStorePage() {
        return storePage(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27b5f711c9aa1b8ac00c714a19c0bb473a"), null);
    }

    /**
     * The store page of the package; a tag, when given, goes along as the referrer.
     */
    public static Intent storePage(String packageName, String tag) {
        Uri.Builder uri = Uri.parse("market://details").buildUpon().appendQueryParameter("id", packageName);
        if (!TextUtils.isEmpty(tag)) {
            uri.appendQueryParameter("referrer", tag);
        }
        return new Intent(Intent.ACTION_VIEW, uri.build());
    }

    /**
     * The system settings page of the package, where it can be enabled.
     */
    public static Intent settingsPage(String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
    }
}
