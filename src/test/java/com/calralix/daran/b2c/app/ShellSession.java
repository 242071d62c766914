/*
 * Signs a fresh test user in at the backend replacement and pumps the main looper for the shell
 * and profile tests. signIn walks the three registration calls in order (send a code, confirm it
 * for a key, register for a token) and then stores the session through Auth, so screens opened
 * afterwards start signed in. waitUntil and settle repeatedly idle the Robolectric main looper,
 * the first until a condition holds and the second until no OkHttp call thread is left. top idles
 * once and then reads the fragment in the activity's container.
 */
package com.calralix.daran.b2c.app;

import static app.plan.PlanTestSupport.call;
import static app.plan.PlanTestSupport.result;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.Auth;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.time.Instant;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.TestBackend;

/** Test helpers for the shell and profile tests: a signed-in user at the backend replacement. */
public final class ShellSession {
    /**
     * Shared by every signIn in this JVM, so each call gets a different mobile number; seeding
     * from the clock also varies the numbers between runs.
     */
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 9000));

    private ShellSession() {}

    /**
     * Registers a new user at the backend replacement and saves the session as the app does. Also
     * starts Picasso's provider, which Robolectric does not start from the manifest.
     */
    public static String signIn(Context context) throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The counter is added to one million and padded to seven digits, e.g. counter 42 gives
        // 1000042 and the number 09121000042.
        String mobile = String.format("0912%07d", 1000000 + NEXT.incrementAndGet());
        String auth = "generics/v1/authentication/users/";
        call(auth + "register-codes/send?mobileNumber=" + mobile, null, null);
        // The confirm code is read from the backend replacement's log for this number, so the send
        // call above must come first; its result is the key used by the registration.
        String key = result(call(auth + "registration-codes/confirm",
                "{\"mobileNumber\":\"" + mobile + "\",\"confirmCode\":\"" + TestBackend.lastCode(mobile) + "\"}", null));
        // The registration result is taken as the access token that the saved session carries.
        String token = result(call(auth + "registration",
                "{\"mobileNumber\":\"" + mobile + "\",\"confirmKey\":\"" + key + "\",\"password\":\"Secret#123\"}", null));
        Auth session = new Auth();
        session.accessToken = token;
        session.mobileNumber = mobile;
        // Called only after the token and mobile number are set, and before save, so that what is
        // saved includes its outcome.
        session.initJWT();
        session.save(context);
        return mobile;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        Instant end = Instant.now().plus(Duration.ofSeconds(10));
        while (true) {
            // Idling first lets posted work run before each check, so a condition already met
            // returns without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The deadline is checked after the condition, so a condition met on the last pass
            // still passes.
            if (Instant.now().isAfter(end)) throw new AssertionError("condition not met within 10 s");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Hands on the answers still on their way to the screens, so that none lays out a view after
     * the test's end. OkHttp names a thread after the address it is calling.
     */
    public static void settle() {
        Instant end = Instant.now().plus(Duration.ofSeconds(30));
        // The loop ends only after three passes in a row with no OkHttp thread, or after 30 s,
        // whichever comes first.
        for (int quiet = 0; quiet < 3 && Instant.now().isBefore(end); ) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean calling = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
            // Any call seen resets the count to zero, e.g. quiet, busy, quiet, quiet, quiet takes
            // five passes.
            quiet = calling ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The fragment shown in the activity's container. */
    public static Fragment top(FragmentActivity activity) {
        // Idling first lets pending fragment transactions commit, so the fragment returned is the
        // one they left showing.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
