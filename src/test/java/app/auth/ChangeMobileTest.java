/*
 * Robolectric test of changing the mobile number while signed in. A saved session plus an
 * "edit_profile" extra open MainActivity on ListUtil. Tapping the number row opens GetCodeFragment
 * with actionType 3 and the bottom navigation hidden; the new number is typed, and the code the
 * backend last sent to it is keyed into ConfirmCodeFragment. The change ends the session:
 * LoginActivity starts, Auth is cleared, and the same password now signs in only with the new
 * number.
 */
package app.auth;

import static app.auth.SignInSupport.keys;
import static app.auth.SignInSupport.showing;
import static app.auth.SignInSupport.tap;
import static app.auth.SignInSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calralix.daran.b2c.app.LoginActivity;
import com.calralix.daran.b2c.app.MainActivity;
import com.calralix.daran.core.model.Auth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.ListUtil;
import backend.TestBackend;

/** Change mobile number from the profile: a code to the new number, then a new sign-in. */
@RunWith(RobolectricTestRunner.class)
public class ChangeMobileTest {

    @Before
    public void start() {
        SignInSupport.start();
    }

    @Test
    public void theNewNumberSignsInAfterTheChange() throws Exception {
        String mobile = SignInSupport.registeredUser("Secret#123");
        SignInSupport.saveSession(mobile, "Secret#123");
        Auth.load(RuntimeEnvironment.getApplication());
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("action", "edit_profile");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        // The number shown is the row that starts the change.
        FrameLayout row = showing(activity, ListUtil.class).binding.container;
        // The row's first child shows the number. Waiting for it to equal the signed-in mobile
        // ensures the profile has loaded before the tap.
        SignInSupport.until(() -> mobile.contentEquals(((TextView) row.getChildAt(0)).getText()));
        tap(row);

        String newMobile = SignInSupport.newMobile();
        GetCodeFragment getCode = showing(activity, GetCodeFragment.class);
        assertEquals(3, getCode.viewModel.actionType);
        assertEquals(View.GONE, activity.bottomNavigation.getVisibility());
        type(getCode.binding.inputText, newMobile);
        tap(getCode.binding.actionButton);
        // lastCode returns the newest code for the new number, so it can only be read after the
        // tap that requests it.
        keys(showing(activity, ConfirmCodeFragment.class), TestBackend.lastCode(newMobile));

        Intent next = SignInSupport.started();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(Auth.getInstance());
        // loginToken is non-null only for a working pair, so the old number must now fail with the
        // same password.
        assertNotNull(SignInSupport.loginToken(newMobile, "Secret#123"));
        assertNull(SignInSupport.loginToken(mobile, "Secret#123"));
    }
}
