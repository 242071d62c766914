package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

import com.calralix.daran.core.model.Transaction;

import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

/**
 * Expects a single Transaction and publishes it as an immutable one-item list; an empty body goes
 * as an empty list.
 */
public final class TransactionListCallback extends ApiCallback {
    public final MutableLiveData<List<Transaction>> result;

    @Override
    public final void onSuccess(Object response) {
        Transaction transaction = (Transaction) response;
        if(transaction!=null)
            result.postValue(Collections.singletonList(transaction));
        else
            result.postValue(new ArrayList<>());
    }

    @Override
    public final void onFailure() {
        result.postValue(null);
    }

    /**
     * The result LiveData is owned by the caller.
     */
    public TransactionListCallback(Context context, MutableLiveData<List<Transaction>> result) {
        super(context);
        this.result = result;
    }
}
