/*
 * Builds an AlertDialog from public fields that the caller sets before calling show, and turns
 * each button press into a number passed to the listener. Cancelling is handled in two places:
 * show applies cancelable to the fragment, and onCreateDialog allows an outside touch to cancel
 * only when both flags are true.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A message dialog with a positive and an optional negative button. The listener hears 1 for the
 * positive button and 0 for the negative one.
 */
public class ActionDialog extends DialogFragment {

    /**
     * Receives the button the user chose: 1 positive, 0 negative.
     */
    public interface NumberPadCallback {
        void onAction(int action);
    }

    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    // The negative button shows only when this is set and negativeText is given.
    public boolean showNegativeButton = true;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public NumberPadCallback listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fields are read here, when the dialog is created, so changes made after that do not
        // reach the dialog already shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> notifyListener(1));
        if (showNegativeButton && negativeText != null) {
            builder.setNegativeButton(negativeText, (dialog, which) -> notifyListener(0));
        }
        AlertDialog dialog = builder.create();
        // Example: cancelable false and canceledOnTouchOutside true gives false, so an outside
        // touch never dismisses a dialog that cannot be cancelled.
        dialog.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside);
        return dialog;
    }

    /**
     * With no listener set, a press only closes the dialog.
     */
    private void notifyListener(int action) {
        if (listener != null) {
            listener.onAction(action);
        }
    }

    public void show(FragmentManager fragmentManager) {
        // This runs before show so that back-press cancelling follows the field.
        setCancelable(cancelable);
        show(fragmentManager, "ActionDialog");
    }
}
