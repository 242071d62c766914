/*
 * Posts a String response and replaces a null body with the empty string, so null reaches
 * observers only when the call failed.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

public final class NonEmptyStringCallback extends ApiCallback {
    public final MutableLiveData<String> result;

    @Override
    public final void onSuccess(Object response) {
        // The cast throws ClassCastException if the body is not a String.
        String text = (String) response;
        if(text!=null)
            result.postValue(text);
        else
            result.postValue("");
    }

    @Override
    public final void onFailure() {
        result.postValue(null);
    }

    public NonEmptyStringCallback(Context context, MutableLiveData<String> result) {
        super(context);
        this.result = result;
    }
}
