/*
 * Posts a Boolean response as is and turns a null body into false; only a failed call posts null,
 * so observers can tell a failure from a negative answer.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

public final class BooleanCallback extends ApiCallback {
    public final MutableLiveData<Boolean> result;

    @Override
    public final void onSuccess(Object response) {
        Boolean flag = (Boolean) response;
        if(flag!=null)
            result.postValue(flag);
        else
            result.postValue(false);
    }

    @Override
    public final void onFailure() {
        result.postValue(null);
    }

    public BooleanCallback(Context context, MutableLiveData<Boolean> result) {
        super(context);
        this.result = result;
    }
}
