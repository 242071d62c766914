/*
 * Receives two DepositFragment events. A dialog action with code 1 submits the trade through the
 * view model, and each url posted by the view model shows a toast and then opens that url in a
 * browser.
 */
package app.fund;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.common2.AppUtils;
import app.dialog.ActionDialog;

import com.calralix.daran.b2c.R;

public final class PaymentCallbacks implements Observer, ActionDialog.NumberPadCallback {
    public final DepositFragment fragment;

    public PaymentCallbacks(DepositFragment depositFragment) {
        fragment = depositFragment;
    }

    @Override
    public void onAction(int value) {
        if (value == 1) {
            // Codes other than 1 do nothing, so cancelling the dialog submits nothing.
            fragment.viewModel.submit();
        }
    }

    @Override
    public void onChanged(Object o) {
        String url = (String) o;
        Context context = fragment.getContext();
        Toast.makeText(context, R.string.directing_to_ipg, Toast.LENGTH_SHORT).show();
        AppUtils.openInBrowser(context, url);
    }
}
