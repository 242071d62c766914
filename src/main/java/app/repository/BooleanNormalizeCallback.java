package app.repository;

import android.content.Context;

import androidx.lifecycle.q_2;

import app.api.ApiCallback;

/**
 * Reduces the response to true or false on success; null means the call failed.
 */
public final class BooleanNormalizeCallback extends ApiCallback {
    public final q_2<Boolean> result;

    @Override
    public final void onSuccess(Object response) {
        Boolean flag = (Boolean) response;
        // An empty body counts as false, so only an explicit true posts true.
        if(flag != null && flag)
            result.k(true);
        else
            result.k(false);
    }

    @Override
    public final void onFailure() {
        result.k(null);
    }

    public BooleanNormalizeCallback(Context context, q_2<Boolean> result) {
        super(context);
        this.result = result;
    }
}
