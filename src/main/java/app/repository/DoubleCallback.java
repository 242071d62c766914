package app.repository;

import android.content.Context;

import androidx.lifecycle.q_2;

import app.api.ApiCallback;

/**
 * Delivers the credit value; null means either an empty body or a failed call.
 */
public final class DoubleCallback extends ApiCallback {
    public final q_2<Double> result;

    @Override
    public final void onSuccess(Object response) {
        Double value = (Double) response;
        if(value!=null)
            result.k(value);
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
    public DoubleCallback(Context context, q_2<Double> result) {
        super(context);
        this.result = result;
    }
}
