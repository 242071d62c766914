/*
 * Copies the discount switch state into the invoice view model and recalculates prices; the flag
 * is set first so that calculatePrices sees the new value.
 */
package app.plan;

import android.widget.CompoundButton;

public final class RiskCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final FundRankingInvoiceFragment owner;

    public RiskCheckChangeListener(FundRankingInvoiceFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        FundRankingInvoiceFragment owner = this.owner;
        owner.viewModel.useDiscount = b;
        owner.viewModel.calculatePrices();
    }
}
