/*
 * Publishes a FundRank response into the given LiveData and posts null both for an empty body and
 * for a failed call; its handling matches FundRankCallback step for step.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

import com.calralix.daran.core.model.FundRank;

public final class OptionalFundRankCallback extends ApiCallback {
    public final MutableLiveData<FundRank> result;

    @Override
    public final void onSuccess(Object response) {
        FundRank rank = (FundRank) response;
        if(rank!=null)
            result.postValue(rank);
        else
            result.postValue(null);
    }

    @Override
    public final void onFailure() {
        result.postValue(null);
    }

    public OptionalFundRankCallback(Context context, MutableLiveData<FundRank> result) {
        super(context);
        this.result = result;
    }
}
