/*
 * Publishes a TopFund response into the given LiveData; an empty body and a failed call both post
 * null, so observers cannot tell these two outcomes apart.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

import com.calralix.daran.core.model.TopFund;

public final class TopFundCallback extends ApiCallback {
    public final MutableLiveData<TopFund> result;

    @Override
    public final void onSuccess(Object response) {
        TopFund fund = (TopFund) response;
        if (fund != null) {
            result.postValue(fund);
        } else {
            result.postValue(null);
        }
    }

    @Override
    public final void onFailure() {
        result.postValue(null);
    }

    public TopFundCallback(Context context, MutableLiveData<TopFund> result) {
        super(context);
        this.result = result;
    }
}
