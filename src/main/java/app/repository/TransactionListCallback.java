package app.repository;

import android.content.Context;

import androidx.fragment.app.a_2;
import androidx.lifecycle.q_2;

import app.api.ApiCallback;

import com.calralix.daran.core.model.Transaction;

import java.util.Collections;
import java.util.List;

/**
 * Expects a single Transaction and publishes it as an immutable one-item list; an empty body goes
 * through a_2.b.
 */
public final class TransactionListCallback extends ApiCallback {
    public final q_2<List<Transaction>> result;

    @Override
    public final void onSuccess(Object response) {
        Transaction transaction = (Transaction) response;
        if(transaction!=null)
            result.k(Collections.singletonList(transaction));
        else
            a_2.b(result);
    }

    @Override
    public final void onFailure() {
        result.k(null);
    }

    /**
     * The result LiveData is owned by the caller.
     */
    public TransactionListCallback(Context context, q_2<List<Transaction>> result) {
        super(context);
        this.result = result;
    }
}
