/*
 * Forwards the Boolean result of a check to the LiveData given at construction. A non-null answer
 * is posted unchanged. A null body and a call failure both post null. That leaves three outcomes
 * that observers must handle before unboxing: true, false and null.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

public final class NullableCheckCallback extends ApiCallback<Boolean> {
    public final MutableLiveData<Boolean> result;

    public NullableCheckCallback(Context context, MutableLiveData<Boolean> result) {
        super(context);
        this.result = result;
    }

    @Override
    public final void onFailure() {
        this.result.postValue(null);
    }

    @Override
    public final void onSuccess(Boolean bool) {
        if (bool != null) {
            this.result.postValue(bool);
        } else {
            this.result.postValue(null);
        }
    }
}
