/*
 * Receives a String response and posts it on the caller's LiveData. A non-null string is posted as
 * is, and an empty string is not treated specially. A null body and a failed call both post null,
 * so null is the only sign of no result.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

public final class NullableStringCallback extends ApiCallback<String> {
    public final MutableLiveData<String> result;

    public NullableStringCallback(Context context, MutableLiveData<String> result) {
        super(context);
        this.result = result;
    }

    @Override
    public final void onFailure() {
        this.result.postValue(null);
    }

    @Override
    public final void onSuccess(String str) {
        if (str != null) {
            this.result.postValue(str);
        } else {
            this.result.postValue(null);
        }
    }
}
