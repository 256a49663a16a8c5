package com.google.android.gms.common.api.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.decryptstringmanager.DecryptString;

/**
 * Waits for the services package to be added: then tells its callback once and unregisters.
 */
public final class PackageAddedReceiver extends BroadcastReceiver {
    private final PackageAddedCallback callback;
    private Context context;

    public PackageAddedReceiver(PackageAddedCallback callback) {
        this.callback = callback;
    }

    /**
     * The context the receiver is registered with, for unregister().
     */
    public final void setContext(Context context) {
        this.context = context;
    }

    /**
     * Unregisters the receiver, once.
     */
    public final synchronized void unregister() {
        if (context != null) {
            context.unregisterReceiver(this);
        }
        context = null;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data != null && DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27b5f711c9aa1b8ac00c714a19c0bb473a").equals(data.getSchemeSpecificPart())) {
            callback.onPackageAdded();
            unregister();
        }
    }
}
