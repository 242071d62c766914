/*
 * Posts a Boolean API result onto the caller's LiveData. A missing body becomes false, so the
 * value is true only for an explicit true. Null is posted only when the call fails, which lets
 * observers tell a failure apart from a negative answer.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

public final class BooleanFlagCallback extends ApiCallback<Boolean> {
    public final MutableLiveData<Boolean> result;

    public BooleanFlagCallback(Context context, MutableLiveData<Boolean> result) {
        super(context);
        this.result = result;
    }

    @Override
    public final void onFailure() {
        this.result.postValue(null);
    }

    @Override
    public final void onSuccess(Boolean bool) {
        if (bool == null || !bool.booleanValue()) {
            this.result.postValue(Boolean.FALSE);
        } else {
            this.result.postValue(Boolean.TRUE);
        }
    }
}
