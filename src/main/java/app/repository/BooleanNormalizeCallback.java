/*
 * Posts true only when the body is Boolean.TRUE; a null or false body posts false, and a failed
 * call posts null.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

public final class BooleanNormalizeCallback extends ApiCallback {
    public final MutableLiveData<Boolean> result;

    @Override
    public final void onSuccess(Object response) {
        Boolean flag = (Boolean) response;
        // The null check runs first so that unboxing a null body cannot throw.
        if(flag != null && flag)
            result.postValue(true);
        else
            result.postValue(false);
    }

    @Override
    public final void onFailure() {
        result.postValue(null);
    }

    public BooleanNormalizeCallback(Context context, MutableLiveData<Boolean> result) {
        super(context);
        this.result = result;
    }
}
