/*
 * Puts a ready-made Dialog under the fragment manager's control. newInstance stores the dialog and
 * an optional cancel listener, onCreateDialog hands that dialog to the framework, and onCancel
 * passes cancellation on to the listener.
 */
package app.connection;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import com.decryptstringmanager.DecryptString;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Dialog fragment that shows a given dialog and forwards its cancel event to a listener.
 */
public class ErrorDialogFragment extends DialogFragment {
    private Dialog dialog = null;
    private DialogInterface.OnCancelListener cancelListener = null;

    /**
     * Creates a new dialog fragment.
     */
    public static ErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
        Preconditions.checkNotNull(dialog, DecryptString.decryptString("32dfafc2a073bda88a9d040a1d252cc512b8274fcb6087c6f765f2c2d3cea974"));
        errorDialogFragment.dialog = dialog;
        // DialogFragment sets itself as the cancel and dismiss listener of the dialog it shows, so
        // any earlier listeners are cleared; cancellation reaches the caller through onCancel
        // instead.
        errorDialogFragment.dialog.setOnCancelListener(null);
        errorDialogFragment.dialog.setOnDismissListener(null);
        // A null listener leaves the field null, and onCancel then does nothing.
        if (cancelListener != null)
            errorDialogFragment.cancelListener = cancelListener;
        return errorDialogFragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.cancelListener != null)
            this.cancelListener.onCancel(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // An instance not built by newInstance has no dialog; turning off showsDialog keeps the
        // framework from trying to show a null dialog.
        if (this.dialog == null) {
            setShowsDialog(false);
        }
        return this.dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
