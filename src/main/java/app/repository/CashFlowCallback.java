/*
 * Connects the FinancialSituation request to a MutableLiveData, posting whatever body arrives on
 * success and null on failure.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

import com.calralix.daran.core.model.FinancialSituation;

/**
 * Posts the FinancialSituation as received; a failure or an empty body posts null.
 */
public final class CashFlowCallback extends ApiCallback<FinancialSituation> {
    public final MutableLiveData<FinancialSituation> result;

    public CashFlowCallback(Context context, MutableLiveData<FinancialSituation> result) {
        super(context);
        this.result = result;
    }

    @Override
    public final void onSuccess(FinancialSituation value) {
        // A null body is posted as null, so observers cannot tell it apart from a failed request.
        result.postValue(value);
    }

    @Override
    public final void onFailure() {
        result.postValue(null);
    }
}
