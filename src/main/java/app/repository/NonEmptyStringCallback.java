package app.repository;

import android.content.Context;

import androidx.lifecycle.q_2;

import app.api.ApiCallback;

/**
 * An empty body is turned into "", and a failure into null, so observers get null only when the
 * call fails.
 */
public final class NonEmptyStringCallback extends ApiCallback {
    public final q_2<String> result;

    @Override
    public final void onSuccess(Object response) {
        String text = (String) response;
        if(text!=null)
            result.k(text);
        else
            result.k("");
    }

    @Override
    public final void onFailure() {
        result.k(null);
    }

    /**
     * The result LiveData is owned by the caller.
     */
    public NonEmptyStringCallback(Context context, q_2<String> result) {
        super(context);
        this.result = result;
    }
}
