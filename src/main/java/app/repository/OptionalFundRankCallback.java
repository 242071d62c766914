package app.repository;

import android.content.Context;

import androidx.lifecycle.q_2;

import app.api.ApiCallback;

import com.calralix.daran.core.model.FundRank;

/**
 * Delivers an optional fund rank; an empty body and a failed call both post null.
 */
public final class OptionalFundRankCallback extends ApiCallback {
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
     * The result LiveData is owned by the caller.
     */
    public OptionalFundRankCallback(Context context, q_2<FundRank> result) {
        super(context);
        this.result = result;
    }
}
