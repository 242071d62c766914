/*
 * Publishes the payment list fetched by TransactionRepository.getTransactions into the caller's
 * LiveData.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

import com.calralix.daran.core.model.Transaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivers the payment list; an empty body posts an empty list, and a failure posts null.
 */
public final class TransactionsCallback extends ApiCallback {
    public final MutableLiveData<List<Transaction>> result;

    @Override
    public final void onSuccess(Object response) {
        // The list object from the response is posted as is, so observers receive that same list.
        List<Transaction> transactions = (List<Transaction>) response;
        if(transactions!=null)
            result.postValue(transactions);
        else
            result.postValue(new ArrayList<>());
    }

    @Override
    public final void onFailure() {
        // Null is reserved for errors, since a null body already becomes an empty list.
        result.postValue(null);
    }

    public TransactionsCallback(Context context, MutableLiveData<List<Transaction>> result) {
        super(context);
        this.result = result;
    }
}
