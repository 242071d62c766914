/*
 * Publishes the prediction graphs fetched by PlanTargetRepository.getPrediction into the caller's
 * LiveData; an empty body and a failed call both post null, so observers treat null as no
 * prediction.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

import com.calralix.daran.core.model.Prediction;

public final class PredictionCallback extends ApiCallback {
    public final MutableLiveData<Prediction> result;

    @Override
    public final void onSuccess(Object response) {
        Prediction prediction = (Prediction) response;
        if(prediction!=null)
            result.postValue(prediction);
        else
            result.postValue(null);
    }

    @Override
    public final void onFailure() {
        result.postValue(null);
    }

    public PredictionCallback(Context context, MutableLiveData<Prediction> result) {
        super(context);
        this.result = result;
    }
}
