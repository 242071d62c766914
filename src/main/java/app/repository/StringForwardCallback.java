package app.repository;

import android.content.Context;

import androidx.lifecycle.q_2;

import app.api.ApiCallback;

/**
 * Posts the response as received, so null means either an empty body or a failure.
 */
public final class StringForwardCallback extends ApiCallback {
    public final q_2<String> result;

    @Override
    public final void onSuccess(Object response) {
        String text = (String) response;
        result.k(text);
    }

    @Override
    public final void onFailure() {
        result.k(null);
    }

    /**
     * The result LiveData is owned by the caller.
     */
    public StringForwardCallback(Context context, q_2<String> result) {
        super(context);
        this.result = result;
    }
}
