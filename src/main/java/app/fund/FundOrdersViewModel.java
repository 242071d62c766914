/*
 * Builds the rows shown for fund orders or transactions. setFundOrders and setTransactions each
 * store their input and publish to orderItems a list in input order. In that list a header row
 * comes before the first item and before each item whose year differs from the current header's
 * year. Null input publishes null, and lastUpdated is stamped only for non-null input.
 * loadTransactions starts loading by attaching a forever observer chosen by transactionType.
 */
package app.fund;

import androidx.lifecycle.MutableLiveData;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.AndroidViewModel;

import app.chapter.ActionObserver;
import app.common2.SingleEventLiveData;
import app.repository.FundApi;
import app.repository.PlanTargetRepository;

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
  /**
   * Wall-clock milliseconds of the last non-null list given to either setter.
   */
  public long lastUpdated;

  public MutableLiveData<List<TransactionItem>> orderItems = new MutableLiveData<>();
  public SingleEventLiveData<FundOrderInfo> orderInfoEvent = new SingleEventLiveData<>();
  public int sortMode;

  public int selectedIndex = -1;
  /** 0 lists the fund orders, 1 the payments for reports and advisory. */
  public int transactionType;

  public FundOrdersViewModel(Application app) {
    super(app);
  }


  /**
   * Type 0 loads the fund list, then that fund's orders; type 1 loads the issued report invoices,
   * then the advisory payments, and shows both.
   */
  public final void loadTransactions() {
    // Any value other than 0 takes the second branch.
    if (transactionType == 0) {
      FundApi.getInstance(getApplication()).getAccountState().observeForever(new FundDataObserver(this, 0));
    } else {
      PlanTargetRepository.getInstance(getApplication()).getTransactions().observeForever(new ActionObserver(this, 23));
    }
  }

  public final void setTransactions(List<Transaction> transactions) {
    this.transactions = transactions;

    List<TransactionItem> items = null;
    TransactionItem header = null;
    if (transactions != null) {
      lastUpdated = System.currentTimeMillis();
      Resources res = getApplication().getResources();

      items = new ArrayList<>();
      for (Transaction transaction : transactions) {
        TransactionItem item = new TransactionItem(transaction, false, res);

        // Items from years A, A, B give header A, item, item, header B, item. A header without a
        // date keeps grouping every later item under it.
        if (header == null || (header.dateTime != null && header.dateTime.year != item.dateTime.year)) {
          header = new TransactionItem(transaction, true, res);
          items.add(header);
        }

        items.add(item);
      }
    }

    // setValue must be called on the main thread, so both setters must run there.
    orderItems.setValue(items);
  }

  public final void setFundOrders(List<FundOrder> orders) {
    this.fundOrders = orders;

    List<TransactionItem> items = null;
    TransactionItem header = null;
    if (fundOrders != null) {
      lastUpdated = System.currentTimeMillis();
      Resources res = getApplication().getResources();

      items = new ArrayList<>();
      for (FundOrder order : fundOrders) {
        // The current fundAsset is read here at call time, so it should be set before
        // setFundOrders runs. Header rows are built without it.
        TransactionItem item = new TransactionItem(order, fundAsset, false, res);

        // Unlike setTransactions, a missing date on either the item or the header keeps the
        // current header instead of starting a new one.
        if (header == null || (item.dateTime != null && header.dateTime != null && header.dateTime.year != item.dateTime.year)) {
          header = new TransactionItem(order, null, true, res);
          items.add(header);
        }

        items.add(item);
      }
    }

    orderItems.setValue(items);
  }
}
