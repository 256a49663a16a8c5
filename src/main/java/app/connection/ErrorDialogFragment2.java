package app.connection;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.decryptstringmanager.DecryptString;

/**
 * A fragment to display an error dialog.
 */
public class ErrorDialogFragment2 extends DialogFragment {

    private Dialog dialog = null;
    private DialogInterface.OnCancelListener cancelListener = null;

    /**
     * Creates a fragment that shows the given dialog.
     *
     * @param dialog         An error dialog.
     * @param cancelListener An optional cancel listener.
     * @return A new dialog fragment.
     */
    public static ErrorDialogFragment2 newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        ErrorDialogFragment2 errorDialogFragment2 = new ErrorDialogFragment2();
        com.google.android.gms.common.internal.Preconditions.checkNotNull(dialog, DecryptString.decryptString("32dfafc2a073bda88a9d040a1d252cc512b8274fcb6087c6f765f2c2d3cea974"));

        Dialog mDialog = dialog;
        // Any listeners already on the dialog are removed. Cancellation reaches the caller only
        // through the listener passed here, via onCancel.
        mDialog.setOnCancelListener(null);
        mDialog.setOnDismissListener(null);
        errorDialogFragment2.dialog = mDialog;

        if (cancelListener != null) {
            errorDialogFragment2.cancelListener = cancelListener;
        }

        return errorDialogFragment2;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // When no dialog was supplied, for example for an instance made with the no-arg
        // constructor, setShowsDialog(false) runs and null is returned.
        if (dialog == null) {
            setShowsDialog(false);
        }
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }
}
