/*
 * Turns the response of an authentication call into an Auth and posts it on the given LiveData. A
 * String body is treated as an access token and a Map body as the fields of an Auth. Both kinds
 * are handed to AuthRepository, which returns null when no JWT can be built. A failure or any
 * other body type posts null.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;
import com.calralix.daran.core.model.Auth;
import com.calralix.daran.core.model.request.AuthInfo;

import java.util.Map;

public final class AuthCallback extends ApiCallback<Object> {
    public final AuthInfo authInfo;
    public final AuthRepository repository;
    public final MutableLiveData<Auth> result;

    public AuthCallback(AuthRepository authRepository, Context context, AuthInfo authInfo2, MutableLiveData<Auth> result) {
        super(context);
        this.repository = authRepository;
        this.authInfo = authInfo2;
        this.result = result;
    }

    @Override
    public final void onFailure() {
        this.result.postValue(null);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The body is typed as Object because the server may return either a bare token string or
        // a map of fields; checking String before Map sends each kind to its own builder.
        if (obj instanceof String) {
            this.result.postValue(AuthRepository.authWithToken(this.repository, this.authInfo, (String) obj));
        } else if (obj instanceof Map) {
            this.result.postValue(AuthRepository.authWithMap(this.repository, this.authInfo, (Map) obj));
        } else {
            this.result.postValue(null);
        }
    }
}
