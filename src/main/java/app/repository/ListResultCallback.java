/*
 * Posts a list response onto the caller's LiveData, generic over the element type. A failed call
 * posts null, while a successful call always posts a list. Observers can therefore treat null as
 * failure, and any list, including an empty one, as success.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

import java.util.ArrayList;
import java.util.List;

public final class ListResultCallback<T> extends ApiCallback<List<T>> {
    public final MutableLiveData<List<T>> result;

    public ListResultCallback(Context context, MutableLiveData<List<T>> result) {
        super(context);
        this.result = result;
    }

    @Override
    public final void onFailure() {
        this.result.postValue(null);
    }

    @Override
    public final void onSuccess(List<T> list) {
        if (list != null) {
            this.result.postValue(list);
        } else {
            // A null body is posted as an empty list.
            this.result.postValue(new ArrayList<>());
        }
    }
}
