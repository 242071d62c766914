/*
 * Serves DepositFragment in three roles at once. As number pad listener it stores the typed value
 * as an amount or as a unit count, depending on the view model's calcMode, and recalculates. As
 * dialog callback it opens a list screen for the view model's user. As order observer it opens the
 * order screen with a request type that depends on whether the fund is a revocation.
 */
package app.fund;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.common2.AppUtils;
import app.common2.FragmentNavigator;
import app.account.ListUtil;
import app.dialog.ActionDialog;
import app.plan.FundOrderFragment;

import com.calralix.daran.core.model.UserFundInfo;
import com.calralix.daran.core.model.request.FundOrderInfo;
import com.calralix.daran.core.widget.NumPad;

public final class InputCallbacks implements NumPad.OnValueChangedListener, Observer, ActionDialog.NumberPadCallback {
    public final DepositFragment fragment;

    public InputCallbacks(DepositFragment depositFragment) {
        fragment = depositFragment;
    }

    @Override
    public void onValueChanged(long value) {
        FundTradeViewModel viewModel = fragment.viewModel;
        // Only modes 0 and 1 are handled. In any other mode the typed value is dropped and nothing
        // is recalculated.
        if (viewModel.calcMode == 0) {
            viewModel.amount = value;
            viewModel.amountText.setValue(AppUtils.formatCurrency(value));
            viewModel.recalculate();
        } else if (viewModel.calcMode == 1) {
            viewModel.selectedUnits = value;
            // Units are shown with the same formatter as currency amounts.
            viewModel.unitsText.setValue(AppUtils.formatCurrency(value));
            viewModel.recalculate();
        }
    }

    @Override
    public void onAction(int value) {
        // Any action code other than 1 is ignored.
        if (value == 1) {
            android.app.Activity context = fragment.getActivity();
            FragmentNavigator.showSlidingFragment(context, ListUtil.newInstance(fragment.viewModel.user));
        }
    }

    @Override
    public void onChanged(Object o) {
        FundOrderInfo order = (FundOrderInfo) o;
        android.app.Activity context = fragment.getActivity();
        UserFundInfo info = fragment.viewModel.userFund;
        boolean isWithdrawal = info != null && info.isRevocation();
        // Type 3 is used for a revocation and type 2 otherwise, including when userFund is null.
        int requestType = isWithdrawal ? 3 : 2;
        FragmentNavigator.addFragmentWithBackStack(context, FundOrderFragment.newInstance(order, requestType));
    }
}
