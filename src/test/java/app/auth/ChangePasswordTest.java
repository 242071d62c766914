/*
 * Robolectric test of changing the password while signed in. A saved session plus a
 * "change_password" extra open MainActivity on SearchFieldView. The test fills the new and repeat
 * fields, checks that the button stays off until the current password is typed, submits, and waits
 * for the screen to close. Afterwards only the new password yields a login token, and Auth still
 * holds the same mobile, so the session survives the change.
 */
package app.auth;

import static app.auth.SignInSupport.showing;
import static app.auth.SignInSupport.tap;
import static app.auth.SignInSupport.type;
import static app.auth.SignInSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calralix.daran.b2c.app.MainActivity;
import com.calralix.daran.core.model.Auth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Change password while signed in: current, new and repeat; the old password stops working. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    @Before
    public void start() {
        SignInSupport.start();
    }

    @Test
    public void theNewPasswordReplacesTheOldOne() throws Exception {
        String mobile = SignInSupport.registeredUser("Secret#123");
        SignInSupport.saveSession(mobile, "Secret#123");
        Auth.load(RuntimeEnvironment.getApplication());
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("action", "change_password");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();

        SearchFieldView change = showing(activity, SearchFieldView.class);
        // confirmField and emailField take the new password and its repeat; passwordField, typed
        // later, takes the current one.
        type(change.binding.confirmField, "Newpass#1");
        type(change.binding.emailField, "Newpass#1");
        // Without the current password the button stays off.
        assertFalse(change.viewModel.buttonEnabled.getValue());
        type(change.binding.passwordField, "Secret#123");
        assertTrue(change.viewModel.buttonEnabled.getValue());
        tap(change.binding.submitButton);

        // SearchFieldView leaving the top is the sign that the change was accepted.
        until(() -> !(SignInSupport.top(activity) instanceof SearchFieldView));
        assertNotNull(SignInSupport.loginToken(mobile, "Newpass#1"));
        assertNull(SignInSupport.loginToken(mobile, "Secret#123"));
        assertEquals(mobile, Auth.getInstance().mobileNumber);
    }
}
