/*
 * Shows a yes/no update dialog with both of its cancel flags turned off and all texts taken from
 * string resources. Button handling goes to a KeyListener built with the context and the value 6.
 * The dialog is shown through the activity's support fragment manager.
 */
package app.common2;

import android.content.Context;

import com.calralix.daran.b2c.R;

import androidx.fragment.app.FragmentActivity;

import app.dialog.ActionDialog;
import app.dialogs.KeyListener;

public final class UpdateDialogHelper {

    public static void showUpdateDialog(Context context) {
        ActionDialog dialog = new ActionDialog();
        dialog.cancelable = false;
        dialog.canceledOnTouchOutside = false;
        dialog.title = context.getString(R.string.update);
        dialog.message = context.getString(R.string.update_confirm_text);
        dialog.positiveText = context.getString(R.string.yes);
        dialog.showNegativeButton = true;
        dialog.negativeText = context.getString(R.string.no);
        dialog.listener = new KeyListener(context, 6);
        // The context must be a FragmentActivity, or this cast throws ClassCastException.
        dialog.show(((FragmentActivity) context).getSupportFragmentManager());
    }
}
