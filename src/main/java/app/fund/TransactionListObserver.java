package app.fund;

import androidx.lifecycle.Observer;

import com.calralix.daran.core.model.Transaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the advisory payments and shows them together with the report invoices loaded first;
 * when both loads failed the list shows its error state.
 */
public final class TransactionListObserver implements Observer<List<Transaction>> {
    public final FundOrdersViewModel viewModel;
    public final List<Transaction> invoices;

    public TransactionListObserver(FundOrdersViewModel viewModel, List<Transaction> invoices) {
        this.viewModel = viewModel;
        this.invoices = invoices;
    }

    @Override
    public void onChanged(List<Transaction> payments) {
        if (invoices == null && payments == null) {
            viewModel.setTransactions(null);
            return;
        }
        List<Transaction> all = new ArrayList<>();
        if (invoices != null) all.addAll(invoices);
        if (payments != null) all.addAll(payments);
        viewModel.setTransactions(all);
    }
}
