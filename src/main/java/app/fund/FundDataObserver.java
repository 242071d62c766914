package app.fund;

import androidx.lifecycle.q_2;
import androidx.lifecycle.r;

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

/**
 * Kind 0 handles the fund asset list and may refresh orders; any other kind shows the received
 * orders list directly.
 */
public final class FundDataObserver implements r {
  public final int kind;
  public final TransactionsViewModel owner;

  @Override
  public final void i(Object value) {
    switch (kind) {
      case 0: {
        TransactionsViewModel viewModel = this.owner;
        List list = (List) value;
        // An empty or null asset list clears the transactions.
        if (list != null && !list.isEmpty()) {
          boolean removed = false;
          viewModel.fundAsset = (FundAsset) list.get(0);
          if (viewModel.orders != null) {
            // A registry entry that is no longer valid since lastUpdate means the cached orders
            // are shown unchanged.
            var stamped = EntryRegistry.getIfValid(6, viewModel.lastUpdate);
            if (stamped == null) {
              viewModel.showOrders(viewModel.orders);
              return;
            }
            // An entry with count 3 carrying an order id means that order was handled elsewhere,
            // so it is dropped locally instead of refetching.
            if (stamped.count == 3 && (stamped.payload instanceof FundOrderInfo)) {
              FundOrderInfo orderInfo = (FundOrderInfo) stamped.payload;
              if (orderInfo.fundOrderId != null) {
                List<FundOrder> orders = viewModel.orders;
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
                    viewModel.orders.remove(indexOf);
                    removed = true;
                  }
                }
              }
            }
            if (removed) {
              // Moves the timestamp forward so the same registry entry is not applied again.
              viewModel.lastUpdate = System.currentTimeMillis();
              viewModel.showOrders(viewModel.orders);
              return;
            }
          }
          // Reached when there are no cached orders, or when the handled order was not among them;
          // the full order list is then fetched.
          FundApi fundApi = FundApi.getInstance(viewModel.c);
          q_2 result = new q_2<>();
          ((ApiService) ApiClient.getInstance().service).getFundOrders().enqueue(new ListCallback(fundApi.context, result));
          result.g(new FundDataObserver(viewModel, 1));
        } else {
          viewModel.transactions.k(null);
        }
        return;
      }
      default:
        this.owner.showOrders((List) value);
        return;
    }
  }

  public FundDataObserver(TransactionsViewModel owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }
}
