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
