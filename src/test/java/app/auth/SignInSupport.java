/*
 * Helpers that let the sign-in tests act on the screens as a user would and reach the backend
 * replacement directly. Each UI step is followed by running the main looper, and each wait goes
 * through until. until moves the looper's clock forward in 50 ms steps and fails after 10 s of
 * real time. The HTTP helpers post JSON to the address that TestBackend.start returns, so users
 * can be registered or signed in without the UI. Mobile numbers come from one shared counter, so
 * every call in a run gives a new number.
 */
package app.auth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.TestBackend;

/** Drives the sign-in screens against the backend replacement: taps, typing, waiting, a new user. */
final class SignInSupport {

    /**
     * Counter behind newMobile, seeded with System.nanoTime() % 10000 so that separate runs are
     * less likely to start from the same number; each call takes the next value.
     */
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 10000));

    private SignInSupport() {}

    /**
     * What the app's start does before the sign-in screens: the backend is up, the saved session
     * (none in a fresh test) is loaded, and the manifest's Picasso provider is installed.
     */
    static void start() {
        TestBackend.start();
        com.calralix.daran.core.model.Auth.load(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    /** A mobile number the backend has not seen. */
    static String newMobile() {
        // The counter is zero-padded to seven digits after the prefix: a value of 4321 gives
        // 09350004321.
        return String.format("0935%07d", NEXT.incrementAndGet());
    }

    /** Registers a user at the backend replacement, as the app's registration does. */
    static String registeredUser(String password) throws Exception {
        String auth = "generics/v1/authentication/users/";
        String mobile = newMobile();
        // Three calls in order: send a code, confirm it with the code the backend issued to get a
        // confirm key, then register with that key and the password.
        post(auth + "register-codes/send?mobileNumber=" + mobile, null);
        String key = result(post(auth + "registration-codes/confirm",
                "{\"mobileNumber\":\"" + mobile + "\",\"confirmCode\":\"" + TestBackend.lastCode(mobile) + "\"}"));
        post(auth + "registration", "{\"mobileNumber\":\"" + mobile + "\",\"confirmKey\":\"" + key + "\",\"password\":\"" + password + "\"}");
        return mobile;
    }

    /** Signs the user in at the backend and saves the session as the app does. */
    static void saveSession(String mobile, String password) throws Exception {
        String token = loginToken(mobile, password);
        com.calralix.daran.core.model.Auth auth = new com.calralix.daran.core.model.Auth();
        auth.mobileNumber = mobile;
        auth.jwtToken = token;
        // Written through Auth.save, the same store that Auth.load reads at start.
        auth.save(RuntimeEnvironment.getApplication());
    }

    /** The access token the backend gives for these credentials, or null when it refuses them. */
    static String loginToken(String mobile, String password) throws Exception {
        String json = post("generics/v1/authentication/users/login",
                "{\"mobileNumber\":\"" + mobile + "\",\"password\":\"" + password + "\"}");
        com.google.gson.JsonElement result = JsonParser.parseString(json).getAsJsonObject().get("result");
        // A missing or JSON-null result means the backend refused the credentials.
        if (result == null || result.isJsonNull()) return null;
        // A first sign-in from a device answers with the token object; its login code confirms it.
        if (result.isJsonObject()) {
            post("generics/v1/authentication/users/login-codes/confirm",
                    "{\"mobileNumber\":\"" + mobile + "\",\"confirmCode\":\"" + TestBackend.lastCode(mobile) + "\"}");
            result = result.getAsJsonObject().get("accessToken");
        }
        // At this point result holds a string that is itself JSON, so it is parsed a second time
        // to read access_token.
        return JsonParser.parseString(result.getAsString()).getAsJsonObject().get("access_token").getAsString();
    }

    private static String post(String path, String body) throws Exception {
        // The path is appended to the base address TestBackend.start returns; each request uses a
        // new HttpClient, and a null body is sent as an empty POST.
        HttpRequest request = HttpRequest.newBuilder(URI.create(TestBackend.start() + path))
                .POST(body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
                .header("Content-Type", "application/json").build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
    }

    private static String result(String json) {
        // Only for answers whose result is a plain string, such as the confirm key.
        return JsonParser.parseString(json).getAsJsonObject().get("result").getAsString();
    }

    /** Runs the main looper, with time passing, until the condition holds; fails after 10 s. */
    static void until(BooleanSupplier condition) {
        // The deadline is in real time, while each round moves the looper's clock 50 ms, so the
        // app's timers and posted work run between checks.
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked first, so one that already holds returns without idling.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 10 s");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The short real sleep gives background threads, such as network calls, time to
                // post their results to the looper.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The visible fragment on top of the activity's container. */
    static Fragment top(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Walks from the last added fragment backwards and returns the first visible one; returns
        // null when none is visible.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).isVisible()) return fragments.get(i);
        }
        return null;
    }

    /** Waits until the top fragment is of this type and returns it. */
    static <T extends Fragment> T showing(FragmentActivity activity, Class<T> type) {
        until(() -> type.isInstance(top(activity)));
        // top is read again after the wait, so the fragment returned is the one that met the
        // condition unless the stack changed in between.
        return type.cast(top(activity));
    }

    static void tap(View view) {
        view.performClick();
        // Running the looper after the click lets posted work and fragment changes finish before
        // the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types a code on the confirm screen's number pad, one key at a time. */
    static void keys(ConfirmCodeFragment screen, String digits) {
        for (char digit : digits.toCharArray()) {
            // Only digits are valid: each character picks its pad key by value, so '7' taps
            // keyViews[7].
            tap(screen.binding.numPad.keyViews[digit - '0']);
        }
    }

    static void type(TextView field, String text) {
        field.setText(text);
        // Setting the text fires the field's watchers, and idling runs whatever they post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app to start an activity and returns the intent it used. */
    static Intent started() {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each started activity is seen
        // only once; the one-slot array carries the intent out of the lambda.
        until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits for the activity the app starts next, then starts it as the system would. */
    static Activity next(Class<? extends Activity> type) {
        Intent intent = started();
        // The intent must target the expected class; otherwise the failure names the class that
        // was started.
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        // The activity is built from the app's own intent, so its extras arrive as they would on a
        // device.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
