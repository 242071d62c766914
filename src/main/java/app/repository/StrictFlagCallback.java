/*
 * Posts a Boolean result onto the given LiveData, with a null body treated as false. The LiveData
 * holds true only for an explicit true from the server, and null only after onFailure, that is,
 * when the call did not succeed.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

public final class StrictFlagCallback extends ApiCallback<Boolean> {
    public final MutableLiveData<Boolean> result;

    public StrictFlagCallback(Context context, MutableLiveData<Boolean> result) {
        super(context);
        this.result = result;
    }

    @Override
    public final void onFailure() {
        this.result.postValue(null);
    }

    @Override
    public final void onSuccess(Boolean bool) {
        this.result.postValue(Boolean.valueOf(bool != null && bool.booleanValue()));
    }
}
