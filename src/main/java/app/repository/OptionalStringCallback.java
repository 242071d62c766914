/*
 * Forwards a String response to the given LiveData; a null body and a failed call both post null,
 * so unlike NonEmptyStringCallback an observer cannot separate an empty answer from an error.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

public final class OptionalStringCallback extends ApiCallback {
    public final MutableLiveData<String> result;

    @Override
    public final void onSuccess(Object response) {
        String text = (String) response;
        if(text!=null)
            result.postValue(text);
        else
            result.postValue(null);
    }

    @Override
    public final void onFailure() {
        result.postValue(null);
    }

    public OptionalStringCallback(Context context, MutableLiveData<String> result) {
        super(context);
        this.result = result;
    }
}
