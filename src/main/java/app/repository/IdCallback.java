/*
 * Receives an ID response and posts it on the LiveData supplied by the caller. A non-null body is
 * posted as is. A null body and a failed call both post null, so null is the single signal that no
 * ID was obtained.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;
import com.calralix.daran.core.model.ID;

public final class IdCallback extends ApiCallback<ID> {
    public final MutableLiveData<ID> result;

    public IdCallback(Context context, MutableLiveData<ID> result) {
        super(context);
        this.result = result;
    }

    @Override
    public final void onFailure() {
        this.result.postValue(null);
    }

    @Override
    public final void onSuccess(ID id) {
        if (id != null) {
            this.result.postValue(id);
        } else {
            this.result.postValue(null);
        }
    }
}
