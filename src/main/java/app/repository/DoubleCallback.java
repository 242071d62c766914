/*
 * Posts the Double returned by the credits request in PlanTargetRepository.getDoubleValue; a null
 * body and a failed call both post null, so null alone does not show which one happened.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

public final class DoubleCallback extends ApiCallback {
    public final MutableLiveData<Double> result;

    @Override
    public final void onSuccess(Object response) {
        Double value = (Double) response;
        if(value!=null)
            result.postValue(value);
        else
            result.postValue(null);
    }

    @Override
    public final void onFailure() {
        result.postValue(null);
    }

    public DoubleCallback(Context context, MutableLiveData<Double> result) {
        super(context);
        this.result = result;
    }
}
