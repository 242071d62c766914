/*
 * Robolectric tests of biometric sign-in in LoginActivity. Before each test, a registered user's
 * session is saved and loaded into Auth, biometric login is switched on in the preferences, and
 * the shadow BiometricManager reports that it can authenticate, so LoginActivity opens on
 * ReservationListFragment. One test passes the prompt and expects MainActivity to start. The other
 * cancels and expects the session cleared, the preference off and LoginFragment shown.
 */
package app.auth;

import static app.auth.SignInSupport.showing;
import static app.auth.SignInSupport.tap;
import static app.auth.SignInSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.hardware.biometrics.BiometricManager;

import com.calralix.daran.b2c.app.LoginActivity;
import com.calralix.daran.b2c.app.MainActivity;
import com.calralix.daran.core.model.Auth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBiometricPrompt;

import app.common2.BiometricUtils;
import app.common2.PrefsUtils;

/** Biometric login: the prompt opens by itself; success opens the main screen, cancel asks for the password. */
@RunWith(RobolectricTestRunner.class)
public class BiometricLoginTest {

    private LoginActivity activity;

    @Before
    public void signedInWithBiometrics() throws Exception {
        SignInSupport.start();
        String mobile = SignInSupport.registeredUser("Secret#123");
        SignInSupport.saveSession(mobile, "Secret#123");
        // Auth.load puts the saved session into Auth.getInstance, which the cancel test later
        // expects to be null.
        Auth.load(RuntimeEnvironment.getApplication());
        BiometricUtils.saveBiometricAuthorization(RuntimeEnvironment.getApplication(), true);
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        showing(activity, ReservationListFragment.class);
    }

    @Test
    public void aRecognisedFingerOpensTheMainScreen() {
        // The prompt appears without any tap, so the test only waits for it.
        until(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertEquals(MainActivity.class.getName(), SignInSupport.started().getComponent().getClassName());
    }

    @Test
    public void cancelClearsTheSessionAndAsksForThePassword() {
        // Tapping cancel must drop both the session and the biometric preference, not just close
        // the prompt.
        tap(showing(activity, ReservationListFragment.class).binding.cancelButton);
        showing(activity, LoginFragment.class);
        assertNull(Auth.getInstance());
        assertFalse(PrefsUtils.getBooleanPref(activity, "biometric_authorization"));
    }
}
