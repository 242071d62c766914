/*
 * One test per backend service group, each run through the app's own service interfaces,
 * repositories and callbacks against the test backend. Each test first registers a new account
 * under its own mobile number. Calls are enqueued with a callback that posts the result into a
 * MutableLiveData, and TestBackend.await blocks until that value arrives. Later steps feed on
 * earlier results: a confirm key into registration, a risk profile id into a prediction, a
 * sequence id into a payment.
 */
package backend;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.api.AdvisorSequenceService;
import app.api.AdvisorService;
import app.api.AuthService;
import app.api.EducationChapterService;
import app.api.EducationJourneyService;
import app.api.InvitationService;
import app.api.RiskAssessmentService;
import app.repository.AuthCallback;
import app.repository.AuthRepository;
import app.repository.BooleanCallback;
import app.repository.ChapterListCallback;
import app.repository.ContentRepository;
import app.repository.ListCallback;
import app.repository.PlanTargetRepository;
import app.repository.StringCallback;
import app.repository.TransactionRepository;
import com.calralix.daran.core.model.AdviserCompany;
import com.calralix.daran.core.model.Appointment;
import com.calralix.daran.core.model.AppointmentTime;
import com.calralix.daran.core.model.Auth;
import com.calralix.daran.core.model.PackageItem;
import com.calralix.daran.core.model.RiskCalculationInfo;
import com.calralix.daran.core.model.RiskGamificationInfo;
import com.calralix.daran.core.model.RiskQuestion;
import com.calralix.daran.core.model.request.AuthInfo;
import com.calralix.daran.core.model.request.ChapterSubjectInfo;
import com.calralix.daran.core.model.request.ConfirmCodeInfo;
import com.calralix.daran.core.model.request.CustomerAppointment;
import com.calralix.daran.core.model.response.Chapter;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static backend.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** One job per service group, through the app's own services, repositories and callbacks, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceGroupsTest
{
    private Application app;

    @Before
    public void setUp() {
        // The backend must be up before any service call is made.
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** Registration by code, the way the app's sign-up screens call it. */
    private Auth register(String mobile) {
        AuthRepository repo = AuthRepository.getInstance(app);
        assertTrue(await(repo.requestVerification(1, mobile)));
        ConfirmCodeInfo code = new ConfirmCodeInfo();
        code.mobileNumber = mobile;
        // The backend keeps the last code it issued for each number, so the test reads it there
        // instead of from an SMS.
        code.confirmCode = TestBackend.lastCode(mobile);
        MutableLiveData<String> key = new MutableLiveData<>();
        AuthService.INSTANCE.service.confirmRegistrationCode(code).enqueue(new StringCallback(app, key));
        AuthInfo info = new AuthInfo(app);
        info.mobileNumber = mobile;
        info.password = "Secret#123";
        // Blocks until the confirm call has delivered the key that registration needs.
        info.confirmKey = await(key);
        MutableLiveData<Auth> auth = new MutableLiveData<>();
        // AuthCallback gets the repository and the request info along with the result holder; the
        // Auth it delivers is returned.
        AuthService.INSTANCE.service.register(info).enqueue(new AuthCallback(repo, app, info, auth));
        return await(auth);
    }

    @Test
    public void generics_registerLoginAndReadProfile() {
        // Each test uses a different number, so accounts do not collide on the shared server.
        register("09121220001");
        AuthInfo info = new AuthInfo(app);
        info.mobileNumber = "09121220001";
        info.password = "Secret#123";
        MutableLiveData<Auth> auth = new MutableLiveData<>();
        AuthService.INSTANCE.service.login(info).enqueue(new AuthCallback(AuthRepository.getInstance(app), app, info, auth));
        assertNotNull(await(auth).jwtToken);
        // A first sign-in from this device is confirmed with the login code.
        ConfirmCodeInfo code = new ConfirmCodeInfo();
        code.mobileNumber = info.mobileNumber;
        // The login call has issued a new code for this number, read the same way as at
        // registration.
        code.confirmCode = TestBackend.lastCode(info.mobileNumber);
        MutableLiveData<String> key = new MutableLiveData<>();
        AuthService.INSTANCE.service.confirmLoginCode(code).enqueue(new StringCallback(app, key));
        await(key);
        // The profile read after confirmation belongs to the number that signed in.
        assertEquals("09121220001", await(AuthRepository.getInstance(app).fetchUserInfo()).mobileNumber);
    }

    @Test
    public void roboadvisory_riskTestGivesAPrediction() {
        register("09121220002");
        MutableLiveData<List<RiskQuestion>> contribution = new MutableLiveData<>(), game = new MutableLiveData<>();
        RiskAssessmentService.INSTANCE.service.getContributionQuestions("2").enqueue(new ListCallback<>(app, contribution));
        List<RiskQuestion> amounts = await(contribution);
        // Start age 30, end age 35, every other contribution question 1000000.
        for (RiskQuestion q : amounts) q.answer(q.type == RiskQuestion.TYPE_INVESTMENT_START_AGE ? "30"
                : q.type == RiskQuestion.TYPE_INVESTMENT_END_AGE ? "35" : "1000000");
        RiskAssessmentService.INSTANCE.service.getGamificationQuestions(new RiskGamificationInfo("2", amounts)).enqueue(new ListCallback<>(app, game));
        List<RiskQuestion> risks = await(game);
        // Questions without options are left unanswered; every other one takes its first option.
        for (RiskQuestion q : risks) if (q.hasOption()) q.answer(0);
        MutableLiveData<String> profileId = new MutableLiveData<>();
        RiskAssessmentService.INSTANCE.service.calculateRisk(new RiskCalculationInfo("2", amounts, risks)).enqueue(new StringCallback(app, profileId));
        // Ages 30 to 35 span five years, and the prediction holds 5 * 12 + 1 = 61 points.
        assertEquals(5 * 12 + 1, await(PlanTargetRepository.getInstance(app).getPrediction(await(profileId))).normalView.size());
    }

    @Test
    public void humanadvisor_bookAndPayAnAppointment() {
        register("09121220003");
        MutableLiveData<List<AdviserCompany>> companies = new MutableLiveData<>();
        MutableLiveData<List<AppointmentTime>> times = new MutableLiveData<>();
        MutableLiveData<List<PackageItem>> packages = new MutableLiveData<>();
        AdvisorService.INSTANCE.service.getCompanyList().enqueue(new ListCallback<>(app, companies));
        // The schedule of the first company in the list.
        AdvisorService.INSTANCE.service.getScheduleByCompanyId(await(companies).get(0).companyId).enqueue(new ListCallback<>(app, times));
        AdvisorSequenceService.INSTANCE.service.getPackageList().enqueue(new ListCallback<>(app, packages));
        CustomerAppointment booking = new CustomerAppointment();
        // Other tests' bookings on the shared server may hold the first hours.
        booking.scheduleId = await(times).stream().filter(t -> t.state == AppointmentTime.STATE_NOT_RESERVED).findFirst().get().scheduleId;
        booking.packageId = await(packages).get(0).id;
        TransactionRepository repo = TransactionRepository.getInstance(app);
        // The sequence id is requested for the booking and stored on it before the payment is
        // created.
        booking.sequenceId = await(repo.getSequence(booking));
        booking.setPaymentAmount(250000L);
        // The payment created for the booking is settled directly on the backend.
        TestBackend.pay(await(repo.createPayment(booking)));
        List<Appointment> upcoming = await((MutableLiveData<List<Appointment>>) repo.createSequence(1));
        // The newly paid booking comes first among the upcoming appointments.
        assertEquals(booking.sequenceId, upcoming.get(0).sequenceId);
    }

    @Test
    public void cms_contentById() {
        register("09121220004");
        // The backend serves content id "ct-1" with the id "ar-1".
        assertEquals("ar-1", await(ContentRepository.getInstance(app).getContent("ct-1")).getContentId());
    }

    @Test
    public void education_readSubjectIsKept() {
        register("09121220005");
        MutableLiveData<Boolean> marked = new MutableLiveData<>();
        // Marks subject "su-1" of chapter "ch-1" read for this user.
        EducationJourneyService.INSTANCE.service.addReadSubject(new ChapterSubjectInfo("ch-1", "su-1")).enqueue(new BooleanCallback(app, marked));
        assertTrue(await(marked));
        MutableLiveData<List<Chapter>> chapters = new MutableLiveData<>();
        EducationChapterService.INSTANCE.service.getChapterList().enqueue(new ChapterListCallback(ContentRepository.getInstance(app), app, chapters));
        // That single read subject makes the first chapter's completed count 1.
        assertEquals(1, await(chapters).get(0).completedCount);
    }

    @Test
    public void rewards_referralCreditsTheReferrer() {
        // The referrer's Auth is kept so it can be stored again after the second registration.
        Auth referrer = register("09121220006");
        MutableLiveData<String> code = new MutableLiveData<>();
        InvitationService.INSTANCE.service.getReferralCodes().enqueue(new StringCallback(app, code));
        String referral = await(code);
        // The second user sends the invitation with the referrer's code.
        register("09121220007");
        MutableLiveData<Boolean> sent = new MutableLiveData<>();
        InvitationService.INSTANCE.service.sendReferralInvitation(referral).enqueue(new BooleanCallback(app, sent));
        assertTrue(await(sent));
        // The referrer's Auth is stored again before the credit is read, after registering the
        // second user.
        referrer.save(app);
        assertTrue(await(PlanTargetRepository.getInstance(app).getDoubleValue()) > 0);
    }
}
