/*
 * Reacts to LiveData emissions for a FundOrdersViewModel, branching on kind. Kind 0 takes a list
 * whose first element is the fund asset. It then does one of three things: re-emits the orders
 * already held, removes one order locally when the EntryRegistry entry looked up with 6 and
 * lastUpdated carries a FundOrderInfo naming it, or requests the orders from the API. That request
 * fills a fresh MutableLiveData observed by a kind-1 instance, which only hands the fetched list
 * to setFundOrders.
 */
package app.fund;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiClient;
import app.api.ApiService;
import app.repository.FundApi;
import app.repository.ListCallback;
import app.ui.actions.EntryRegistry;

import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.FundOrder;
import com.calralix.daran.core.model.request.FundOrderInfo;

import java.util.Iterator;
import java.util.List;

public final class FundDataObserver implements androidx.lifecycle.Observer {
  public final int kind;
  public final FundOrdersViewModel owner;

  @Override
  public final void onChanged(Object value) {
    switch (kind) {
      case 0: {
        FundOrdersViewModel viewModel = this.owner;
        List list = (List) value;
        if (list != null && !list.isEmpty()) {
          boolean removed = false;
          viewModel.fundAsset = (FundAsset) list.get(0);
          if (viewModel.fundOrders != null) {
            var stamped = EntryRegistry.getIfValid(6, viewModel.lastUpdated);
            // With no entry from the registry, the held orders are re-published without a network
            // call.
            if (stamped == null) {
              viewModel.setFundOrders(viewModel.fundOrders);
              return;
            }
            if (stamped.count == 3 && (stamped.payload instanceof FundOrderInfo)) {
              FundOrderInfo orderInfo = (FundOrderInfo) stamped.payload;
              if (orderInfo.fundOrderId != null) {
                List<FundOrder> orders = viewModel.fundOrders;
                if (orders != null) {
                  // position of the order that was handled elsewhere, -1 if absent
                  int indexOf = -1;
                  Iterator<FundOrder> iterator = orders.iterator();
                  int index = 0;
                  while (iterator.hasNext()) {
                    String orderId = iterator.next().fundOrderId;
                    if (orderId != null && orderId.equals(orderInfo.fundOrderId)) {
                      indexOf = index;
                      break;
                    }
                    index++;
                  }
                  if (indexOf != -1) {
                    viewModel.fundOrders.remove(indexOf);
                    removed = true;
                  }
                }
              }
            }
            // When no matching order was removed, control falls through to the full fetch below;
            // after a removal lastUpdated is refreshed, and that value is what the next getIfValid
            // lookup receives.
            if (removed) {
              viewModel.lastUpdated = System.currentTimeMillis();
              viewModel.setFundOrders(viewModel.fundOrders);
              return;
            }
          }
          FundApi fundApi = FundApi.getInstance(viewModel.getApplication());
          MutableLiveData result = new MutableLiveData<>();
          ApiClient.getInstance().service.getFundOrders().enqueue(new ListCallback(fundApi.context, result));
          result.observeForever(new FundDataObserver(viewModel, 1));
        } else {
          // A null or empty list publishes null to orderItems and leaves fundAsset and fundOrders
          // as they were.
          viewModel.orderItems.setValue(null);
        }
        return;
      }
      default:
        this.owner.setFundOrders((List) value);
        return;
    }
  }

  public FundDataObserver(FundOrdersViewModel owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }
}
