package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes a list response through unchanged; an empty body is posted as an empty list and a failure posts
 * null.
 */
public final class ListForwardCallback<DataType> extends ApiCallback {
    public final MutableLiveData<List<DataType>> result;

    @Override
    public final void onSuccess(Object response) {
        List<DataType> items = (List<DataType>) response;
        if(items!=null)
            result.postValue(items);
        else
            result.postValue(new ArrayList<>());
    }

    /**
     * The caller owns the result LiveData and observes it for this single request.
     */
    public ListForwardCallback(Context context, MutableLiveData<List<DataType>> result) {
        super(context);
        this.result = result;
    }

    @Override
    public final void onFailure() {
        result.postValue(null);
    }
}
