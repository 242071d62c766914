package app.fund;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.AndroidViewModel;

import app.common2.SingleEventLiveData;

import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.FundOrder;
import com.calralix.daran.core.model.Transaction;
import com.calralix.daran.core.model.request.FundOrderInfo;

import java.util.ArrayList;
import java.util.List;

public final class FundOrdersViewModel extends AndroidViewModel {
  /*** Data contents ***/
  public FundAsset fundAsset;
  public List<FundOrder> fundOrders;
  public List<Transaction> transactions;
  public long lastUpdated;

  public androidx.lifecycle.q_2<List<TransactionItem>> orderItems = new androidx.lifecycle.q_2<>();
  public SingleEventLiveData<FundOrderInfo> orderInfoEvent = new SingleEventLiveData<>();
  public int sortMode;

  /**
   * Starts at -1, outside any valid list position.
   */
  public int selectedIndex = -1;

  public FundOrdersViewModel(Application app) {
    super(app);
  }


  /**
   * A null list publishes null and leaves transactions null and lastUpdated unchanged.
   */
  public final void setTransactions(List<Transaction> transactions) {
    this.transactions = transactions;

    List<TransactionItem> items = null;
    TransactionItem header = null;
    if (transactions != null) {
      lastUpdated = System.currentTimeMillis();
      Resources res = c.getResources();

      items = new ArrayList<>();
      for (Transaction transaction : transactions) {
        TransactionItem item = new TransactionItem(transaction, false, res);

        // Adds a header before the first item and whenever the year differs from the last
        // header's, e.g. years A, A, B give header, item, item, header, item. A header with no
        // dateTime is never followed by another.
        if (header == null || (header.dateTime != null && header.dateTime.year != item.dateTime.year)) {
          header = new TransactionItem(transaction, true, res);
          items.add(header);
        }

        items.add(item);
      }
    }

    // Published even when null so observers drop the old rows.
    orderItems.k(items);
  }

  public final void setFundOrders(List<FundOrder> orders) {
    this.fundOrders = orders;

    List<TransactionItem> items = null;
    TransactionItem header = null;
    if (fundOrders != null) {
      lastUpdated = System.currentTimeMillis();
      Resources res = c.getResources();

      items = new ArrayList<>();
      for (FundOrder order : fundOrders) {
        TransactionItem item = new TransactionItem(order, fundAsset, false, res);

        if (header == null || (item.dateTime != null && header.dateTime.year != item.dateTime.year)) {
          // Headers here are built without the fund asset.
          header = new TransactionItem(order, null, true, res);
          items.add(header);
        }

        items.add(item);
      }
    }

    orderItems.k(items);
  }
}
