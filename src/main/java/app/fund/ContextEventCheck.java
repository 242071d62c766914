package app.fund;

import androidx.lifecycle.Observer;

import app.auth.ConfirmCodeViewModel;
import app.common2.IndexListener;
import app.screens.SurveyFragment;
import app.screens.SurveyItem;
import app.ui.binding.SurveyItemBinding;

import com.calralix.daran.core.model.Transaction;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.List;

/* Left out with the message store's listener role, whose interface is in none of the recovered sources (its
   imports and the first commit's declaration):
import android.database.sqlite.SQLiteDatabase;
import callbacks.CursorCallbacks;
import query.FundQuery;
import storage.MessageDatabase;
public final class ContextEventCheck implements Observer, IndexListener, MessageDatabase.MessageListener, DeferredValue.Handler {
*/

/**
 * One object serves three callback roles; what first and second hold depends on which interface
 * method the caller invokes.
 */
@SuppressWarnings("all")
public final class ContextEventCheck implements Observer, IndexListener, Deferred.DeferredHandler {
  // Selects which of the two observer callbacks onChanged runs.
  public final int switching_field;
  public final Object first;
  public final Object second;

  /* Left out: the interface of this role (the message store's listener, with its event-store query) is in none
     of the recovered sources, and nothing hands this class on as one.
  @Override
  public final Object query(final Object database) {
    // True when at least one event is stored for the query's context.
    final Long contextId = (((MessageDatabase) first)).getContextId((SQLiteDatabase) database, (((FundQuery) second)));
    // Without a context id nothing can be stored for the query, so the events table is not queried
    // at all.
    return (contextId == null)
        ? Boolean.FALSE
        : (Boolean) (MessageDatabase
              .withCursor(
                  (((MessageDatabase) first)).getDatabase().rawQuery(
                      "SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{
                          contextId.toString()
                  }), CursorCallbacks.HAS_ROWS));
  }
  */

  /**
   * Forwards the same holder to first, then to second, always in that order.
   */
  @Override
  public final void handle(final Provider holder) {
    {
      ((((Deferred.DeferredHandler) first))).handle(holder);
      ((((Deferred.DeferredHandler) second))).handle(holder);
    }
  }

  @Override
  public final void onChanged(final Object result) {
    switch (switching_field) {
      case 0: {
        FundOrdersViewModel viewModel = ((FundOrdersViewModel) (first));
        List<Transaction> earlier = ((List<Transaction>) (second));
        List<Transaction> transactions = ((List<Transaction>) (result));

        // Both lists must be present to merge, with earlier items ahead of the new ones; if either
        // is null the view model is cleared.
        if (earlier != null && transactions != null) {
          List<Transaction> allItems = new ArrayList<Transaction>();
          allItems.addAll(earlier);
          allItems.addAll(transactions);
          viewModel.setTransactions(allItems);
        }
        else {
          // No items to show.
          viewModel.setTransactions(null);
        }
        break;
      }
      default: {
        ConfirmCodeViewModel viewModel = ((ConfirmCodeViewModel) (first));
        String message = ((String) (second));
        Boolean succeed = ((Boolean) (result));

        // Loading is cleared and resend disabled on both success and failure.
        viewModel.isLoading.setValue(Boolean.FALSE);
        viewModel.disableResend();

        if (succeed != null && succeed) {
          // Success.
          viewModel.startCountdown();
        }
        else {
          // A null result counts as failure and shows the message in the timer text.
          viewModel.timerText.setValue(message);
        }
      }
    }
  }

  public ContextEventCheck(Object first, Object second, int switching_field) {
    this.switching_field = switching_field;
    this.first = first;
    this.second = second;
  }

  /**
   * Writes the chosen index into the survey item at the position of this binding.
   */
  @Override
  public final void onIndexChanged(final int index) {
    {
      ((SurveyItem) ((SurveyFragment) (first)).getItem((((SurveyFragment) (first)).positionOf(((SurveyItemBinding) (second)))))).selectedIndex =
        index;
    }
  }
}
