package com.google.android.gms.common.internal;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleFragment;

/**
 * The error dialog's button: starts the resolution intent for a result, then dismisses the dialog.
 */
public abstract class f implements DialogInterface.OnClickListener {

    public static f a(final Activity activity, final Intent intent, final int requestCode) {
        return new f() {
            @Override
            protected void a() {
                if (intent != null) {
                    activity.startActivityForResult(intent, requestCode);
                }
            }
        };
    }

    public static f a(final LifecycleFragment fragment, final Intent intent, final int requestCode) {
        return new f() {
            @Override
            protected void a() {
                if (intent != null) {
                    fragment.startActivityForResult(intent, requestCode);
                }
            }
        };
    }

    protected abstract void a();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            a();
        } finally {
            dialog.dismiss();
        }
    }
}
