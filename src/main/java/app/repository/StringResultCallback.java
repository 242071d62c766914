/*
 * Posts the String answer of TransactionRepository.sendAppointment and turns a null body into the
 * empty string, so null reaches observers only when the call failed.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

public final class StringResultCallback extends ApiCallback {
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

    public StringResultCallback(Context context, MutableLiveData<String> result) {
        super(context);
        this.result = result;
    }
}
