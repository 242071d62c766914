/*
 * Posts a String response and replaces a null body with the empty string; only a failed call posts
 * null, so observers can tell an error from an empty answer.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

public final class TextCallback extends ApiCallback {
    public final MutableLiveData<String> result;

    @Override
    public final void onSuccess(Object response) {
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

    public TextCallback(Context context, MutableLiveData<String> result) {
        super(context);
        this.result = result;
    }
}
