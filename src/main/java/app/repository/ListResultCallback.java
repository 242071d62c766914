package app.repository;

import android.content.Context;

import androidx.fragment.app.a_2;
import androidx.lifecycle.q_2;

import app.api.ApiCallback;

import java.util.List;

/**
 * Publishes a list response into result, with null on failure.
 */
public final class ListResultCallback<T> extends ApiCallback<List<T>> {
    public final q_2<List<T>> result;

    public ListResultCallback(Context context, q_2<List<T>> result) {
        super(context);
        this.result = result;
    }

    @Override
    public final void onFailure() {
        this.result.k(null);
    }

    @Override
    public final void onSuccess(List<T> list) {
        if (list != null) {
            this.result.k(list);
        } else {
            // A null body is passed to a_2.b instead of being published directly.
            a_2.b(this.result);
        }
    }
}
