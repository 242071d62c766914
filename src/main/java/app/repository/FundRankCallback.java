/*
 * Publishes the FundRank fetched by PlanTargetRepository.getFundRank into the caller's LiveData.
 * Both a null body and a failure post null, so observers treat null as no rank available.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.core.model.FundRank;

import app.api.ApiCallback;

public final class FundRankCallback extends ApiCallback {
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

    public FundRankCallback(Context context, MutableLiveData<FundRank> result) {
        super(context);
        this.result = result;
    }
}
