/*
 * Publishes a UserFundInfo response into the given LiveData; a null body and a failed call both
 * post null, so an observer reads null as no fund information, whatever the reason.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

import com.calralix.daran.core.model.UserFundInfo;

public final class UserFundInfoCallback extends ApiCallback {
    public final MutableLiveData<UserFundInfo> result;

    @Override
    public final void onSuccess(Object response) {
        UserFundInfo info = (UserFundInfo) response;
        if (info != null) {
            result.postValue(info);
        } else {
            result.postValue(null);
        }
    }

    @Override
    public final void onFailure() {
        result.postValue(null);
    }

    public UserFundInfoCallback(Context context, MutableLiveData<UserFundInfo> result) {
        super(context);
        this.result = result;
    }
}
