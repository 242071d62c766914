package app.repository;

import android.content.Context;

import androidx.fragment.app.a_2;
import androidx.lifecycle.q_2;

import app.api.ApiCallback;

import java.util.List;

/**
 * Forwards a list response unchanged; an empty body goes through a_2.b, and a failure posts null.
 */
public final class PassThroughListCallback<DataType> extends ApiCallback {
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
     * The result LiveData is owned by the caller and written once per call.
     */
    public PassThroughListCallback(Context context, q_2<List<DataType>> result) {
        super(context);
        this.result = result;
    }

    @Override
    public final void onFailure() {
        result.k(null);
    }
}
