/*
 * Click listeners for the error dialog that launch a resolution intent from either an activity or
 * a lifecycle fragment, each built through a getInstance overload. onClick runs the subclass's
 * redirect and then dismisses the dialog, so the result returns to whichever host started it,
 * under the given request code.
 */
package com.google.android.gms.common.internal;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleFragment;

/**
 * The error dialog's button: starts the resolution intent for a result, then dismisses the dialog.
 */
public abstract class DialogRedirect implements DialogInterface.OnClickListener {

    public static DialogRedirect getInstance(final Activity activity, final Intent intent, final int requestCode) {
        return new DialogRedirect() {
            @Override
            protected void redirect() {
                // A null intent starts nothing, but the click still dismisses the dialog.
                if (intent != null) {
                    activity.startActivityForResult(intent, requestCode);
                }
            }
        };
    }

    public static DialogRedirect getInstance(final LifecycleFragment fragment, final Intent intent, final int requestCode) {
        return new DialogRedirect() {
            @Override
            protected void redirect() {
                if (intent != null) {
                    fragment.startActivityForResult(intent, requestCode);
                }
            }
        };
    }

    protected abstract void redirect();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissal sits in finally, so the dialog closes even when starting the activity throws.
        try {
            redirect();
        } finally {
            dialog.dismiss();
        }
    }
}
