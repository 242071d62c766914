package app.repository;

import android.content.Context;

import androidx.lifecycle.q_2;

import app.api.ApiCallback;

import com.calralix.daran.core.model.UserFundInfo;

/**
 * Delivers the user fund info; observers cannot tell a failed request from an empty body, since
 * both post null.
 */
public final class UserFundInfoCallback extends ApiCallback {
    public final q_2<UserFundInfo> result;

    @Override
    public final void onSuccess(Object response) {
        UserFundInfo info = (UserFundInfo) response;
        if (info != null) {
            result.k(info);
        } else {
            result.k(null);
        }
    }

    @Override
    public final void onFailure() {
        result.k(null);
    }

    /**
     * The result LiveData is created by the caller and filled only by this callback.
     */
    public UserFundInfoCallback(Context context, q_2<UserFundInfo> result) {
        super(context);
        this.result = result;
    }
}
