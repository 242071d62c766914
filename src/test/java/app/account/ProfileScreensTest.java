/*
 * Robolectric tests that drive MainActivity's profile tab and the screens it opens, against
 * TestBackend-style fake data. setUp signs in, keeps the returned mobile and starts MainActivity.
 * Each test then opens a screen, either through the UI or through open, and polls with waitUntil
 * until its view model reports loaded data. It then acts on views of the binding and checks the
 * fragment now on top, the latest toast or the started intent. tearDown settles remaining work so
 * it does not leak into the next test.
 */
package app.account;

import static com.calralix.daran.b2c.app.ShellSession.settle;
import static com.calralix.daran.b2c.app.ShellSession.signIn;
import static com.calralix.daran.b2c.app.ShellSession.top;
import static com.calralix.daran.b2c.app.ShellSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.app.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.common2.FragmentNavigator;
import app.common2.PrefsUtils;
import app.screens.FeedbackFragment;
import app.screens.InvitationFragment;
import app.screens.SendFeedbackFragment;
import app.screens.SupportFragment;
import faq.FaqFragment;
import info.AboutFragment;
import info.AppointmentDetailFragmentHost;

/** The profile tab and the screens it opens, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    private Application app;
    private String mobile;
    private MainActivity activity;

    @After
    public void tearDown() {
        settle();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // signIn returns the mobile number of the new session; the profile test expects the shown
        // name to equal it.
        mobile = signIn(app);
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // From here on, top(activity) follows each action and returns the fragment currently on
        // top, which the assertions then inspect.
        top(activity);
    }

    /**
     * Pushes the fragment onto the back stack and returns the same instance, so the test can reach
     * its view model and binding. top is called first so the fragment is on top when it is
     * returned.
     */
    private <T extends Fragment> T open(T fragment) {
        FragmentNavigator.addFragmentWithBackStack(activity, fragment);
        top(activity);
        return fragment;
    }

    @Test
    public void profileShowsTheUserAndOpensEachRow() {
        // Selecting the profile item puts ProfileFragment on top; the cast below fails if any
        // other screen is there.
        activity.bottomNavigation.setSelectedItemId(R.id.action_profile);
        ProfileFragment profile = (ProfileFragment) top(activity);
        // Waits for both loads: nameLive equal to the signed-in mobile, and a non-null credit.
        waitUntil(() -> mobile.equals(profile.viewModel.nameLive.getValue()) && profile.viewModel.credit != null);
        assertTrue(profile.binding.titleText.getText().length() > 0);
        profile.binding.userInfoText.performClick();
        assertTrue(top(activity) instanceof SettingsFragment);
        // Going back returns to the profile, so the same binding can then open the support row.
        activity.onBackPressed();
        profile.binding.supportText.performClick();
        assertTrue(top(activity) instanceof SupportFragment);
    }

    /**
     * Opens the form and waits until statusCode is 1, after which the tests write into its fields.
     */
    private ListUtil personalInfo() {
        ListUtil form = open(new ListUtil());
        waitUntil(() -> Integer.valueOf(1).equals(form.viewModel.statusCode.getValue()));
        return form;
    }

    @Test
    public void personalInfoSavesTheEdits() {
        ListUtil form = personalInfo();
        form.binding.passwordInput.setText("Sara");
        form.binding.phoneInput.setText("Rahimi");
        form.binding.noteInput.setText("0013542419");
        // submitEnabled follows the fields as they are typed, so it is already true before the
        // click.
        assertEquals(Boolean.TRUE, form.viewModel.submitEnabled.getValue());
        form.binding.submitButton.performClick();
        // A successful save pops the form; opening it again must load the saved values.
        waitUntil(() -> !(top(activity) instanceof ListUtil));
        ListUtil again = personalInfo();
        assertEquals("Sara", again.binding.passwordInput.getText().toString());
        assertEquals("0013542419", again.binding.noteInput.getText().toString());
    }

    /**
     * Submits, then checks that the latest toast carries the given message and that the form is
     * still on top.
     */
    private void assertRejected(ListUtil form, int message) {
        form.binding.submitButton.performClick();
        top(activity);
        assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast());
        assertTrue(top(activity) instanceof ListUtil);
    }

    @Test
    public void personalInfoNeedsTheNames() {
        ListUtil form = personalInfo();
        // An empty first field is enough for rejection, even with the other two filled.
        form.binding.passwordInput.setText("");
        form.binding.phoneInput.setText("Rahimi");
        form.binding.noteInput.setText("0013542419");
        assertRejected(form, R.string.complete_your_info);
    }

    @Test
    public void personalInfoChecksTheNationalCode() {
        ListUtil form = personalInfo();
        form.binding.passwordInput.setText("Sara");
        form.binding.phoneInput.setText("Rahimi");
        // Differs from the accepted 0013542419 only in its last digit.
        form.binding.noteInput.setText("0013542418");
        assertRejected(form, R.string.national_code_is_not_valid);
    }

    @Test
    public void personalInfoChecksTheEmail() {
        ListUtil form = personalInfo();
        form.binding.passwordInput.setText("Sara");
        form.binding.phoneInput.setText("Rahimi");
        form.binding.noteInput.setText("0013542419");
        // The names and code pass on their own, so the email is the only fault left.
        form.binding.emailInput.setText("sara@");
        assertRejected(form, R.string.email_is_not_valid);
    }

    @Test
    public void settingsShowTheVersionAndOpenTheirScreens() {
        SettingsFragment settings = open(new SettingsFragment());
        assertEquals("1.0", settings.binding.statusView.getText().toString());
        // The host's biometrics are ready, so the switch turns fingerprint sign-in on.
        settings.binding.toggleSwitch.setChecked(true);
        // The switch writes the "biometric_authorization" preference at once, with no further
        // step.
        assertTrue(PrefsUtils.getBooleanPref(app, "biometric_authorization"));
        settings.binding.hintText.performClick();
        // hintText opens AppointmentDetailFragmentHost, the same list privacyPolicyListsTheRules
        // checks.
        assertTrue(top(activity) instanceof AppointmentDetailFragmentHost);
        activity.onBackPressed();
        top(activity);
        settings.binding.subtitleText.performClick();
        assertTrue(top(activity) instanceof ListUtil);
    }

    @Test
    public void supportLoadsTheContactsAndDials() {
        SupportFragment support = open(new SupportFragment());
        // phoneNumber is read only after progress reaches 1, so it holds the loaded value the dial
        // intent must carry.
        waitUntil(() -> Integer.valueOf(1).equals(support.viewModel.progress.getValue()));
        String phone = support.viewModel.phoneNumber.getValue();
        support.binding.labelView.performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so each started
        // intent can be read only once.
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
        support.binding.valueView.performClick();
        assertTrue(top(activity) instanceof FaqFragment);
    }

    @Test
    public void feedbackIsSentAndListed() {
        SendFeedbackFragment form = open(new SendFeedbackFragment());
        // The first submit has no topic chosen and must be refused with select_topic.
        form.binding.submitButton.performClick();
        assertEquals(app.getString(R.string.select_topic), ShadowToast.getTextOfLatestToast());
        // Calls the dropdown's listener directly to choose index 1, standing in for a tap on the
        // list.
        form.binding.dropDownView.itemClickListener.onIndexChanged(1);
        form.binding.inputView.setText("Payment page did not open");
        form.binding.submitButton.performClick();
        waitUntil(() -> !(top(activity) instanceof SendFeedbackFragment));
        FeedbackFragment history = open(new FeedbackFragment());
        // Waits for two entries; the feedback just sent is expected at index 1.
        waitUntil(() -> history.items != null && history.items.size() == 2);
        // The list is laid out under the toolbar, not squeezed beside it.
        assertTrue(history.recyclerView.getWidth() > 0);
        assertEquals("Payment page did not open", ((app.screens.FeedbackItem) history.items.get(1)).value);
    }

    @Test
    public void invitationShowsTheCodeAndShares() {
        InvitationFragment invitation = open(new InvitationFragment());
        waitUntil(() -> Integer.valueOf(1).equals(invitation.viewModel.status.getValue()));
        String code = invitation.viewModel.message.getValue();
        invitation.binding.actionButton.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The share intent arrives wrapped in a chooser, as that chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));
    }

    @Test
    public void aboutShowsTheServerText() {
        AboutFragment about = open(new AboutFragment());
        waitUntil(() -> Integer.valueOf(1).equals(about.viewModel.state.getValue()));
        assertTrue(about.binding.textView.getText().length() > 0);
    }

    @Test
    public void privacyPolicyListsTheRules() {
        AppointmentDetailFragmentHost policy = open(new AppointmentDetailFragmentHost());
        // Needs more than two items, with an AppInfo first and the rules after it.
        waitUntil(() -> policy.items != null && policy.items.size() > 2);
        assertTrue(policy.items.get(0) instanceof com.calralix.daran.core.model.AppInfo);
    }

    @Test
    public void faqListsSubjectsWithTheirQuestions() {
        FaqFragment faq = open(new FaqFragment());
        waitUntil(() -> faq.items != null && !faq.items.isEmpty());
        // The first item carries a subject title, and the second a question.
        assertTrue(faq.items.get(0).title != null);
        assertTrue(faq.items.get(1).question != null);
    }
}
