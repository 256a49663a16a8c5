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
public class SupportErrorDialogFragment extends DialogFragment {

    private Dialog dialog = null;
    private DialogInterface.OnCancelListener cancelListener = null;

    /**
     * Creates a fragment that shows the given dialog.
     *
     * @param dialog         An error dialog.
     * @param cancelListener An optional cancel listener.
     * @return A new dialog fragment.
     */
    public static SupportErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        SupportErrorDialogFragment errorDialogFragment = new SupportErrorDialogFragment();
        com.google.android.gms.common.internal.Preconditions.checkNotNull(dialog, DecryptString.decryptString("32dfafc2a073bda88a9d040a1d252cc512b8274fcb6087c6f765f2c2d3cea974"));

        // Any listeners already on the dialog are removed. Cancellation reaches the caller only
        // through the listener passed here, via onCancel.
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        errorDialogFragment.dialog = dialog;

        if (cancelListener != null) {
            errorDialogFragment.cancelListener = cancelListener;
        }

        return errorDialogFragment;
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
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }
}
