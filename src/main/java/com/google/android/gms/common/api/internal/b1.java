package com.google.android.gms.common.api.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.decryptstringmanager.DecryptString;

/**
 * Waits for the services package to be added: then tells its callback once and unregisters.
 */
public final class b1 extends BroadcastReceiver {
    private final c1 callback;
    private Context context;

    public b1(c1 callback) {
        this.callback = callback;
    }

    /**
     * The context the receiver is registered with, for a().
     */
    public final void a(Context context) {
        this.context = context;
    }

    /**
     * Unregisters the receiver, once.
     */
    public final synchronized void a() {
        if (context != null) {
            context.unregisterReceiver(this);
        }
        context = null;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data != null && DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27b5f711c9aa1b8ac00c714a19c0bb473a").equals(data.getSchemeSpecificPart())) {
            callback.a();
            a();
        }
    }
}
