package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards a list response unchanged; an empty body posts an empty list, and a failure posts null.
 */
public final class ListCallback<DataType> extends ApiCallback {
    public final MutableLiveData<List<DataType>> result;

    @Override
    public final void onSuccess(Object response) {
        List<DataType> items = (List<DataType>) response;
        if(items!=null)
            result.postValue(items);
        else
            result.postValue(new ArrayList<>());
    }

    @Override
    public final void onFailure() {
        result.postValue(null);
    }

    /**
     * The caller owns the result LiveData.
     */
    public ListCallback(Context context, MutableLiveData<List<DataType>> result) {
        super(context);
        this.result = result;
    }
}
