/*
 * Sends the fragment's pending request through its view model when the positive button (1) is
 * pressed, and ignores any other value.
 */
package app.fund;

import app.dialog.ActionDialog;

/**
 * Answer of the revocation / withdrawal confirmation of the trade screen: the positive button
 * sends the request.
 */
public final class RevocationDialogListener implements ActionDialog.NumberPadCallback {
    public final DepositFragment fragment;

    public RevocationDialogListener(DepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(int action) {
        if (action == 1) {
            fragment.viewModel.submit();
        }
    }
}
