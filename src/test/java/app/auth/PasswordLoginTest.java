/*
 * Drives password sign-in through Robolectric, starting from the onboarding screen and using the
 * SignInSupport helpers that tap, type and wait on the main looper against the backend
 * replacement. Before each test, start brings the backend up and loads the saved session, and each
 * test then opens a new LoginActivity through openLogin. The happy path passes through the
 * login-code screen before MainActivity starts. The other tests check the password keyboard panel
 * and the errors that keep the form in place.
 */
package app.auth;

import static app.auth.SignInSupport.keys;
import static app.auth.SignInSupport.showing;
import static app.auth.SignInSupport.tap;
import static app.auth.SignInSupport.type;
import static app.auth.SignInSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.calralix.daran.b2c.app.LoginActivity;
import com.calralix.daran.b2c.app.MainActivity;
import com.calralix.daran.core.model.Auth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ui.actions.OnboardingFragment;
import backend.TestBackend;

/** Password login from onboarding (a first sign-in from a device confirmed by a login code), with its keyboard panel, show-password toggle and error paths. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Before
    public void start() {
        SignInSupport.start();
    }

    /**
     * Builds a fully set-up LoginActivity, taps the onboarding screen's secondary button and waits
     * for LoginFragment to be on top; showing fails the test if it does not appear within 10 s.
     */
    private LoginFragment openLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(showing(activity, OnboardingFragment.class).binding.secondaryButton);
        return showing(activity, LoginFragment.class);
    }

    @Test
    public void aRegisteredUserSignsInAndTheMainScreenOpens() throws Exception {
        // The user is registered directly over HTTP, so only the sign-in itself goes through the
        // screens.
        String mobile = SignInSupport.registeredUser("Secret#123");
        LoginFragment login = openLogin();
        type(login.binding.pinInput, mobile);
        type(login.binding.confirmInput, "Secret#123");
        tap(login.binding.submitButton);

        // A first sign-in from this device asks for the login code.
        ConfirmCodeFragment code = showing((LoginActivity) login.getActivity(), ConfirmCodeFragment.class);
        assertEquals(0, code.viewModel.actionType);
        // Nothing may start before the code is entered; getNextStartedActivity also removes the
        // intent it returns, so started below only sees later ones.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The code is read from the backend replacement and entered key by key on the screen's
        // number pad.
        keys(code, TestBackend.lastCode(mobile));
        assertEquals(MainActivity.class.getName(), SignInSupport.started().getComponent().getClassName());
        assertEquals(mobile, Auth.getInstance().mobileNumber);
    }

    @Test
    public void theKeyboardPanelTypesIntoThePasswordAndTheEyeShowsIt() {
        LoginFragment login = openLogin();
        // Tapping clearImage must bring up the keyboard panel; its keys are then fed straight to
        // the panel's listener rather than tapped.
        tap(login.binding.clearImage);
        assertEquals(View.VISIBLE, login.binding.keyboard.getVisibility());
        login.binding.keyboard.listener.onKey("a");
        login.binding.keyboard.listener.onKey("B");
        assertEquals("aB", login.binding.confirmInput.getText().toString());
        // The typed text stays masked until footerImage is tapped, which clears the transformation
        // method so the password shows.
        assertTrue(login.binding.confirmInput.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(login.binding.footerImage);
        assertNull(login.binding.confirmInput.getTransformationMethod());
    }

    @Test
    public void emptyOrShortFieldsAndAWrongPasswordKeepTheForm() throws Exception {
        LoginFragment login = openLogin();
        // With both fields empty, submitting only sets the one-space error text.
        tap(login.binding.submitButton);
        assertEquals(" ", login.viewModel.errorText.getValue());
        // A four-digit number is still too short, so the same error stays.
        type(login.binding.pinInput, "0935");
        tap(login.binding.submitButton);
        assertEquals(" ", login.viewModel.errorText.getValue());

        String mobile = SignInSupport.registeredUser("Secret#123");
        type(login.binding.pinInput, mobile);
        // A complete registered number with no password clears the field error and sets the
        // message to the one-space value instead.
        tap(login.binding.submitButton);
        assertNull(login.viewModel.errorText.getValue());
        assertEquals(" ", login.viewModel.message.getValue());

        type(login.binding.confirmInput, "Wrong#123");
        tap(login.binding.submitButton);
        // The wrong password reaches the server; the wait ends once loading turns false, and then
        // the refusal must show as a toast while no activity starts.
        until(() -> Boolean.FALSE.equals(login.viewModel.isLoading.getValue()));
        assertEquals("شماره موبایل یا رمز عبور اشتباه است", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
