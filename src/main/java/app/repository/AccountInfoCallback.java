/*
 * Connects an ApiCallback to a LiveData: the AccountInfo received, or null on failure, is posted
 * to the given MutableLiveData.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

import com.calralix.daran.core.model.AccountInfo;

/**
 * Posts the AccountInfo as received; a failure or an empty body posts null.
 */
public final class AccountInfoCallback extends ApiCallback<AccountInfo> {
    public final MutableLiveData<AccountInfo> result;

    public AccountInfoCallback(Context context, MutableLiveData<AccountInfo> result) {
        super(context);
        this.result = result;
    }

    @Override
    public final void onSuccess(AccountInfo value) {
        // postValue lets this callback run on any thread, and observers get the value on the main
        // thread. A null body is passed on unchanged.
        result.postValue(value);
    }

    @Override
    public final void onFailure() {
        result.postValue(null);
    }
}
