/*
 * Handles a number-pad dialog result for one list position. Only state 1 acts, and only while the
 * view model has no selected index and its items are loaded; it then publishes a FundOrderInfo
 * built from the fund id and that position's order id on orderInfoEvent.
 */
package app.fund;

import com.calralix.daran.core.model.request.FundOrderInfo;

import app.dialog.ActionDialog;

public final class PickerSelectListener implements ActionDialog.NumberPadCallback {
  public final TransactionsFragment fragment;
  public final int position;

  public PickerSelectListener(TransactionsFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public final void onAction(int state) {
    if (state == 1) {
      FundOrdersViewModel viewModel = fragment.viewModel;
      if (viewModel.selectedIndex == -1 && viewModel.orderItems.getValue() != null) {
        String orderId = viewModel.orderItems.getValue().get(position).order.fundOrderId;
        FundOrderInfo request = new FundOrderInfo(viewModel.fundAsset.fundId, orderId);
        viewModel.orderInfoEvent.setValue(request);
      }
    }
  }
}
