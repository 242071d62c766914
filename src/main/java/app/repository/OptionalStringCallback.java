package app.repository;

import android.content.Context;

import androidx.lifecycle.q_2;

import app.api.ApiCallback;

/**
 * Posts null both for an empty body and for a failure.
 */
public final class OptionalStringCallback extends ApiCallback {
    public final q_2<String> result;

    @Override
    public final void onSuccess(Object response) {
        String text = (String) response;
        if(text!=null)
            result.k(text);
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
    public OptionalStringCallback(Context context, q_2<String> result) {
        super(context);
        this.result = result;
    }
}
