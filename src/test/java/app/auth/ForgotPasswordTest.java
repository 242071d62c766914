/*
 * Robolectric test of the forgot-password path, from onboarding to a finished sign-in. The
 * secondary button on OnboardingFragment leads to LoginFragment, whose subtitle opens
 * GetCodeFragment with actionType 2. The code sent to the mobile confirms it, and SearchFieldView
 * then takes a new password with no current-password field. Signing in with the new password still
 * sends a code, and confirming it starts MainActivity.
 */
package app.auth;

import static app.auth.SignInSupport.keys;
import static app.auth.SignInSupport.showing;
import static app.auth.SignInSupport.tap;
import static app.auth.SignInSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calralix.daran.b2c.app.LoginActivity;
import com.calralix.daran.b2c.app.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.actions.OnboardingFragment;
import backend.TestBackend;

/** Forgot password: code to the mobile, a new password under the live rules, then login with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Before
    public void start() {
        SignInSupport.start();
    }

    @Test
    public void aNewPasswordIsSetAndSignsIn() throws Exception {
        String mobile = SignInSupport.registeredUser("Secret#123");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(showing(activity, OnboardingFragment.class).binding.secondaryButton);
        tap(showing(activity, LoginFragment.class).binding.subtitleText);

        GetCodeFragment getCode = showing(activity, GetCodeFragment.class);
        assertEquals(2, getCode.viewModel.actionType);
        type(getCode.binding.inputText, mobile);
        tap(getCode.binding.actionButton);
        // lastCode returns the newest code sent to the mobile, so it is read only after the tap
        // that requests it.
        keys(showing(activity, ConfirmCodeFragment.class), TestBackend.lastCode(mobile));

        SearchFieldView reset = showing(activity, SearchFieldView.class);
        // For a reset, the current-password field is not visible, unlike the signed-in password
        // change.
        assertTrue(reset.binding.passwordLayout.getVisibility() != View.VISIBLE);
        type(reset.binding.confirmField, "Newpass#1");
        // With only the new password filled, the button stays off; the repeat turns it on.
        assertFalse(reset.viewModel.buttonEnabled.getValue());
        type(reset.binding.emailField, "Newpass#1");
        assertTrue(reset.viewModel.buttonEnabled.getValue());
        tap(reset.binding.submitButton);

        LoginFragment login = showing(activity, LoginFragment.class);
        type(login.binding.pinInput, mobile);
        type(login.binding.confirmInput, "Newpass#1");
        tap(login.binding.submitButton);
        // A password login is itself confirmed by a code before MainActivity starts.
        keys(showing(activity, ConfirmCodeFragment.class), TestBackend.lastCode(mobile));
        assertEquals(MainActivity.class.getName(), SignInSupport.started().getComponent().getClassName());
    }
}
