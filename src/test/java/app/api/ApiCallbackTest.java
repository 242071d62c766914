/*
 * Robolectric tests of how ApiCallback handles each outcome, against TestBackend started once for
 * the class. Each test enqueues a request with a Probe, whose onSuccess or onFailure posts "ok" or
 * "failed" to a LiveData that TestBackend.await waits on. The test then checks that outcome and
 * the toast ApiCallback showed: the server's own message, server_error, access_error with a
 * logout, or network_error.
 */
package app.api;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.main.CursorConverter;

import backend.TestBackend;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.app.LoginActivity;
import com.calralix.daran.core.model.AppConfig;
import com.calralix.daran.core.model.Auth;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** ApiCallback's rules against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest
{
    /** Posts "ok" or "failed" once the callback has decided. */
    static final class Probe<T> extends ApiCallback<T>
    {
        final MutableLiveData<String> outcome = new MutableLiveData<>();
        /**
         * Set only on success; it stays null after a failure.
         */
        T value;

        Probe() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void onSuccess(T value) {
            this.value = value;
            outcome.setValue("ok");
        }

        @Override
        public void onFailure() {
            outcome.setValue("failed");
        }
    }

    /** Sends a raw body to the sign-in route. */
    interface RawLogin
    {
        /**
         * Takes a raw RequestBody, so a test can send malformed JSON that the typed app APIs would
         * never produce.
         */
        @POST("generics/v1/authentication/users/login")
        Call<ApiResponse<Object>> login(@Body RequestBody body);
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * Points at any base URL and posts callbacks to the main looper, so ApiCallback shows toasts
     * and sets LiveData on the main thread.
     */
    private static RawLogin raw(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build().create(RawLogin.class);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void successHandsOnTheResult() {
        Probe<AppConfig> probe = new Probe<>();
        ((ConfigurationApi) ConfigurationService.INSTANCE.service).getAppConfig(0).enqueue(probe);
        assertEquals("ok", TestBackend.await(probe.outcome));
        assertNotNull(probe.value);
    }

    @Test
    public void serverMessageIsShown() {
        // The backend refuses 09120000999 with a message of its own, and ApiCallback shows that
        // text unchanged.
        Probe<Boolean> probe = new Probe<>();
        ((AuthApi) AuthService.getInstance().service).sendLoginCode("09120000999").enqueue(probe);
        assertEquals("failed", TestBackend.await(probe.outcome));
        assertEquals("این شماره ثبت نام نکرده است", toast());
    }

    @Test
    public void serverErrorShowsTheServerErrorText() {
        Probe<Object> probe = new Probe<>();
        // TestBackend.start returns its base URL. The body "{" is not valid JSON, so the call
        // fails on the server and only the generic server_error text is expected.
        raw(TestBackend.start()).login(RequestBody.create(MediaType.get("application/json"), "{")).enqueue(probe);
        assertEquals("failed", TestBackend.await(probe.outcome));
        assertEquals(app.getString(R.string.server_error), toast());
    }

    @Test
    public void unauthorizedLogsOut() {
        BaseService.cache = CursorConverter.ZERO_KIND;
        Auth auth = new Auth();
        // An expired token gets an unauthorized answer. ApiCallback responds by clearing Auth,
        // starting LoginActivity and showing access_error.
        auth.jwtToken = "expired";
        auth.save(app);
        Probe<Object> probe = new Probe<>();
        ((AuthApi) AuthService.getInstance().service).getUserInformation(null).enqueue(probe);
        assertEquals("failed", TestBackend.await(probe.outcome));
        assertNull(Auth.getInstance());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(app.getString(R.string.access_error), toast());
    }

    @Test
    public void networkFailureShowsTheNetworkErrorText() {
        Probe<Object> probe = new Probe<>();
        // Nothing listens on port 1 of the loopback address, so the call fails with no response
        // and network_error is expected.
        raw("http://127.0.0.1:1/").login(RequestBody.create(MediaType.get("application/json"), "{}")).enqueue(probe);
        assertEquals("failed", TestBackend.await(probe.outcome));
        assertEquals(app.getString(R.string.network_error), toast());
    }
}
