package app.repository;

import android.content.Context;

import androidx.lifecycle.q_2;

import app.api.ApiCallback;

import com.calralix.daran.core.model.Prediction;

/**
 * Delivers the prediction graphs; observers receive null both for an empty body and for a failure.
 */
public final class PredictionCallback extends ApiCallback {
    public final q_2<Prediction> result;

    @Override
    public final void onSuccess(Object response) {
        Prediction prediction = (Prediction) response;
        if(prediction!=null)
            result.k(prediction);
        else
            result.k(null);
    }

    @Override
    public final void onFailure() {
        result.k(null);
    }

    /**
     * The result LiveData is owned by the caller of getPrediction.
     */
    public PredictionCallback(Context context, q_2<Prediction> result) {
        super(context);
        this.result = result;
    }
}
