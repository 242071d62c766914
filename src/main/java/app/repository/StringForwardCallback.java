/*
 * Posts the response cast to String with no null check, so a null body is posted as null, the same
 * value a failed call posts.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

public final class StringForwardCallback extends ApiCallback {
    public final MutableLiveData<String> result;

    @Override
    public final void onSuccess(Object response) {
        String text = (String) response;
        result.postValue(text);
    }

    @Override
    public final void onFailure() {
        result.postValue(null);
    }

    public StringForwardCallback(Context context, MutableLiveData<String> result) {
        super(context);
        this.result = result;
    }
}
