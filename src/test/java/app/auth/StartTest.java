package app.auth;

import static app.auth.SignInSupport.showing;
import static app.auth.SignInSupport.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.calralix.daran.b2c.app.InitActivity;
import com.calralix.daran.b2c.app.LoginActivity;
import com.calralix.daran.b2c.app.MainActivity;
import com.calralix.daran.core.model.Auth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.actions.OnboardingFragment;

/** The start: version check, then onboarding for a new user and the main screen for a saved session. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void backend() {
        SignInSupport.start();
    }

    @Test
    public void aNewUserGetsOnboarding() {
        Robolectric.buildActivity(InitActivity.class).setup();
        LoginActivity login = (LoginActivity) SignInSupport.next(LoginActivity.class);
        showing(login, OnboardingFragment.class);
    }

    @Test
    public void aSavedSessionOpensTheMainScreenWithThePushAction() {
        Auth auth = new Auth();
        auth.mobileNumber = "09350000000";
        auth.save(RuntimeEnvironment.getApplication());
        Intent push = new Intent(RuntimeEnvironment.getApplication(), InitActivity.class).putExtra("action", "profile");
        Robolectric.buildActivity(InitActivity.class, push).setup();
        Intent next = started();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("profile", next.getStringExtra("action"));
    }
}
