/*
 * Maps a dialog button press to an action chosen by kind. Only kind 6 does anything: when the
 * positive button is pressed, it opens the store page for the app's own package.
 */
package app.dialogs;

import android.content.Context;

import app.common2.AppUtils;
import app.dialog.ActionDialog;

/**
 * Dialog button handler shared by dialogs; kind selects what a button does.
 */
public final class KeyListener implements ActionDialog.NumberPadCallback {
    public final Object target;
    public final int kind;

    public KeyListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAction(int action) {
        switch (kind) {
            case 6:
                // Update dialog: "yes" opens the app's store listing.
                if (action == 1) {
                    // For kind 6 the target must be a Context, or this cast throws.
                    Context context = (Context) target;
                    AppUtils.openStoreListing(context.getPackageName(), context);
                }
                break;
            // Every other kind does nothing, and so does the negative button of kind 6.
            default:
                break;
        }
    }
}
