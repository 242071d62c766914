package backend;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts one {@link BackendServer} on an ephemeral port and points the app's
 * ServiceUrlBuilder at it (system property {@code daran.server.port}). Call {@link #start()} before
 * the first use of a *Service class, since each service reads its base URL once.
 */
public final class TestBackend
{
    private static BackendServer server;

    private TestBackend() {}

    /**
     * Starts the server once (per class loader, so Robolectric's sandbox has its own) and points the
     * settings at it on every call; returns its base URL.
     */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = new BackendServer(0, Path.of(System.getProperty(BackendServer.DATA_PROPERTY, "stubs/server/data/backend.json")));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("daran.server.host", "127.0.0.1");
        System.setProperty(BackendServer.PORT_PROPERTY, String.valueOf(server.http.getAddress().getPort()));
        return server.baseUrl();
    }

    public static BackendServer server() {
        start();
        return server;
    }

    /** The last code the SMS stand-in wrote to the log for this mobile number. */
    public static String lastCode(String mobile) {
        Pattern line = Pattern.compile("SMS to " + mobile + ": \\S+ code (\\d+)");
        String code = null;
        synchronized (server()) {
            for (String entry : server.log) {
                Matcher m = line.matcher(entry);
                if (m.find()) code = m.group(1);
            }
        }
        return code;
    }

    /** Pays the payment at this URL at the gateway stand-in. */
    public static void pay(String paymentUrl) {
        server().pay(paymentUrl);
    }

    /** Moves this user's paid appointments to yesterday (meetings held, survey due). */
    public static void endAppointments(String mobile) {
        server().endAppointments(mobile);
    }

    /** Runs the main looper (Robolectric) until the LiveData holds a value; fails after 30 s. */
    public static <T> T await(LiveData<T> live) {
        Instant end = Instant.now().plus(Duration.ofSeconds(30));
        while (live.getValue() == null) {
            if (Instant.now().isAfter(end)) throw new AssertionError("no value within 30 s");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return live.getValue();
    }
}
