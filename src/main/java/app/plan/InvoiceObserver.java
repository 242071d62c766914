/*
 * Serves FundRankingInvoiceFragment in two ways: as an observer of a Boolean it enables or
 * disables the discount switch, and as a number-pad callback it opens a sliding screen for the
 * view model's user.
 */
package app.plan;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.common2.FragmentNavigator;
import app.dialog.ActionDialog.NumberPadCallback;
import app.account.ListUtil;

public final class InvoiceObserver implements Observer, NumberPadCallback {

    public final FundRankingInvoiceFragment owner;

    public InvoiceObserver(FundRankingInvoiceFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object t) {
        FundRankingInvoiceFragment owner = this.owner;
        final boolean enabled = (Boolean) t;
        owner.binding.amountView.switchView.setEnabled(enabled);
    }

    @Override
    public void onAction(int action) {
        FundRankingInvoiceFragment owner = this.owner;
        // Only action 1 is handled; other actions are ignored.
        if (action == 1) {
            final Fragment fragment = ListUtil.newInstance(owner.viewModel.user);
            FragmentNavigator.showSlidingFragment(owner.getActivity(), fragment);
        }
    }
}
