/*
 * Holds shared helpers for the Robolectric tests. signIn registers a new mobile number through the
 * test backend's HTTP endpoints using java.net.http and saves the resulting token through Auth.
 * createRiskProfile drives the risk assessment view model through its steps to obtain a profile
 * id. until and idle advance the main looper's simulated time. Callers start the backend first,
 * since every request is built on the address that TestBackend.start returns.
 */
package app.plan;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.calralix.daran.core.model.Auth;
import com.google.gson.JsonParser;

import backend.TestBackend;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Signs a fresh user in at the backend replacement and waits for the app's answers. */
public final class PlanTestSupport {

    /**
     * Seeded from the clock's last four digits so numbers differ between runs; incrementAndGet
     * keeps them distinct within a run and across threads.
     */
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 10000));

    private PlanTestSupport() {}

    public static String call(String path, String body, String token) throws Exception {
        // The verb follows from body and token: no body gives POST, a body with a token gives PUT,
        // and a body without a token gives POST; for example, the profile edit sent with its token
        // goes out as PUT.
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(TestBackend.start() + path))
                .method(body == null ? "POST" : token != null ? "PUT" : "POST",
                        body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
                .header("Content-Type", "application/json");
        // Requests made before registration carry no token, so no header is added for them.
        if (token != null) b.header("Authorization", "Bearer " + token);
        // Returns the raw body whatever the status code; callers parse it with result.
        return HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    public static String result(String json) {
        // Reads the top-level result field as a string; a non-object body or a missing field
        // throws.
        return JsonParser.parseString(json).getAsJsonObject().get("result").getAsString();
    }

    /** Registers a new mobile number, optionally with a complete profile, and saves its session. */
    public static String signIn(Context context, boolean completeProfile) throws Exception {
        String auth = "generics/v1/authentication/users/";
        // Zero-pads the counter to seven digits after the fixed prefix, so a counter of 1235 gives
        // 09120001235.
        String mobile = String.format("0912%07d", NEXT.incrementAndGet());
        // Asks the backend to issue a code; the reply is ignored and the code is read back with
        // TestBackend.lastCode.
        call(auth + "register-codes/send?mobileNumber=" + mobile, null, null);
        String key = result(call(auth + "registration-codes/confirm",
                "{\"mobileNumber\":\"" + mobile + "\",\"confirmCode\":\"" + TestBackend.lastCode(mobile) + "\"}", null));
        // The registration result is itself a JSON string, which is parsed a second time to get
        // access_token.
        String token = JsonParser.parseString(result(call(auth + "registration",
                "{\"mobileNumber\":\"" + mobile + "\",\"confirmKey\":\"" + key + "\",\"password\":\"Secret#123\"}", null)))
                .getAsJsonObject().get("access_token").getAsString();
        // Only the complete-profile case sends names and a national code, using the new token.
        if (completeProfile) {
            call("generics/v1/user/information/edit",
                    "{\"firstName\":\"Sara\",\"lastName\":\"Ahmadi\",\"nationalCode\":\"0012345679\"}", token);
        }
        Auth a = new Auth();
        a.mobileNumber = mobile;
        a.jwtToken = token;
        // Stores the mobile number and token through Auth for the app under test to use.
        a.save(context);
        return mobile;
    }

    /** Plan type 1 of the backend replacement's list. */
    public static com.calralix.daran.core.model.Plan retirementPlan() {
        com.calralix.daran.core.model.Plan plan = new com.calralix.daran.core.model.Plan();
        plan.id = "1";
        plan.text = "\u0628\u0627\u0632\u0646\u0634\u0633\u062a\u06af\u06cc";
        plan.shortPlanText = "\u0628\u0631\u0646\u0627\u0645\u0647 " + plan.text;
        return plan;
    }

    /** Takes the risk test of plan 1 through the app's view model; returns the new risk profile id. */
    public static String createRiskProfile(android.app.Application app) {
        com.calralix.daran.core.model.Plan plan = retirementPlan();
        // The view model is created directly and driven step by step, without any screen.
        risk.ui.RiskAssessmentViewModel model = new risk.ui.RiskAssessmentViewModel(app);
        model.plan = plan;
        model.loadNextStep();
        // The first step's answers are matched by index, so that step may hold at most five
        // questions.
        String[] answers = {"5000000", "1000000", "30", "60", "retirement"};
        java.util.List<com.calralix.daran.core.model.RiskQuestion> contribution = await(model.questionsLive);
        for (int i = 0; i < contribution.size(); i++) contribution.get(i).answer(answers[i]);
        model.questionsLive.setValue(null);
        model.loadNextStep();
        // Every question of the second step takes option 0.
        for (com.calralix.daran.core.model.RiskQuestion q : await(model.questionsLive)) q.answer(0);
        model.loadNextStep();
        // riskProfileId is read only once riskResult has been published.
        until(() -> model.riskResult.getValue() != null);
        return model.riskProfileId;
    }

    /** Runs the main looper until the condition holds; fails after 30 s. */
    public static void until(BooleanSupplier condition) {
        // Wall-clock limit; the condition is checked before any idling, so one that already holds
        // returns at once.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 30 s");
            // Posted delays (the 3 s calculation, the 4 s loading screen) pass in simulated time.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                // A short real sleep gives background threads time to progress, since simulated
                // time does not move them.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }

    /** Lets posted work and 100 ms of simulated time pass. */
    public static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    public static <T> T await(LiveData<T> live) {
        return TestBackend.await(live);
    }
}
