package app.repository;

import android.content.Context;

import androidx.lifecycle.q_2;

import app.api.ApiCallback;
import com.calralix.daran.core.model.Auth;
import com.calralix.daran.core.model.request.AuthInfo;

import java.util.Map;

/**
 * Turns a login response into a saved Auth, accepting either a raw token string or a JSON map.
 */
public final class AuthCallback extends ApiCallback<Object> {
    public final AuthInfo authInfo;
    public final AuthRepository repository;
    public final q_2<Auth> result;

    public AuthCallback(AuthRepository authRepository, Context context, AuthInfo authInfo2, q_2<Auth> result) {
        super(context);
        this.repository = authRepository;
        this.authInfo = authInfo2;
        this.result = result;
    }

    @Override
    public final void onFailure() {
        this.result.k(null);
    }

    @Override
    public final void onSuccess(Object obj) {
        if (obj instanceof String) {
            this.result.k(AuthRepository.authWithToken(this.repository, this.authInfo, (String) obj));
        } else if (obj instanceof Map) {
            this.result.k(AuthRepository.authWithMap(this.repository, this.authInfo, (Map) obj));
        } else {
            this.result.k(null);
        }
    }
}
