package app.repository;

import android.content.Context;

import androidx.fragment.app.a_2;
import androidx.lifecycle.q_2;

import app.api.ApiCallback;

import com.calralix.daran.core.model.Transaction;

import java.util.List;

/**
 * Delivers the payment list; an empty body goes through a_2.b, and a failure posts null.
 */
public final class TransactionsCallback extends ApiCallback {
    public final q_2<List<Transaction>> result;

    @Override
    public final void onSuccess(Object response) {
        List<Transaction> transactions = (List<Transaction>) response;
        if(transactions!=null)
            result.k(transactions);
        else
            a_2.b(result);
    }

    @Override
    public final void onFailure() {
        result.k(null);
    }

    /**
     * The result LiveData is created by the caller and filled only by this callback.
     */
    public TransactionsCallback(Context context, q_2<List<Transaction>> result) {
        super(context);
        this.result = result;
    }
}
