package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards a list response unchanged; an empty body posts an empty list, and a failure posts null.
 */
public final class PassThroughListCallback<DataType> extends ApiCallback {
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
     * The result LiveData is owned by the caller and written once per call.
     */
    public PassThroughListCallback(Context context, MutableLiveData<List<DataType>> result) {
        super(context);
        this.result = result;
    }

    @Override
    public final void onFailure() {
        result.postValue(null);
    }
}
