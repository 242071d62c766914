package app.repository;

import android.content.Context;

import androidx.lifecycle.q_2;

import com.calralix.daran.core.model.FundRank;

import app.api.ApiCallback;

/**
 * Delivers the fund returns; null covers both an empty body and a failed request.
 */
public final class FundRankCallback extends ApiCallback {
    public final q_2<FundRank> result;

    @Override
    public final void onSuccess(Object response) {
        FundRank rank = (FundRank) response;
        if(rank!=null)
            result.k(rank);
        else
            result.k(null);
    }

    @Override
    public final void onFailure() {
        result.k(null);
    }

    /**
     * The result LiveData is owned by the caller of getFundRank.
     */
    public FundRankCallback(Context context, q_2<FundRank> result) {
        super(context);
        this.result = result;
    }
}
