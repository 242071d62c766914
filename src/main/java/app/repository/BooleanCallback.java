package app.repository;

import android.content.Context;

import androidx.lifecycle.q_2;

import app.api.ApiCallback;

/**
 * An empty body is read as false, while a failure is posted as null.
 */
public final class BooleanCallback extends ApiCallback {
    public final q_2<Boolean> result;

    @Override
    public final void onSuccess(Object response) {
        Boolean flag = (Boolean) response;
        if(flag!=null)
            result.k(flag);
        else
            result.k(false);
    }

    @Override
    public final void onFailure() {
        result.k(null);
    }

    /**
     * The result LiveData is owned by the caller.
     */
    public BooleanCallback(Context context, q_2<Boolean> result) {
        super(context);
        this.result = result;
    }
}
