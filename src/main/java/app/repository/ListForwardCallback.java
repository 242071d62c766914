package app.repository;

import android.content.Context;

import androidx.fragment.app.a_2;
import androidx.lifecycle.q_2;

import app.api.ApiCallback;

import java.util.List;

/**
 * Passes a list response through unchanged; an empty body is handed to a_2.b and a failure posts
 * null.
 */
public final class ListForwardCallback<DataType> extends ApiCallback {
    public final q_2<List<DataType>> result;

    @Override
    public final void onSuccess(Object response) {
        List<DataType> items = (List<DataType>) response;
        if(items!=null)
            result.k(items);
        else
            a_2.b(result);
    }

    /**
     * The caller owns the result LiveData and observes it for this single request.
     */
    public ListForwardCallback(Context context, q_2<List<DataType>> result) {
        super(context);
        this.result = result;
    }

    @Override
    public final void onFailure() {
        result.k(null);
    }
}
