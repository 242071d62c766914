/*
 * Takes a new user through registration on LoginActivity: the code request, the code screen, the
 * password screen, the skipped referral, biometric activation and the welcome screen, ending when
 * MainActivity starts. requestCode does the shared first part and stores the activity in a field
 * that the tests then use to find the screens that follow. The second test stays on the code
 * screen to check the resend countdown and a wrong code, moving the main looper's clock forward
 * instead of waiting in real time.
 */
package app.auth;

import static app.auth.SignInSupport.keys;
import static app.auth.SignInSupport.showing;
import static app.auth.SignInSupport.tap;
import static app.auth.SignInSupport.type;
import static app.auth.SignInSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.biometrics.BiometricManager;
import android.os.Looper;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.app.LoginActivity;
import com.calralix.daran.b2c.app.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import java.time.Duration;

import app.common2.PrefsUtils;
import app.ui.account.RegistrationCompleteFragment;
import app.ui.account.SetPasswordFragment;
import app.ui.account.SetReferralFragment;
import app.ui.actions.OnboardingFragment;
import backend.TestBackend;

/**
 * Registration from onboarding: the code (with its countdown and a wrong try), the password rules,
 * the optional referral, turning on biometrics, and the welcome screen that opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Before
    public void start() {
        SignInSupport.start();
    }

    /**
     * Set by requestCode and null until a test calls it.
     */
    private LoginActivity activity;

    private ConfirmCodeFragment requestCode(String mobile) {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The onboarding action button leads to registration, while LoginTest's secondary button
        // leads to sign-in.
        tap(showing(activity, OnboardingFragment.class).binding.actionButton);
        GetCodeFragment getCode = showing(activity, GetCodeFragment.class);
        // Submitting with no number must set the error text before a valid number is typed.
        tap(getCode.binding.actionButton);
        assertEquals(" ", getCode.viewModel.errorText.getValue());
        // The field stands inside the layout that shows its error.
        assertSame(getCode.binding.inputText, getCode.binding.inputLayout.getEditText());
        type(getCode.binding.inputText, mobile);
        tap(getCode.binding.actionButton);
        return showing(activity, ConfirmCodeFragment.class);
    }

    @Test
    public void aNewUserRegistersAndReachesTheMainScreen() {
        // A number the backend has not seen, so this counts as a new registration.
        String mobile = SignInSupport.newMobile();
        ConfirmCodeFragment confirm = requestCode(mobile);
        keys(confirm, TestBackend.lastCode(mobile));

        SetPasswordFragment password = showing(activity, SetPasswordFragment.class);
        type(password.binding.passwordField, "Secret#123");
        // The second field must repeat the password exactly; one missing character keeps the
        // button off.
        type(password.binding.emailField, "Secret#12");
        assertFalse(password.viewModel.isActionEnabled.getValue());
        type(password.binding.emailField, "Secret#123");
        assertTrue(password.viewModel.isActionEnabled.getValue());
        tap(password.binding.actionButton);

        SetReferralFragment referral = showing(activity, SetReferralFragment.class);
        // Skipping the referral leads on to biometric activation.
        tap(referral.binding.secondaryButton);
        ((ShadowBiometricManager) Shadow.extract(activity.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        // The biometric shadow is made to report it can authenticate before activate is tapped, so
        // the tap can turn biometrics on and store the preference checked next.
        tap(showing(activity, BiometricActivationFragment.class).binding.activateButton);
        assertTrue(PrefsUtils.getBooleanPref(activity, "biometric_authorization"));
        RegistrationCompleteFragment complete = showing(activity, RegistrationCompleteFragment.class);
        // withReferral is false because the referral step was skipped.
        assertFalse(complete.withReferral);
        tap(complete.binding.continueButton);
        assertEquals(MainActivity.class.getName(), SignInSupport.started().getComponent().getClassName());
    }

    @Test
    public void theResendCountdownRunsSixtySecondsAndAWrongCodeIsCleared() {
        String mobile = SignInSupport.newMobile();
        ConfirmCodeFragment confirm = requestCode(mobile);
        String label = confirm.viewModel.timerText.getValue();
        // Either value passes, since a second may already have gone by when the label is read.
        assertTrue(label, label.contains("60") || label.contains("59"));

        String code = TestBackend.lastCode(mobile);
        // Four equal digits whose first digit differs from the real code's first digit always give
        // a wrong code: 2222 if the real code starts with 1, otherwise 1111.
        keys(confirm, code.charAt(0) == '1' ? "2222" : "1111");
        // A wrong code clears the entered digits and leaves the same screen instance on top.
        until(() -> confirm.viewModel.codeDigits.getValue().isEmpty());
        assertTrue(showing(activity, ConfirmCodeFragment.class) == confirm);

        // Moving the looper's clock 61 s forward runs out the 60-second countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(activity.getString(R.string.sending_verification_code), confirm.viewModel.timerText.getValue());
        // Once the countdown has ended, tapping the title sends the code again and starts a new
        // timer.
        tap(confirm.binding.titleText);
        until(() -> confirm.viewModel.countDownTimer != null);
    }
}
