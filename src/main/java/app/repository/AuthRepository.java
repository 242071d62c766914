/*
 * Builds and stores Auth objects from login responses and wraps auth-related API calls in
 * LiveData. authWithToken and authWithMap share one rule: an Auth is saved with the Application
 * only if initJWT yields a jwtToken. The request methods enqueue a call on the shared AuthApi
 * service and return a LiveData straight away. That LiveData is filled later and gets null on
 * failure.
 */
package app.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.core.model.Auth;
import com.calralix.daran.core.model.UserInfo;
import com.calralix.daran.core.model.request.AuthInfo;

import java.util.Map;

import app.api.ApiCallback;
import app.api.ApiResponse;
import app.api.AuthApi;
import app.api.AuthService;
import app.common2.AppUtils;
import retrofit2.Call;

public final class AuthRepository {
    /**
     * Filled lazily by getInstance; once set, the same repository and its Application are reused.
     */
    public static AuthRepository instance;
    public Application app;

    public AuthRepository(Application application) {
        this.app = application;
    }

    /**
     * An empty or null token returns null before an Auth is created. Otherwise the mobile number
     * and imei come from the request's AuthInfo, and the result is saved only if initJWT produced
     * a jwtToken.
     */
    public static Auth authWithToken(AuthRepository authRepository, AuthInfo authInfo, String str) {
        if (str == null || str.isEmpty()) {
            return null;
        }
        Auth auth = new Auth();
        auth.accessToken = str;
        auth.mobileNumber = authInfo.mobileNumber;
        auth.imei = authInfo.imei;
        auth.initJWT();
        if (auth.jwtToken == null) {
            return null;
        }
        auth.save(authRepository.app);
        return auth;
    }

    /**
     * Returns null if the map cannot be converted or carries no accessToken. The identity fields
     * from AuthInfo overwrite any values that came in the map, and this happens only after the JWT
     * check passes.
     */
    public static Auth authWithMap(AuthRepository authRepository, AuthInfo authInfo, Map map) {
        Auth auth = (Auth) AppUtils.convertMap(map, Auth.class);
        if (auth == null || auth.accessToken == null) {
            return null;
        }
        auth.initJWT();
        if (auth.jwtToken == null) {
            return null;
        }
        auth.mobileNumber = authInfo.mobileNumber;
        auth.imei = authInfo.imei;
        auth.save(authRepository.app);
        return auth;
    }

    /**
     * The Application passed in is used only on the first call; later calls return the existing
     * instance and ignore their argument.
     */
    public static AuthRepository getInstance(Application application) {
        if (instance == null) {
            instance = new AuthRepository(application);
        }
        return instance;
    }

    /**
     * Returns the LiveData at once. It later receives null on failure, on a body that is not a
     * Map, or when the map cannot be converted to UserInfo.
     */
    public final LiveData<UserInfo> fetchUserInfo() {
        MutableLiveData<UserInfo> result = new MutableLiveData<>();
        ((AuthApi) AuthService.getInstance().service).getUserInformation((String) null).enqueue(new ApiCallback<Object>(this.app) {
            @Override
            public final void onFailure() {
                result.postValue(null);
            }

            @Override
            public final void onSuccess(Object obj) {
                if (obj instanceof Map) {
                    UserInfo userInfo = (UserInfo) AppUtils.convertMap((Map) obj, UserInfo.class);
                    if (userInfo != null) {
                        result.postValue(userInfo);
                        return;
                    }
                }
                result.postValue(null);
            }
        });
        return result;
    }

    /**
     * The value of i selects which code is sent to str: 0 login, 1 register, 2 forgot password, 3
     * edit number.
     */
    public final LiveData<Boolean> requestVerification(int i, String str) {
        Call<ApiResponse<Boolean>> call;
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        if (i == 0) {
            call = ((AuthApi) AuthService.getInstance().service).sendLoginCode(str);
        } else if (i == 1) {
            call = ((AuthApi) AuthService.getInstance().service).sendRegisterCode(str);
        } else if (i == 2) {
            call = ((AuthApi) AuthService.getInstance().service).sendForgotPasswordCode(str);
        } else if (i != 3) {
            // Any value outside 0 to 3 throws before a call is created or enqueued.
            throw new IllegalArgumentException();
        } else {
            call = ((AuthApi) AuthService.getInstance().service).sendEditNumberCode(str);
        }
        call.enqueue(new ApiCallback(this.app) {
            @Override
            public final void onFailure() {
                result.postValue(null);
            }

            @Override
            public final void onSuccess(Object obj) {
                Boolean bool = (Boolean) obj;
                // A null body counts as false, so the LiveData holds null only when the call
                // failed.
                result.postValue(Boolean.valueOf(bool != null && bool.booleanValue()));
            }
        });
        return result;
    }
}
