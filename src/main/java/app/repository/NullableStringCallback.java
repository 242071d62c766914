package app.repository;

import android.content.Context;

import androidx.lifecycle.q_2;

import app.api.ApiCallback;

/**
 * Publishes a string response into result, with null for a failure or an empty body.
 */
public final class NullableStringCallback extends ApiCallback<String> {
    public final q_2<String> result;

    public NullableStringCallback(Context context, q_2<String> result) {
        super(context);
        this.result = result;
    }

    @Override
    public final void onFailure() {
        this.result.k(null);
    }

    @Override
    public final void onSuccess(String str) {
        if (str != null) {
            this.result.k(str);
        } else {
            this.result.k(null);
        }
    }
}
