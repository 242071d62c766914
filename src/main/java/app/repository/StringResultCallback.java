package app.repository;

import android.content.Context;

import androidx.lifecycle.q_2;

import app.api.ApiCallback;

/**
 * An empty body becomes "", while a failure becomes null, so observers can tell the two apart.
 */
public final class StringResultCallback extends ApiCallback {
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
    public StringResultCallback(Context context, q_2<String> result) {
        super(context);
        this.result = result;
    }
}
