/*
 * Checks what InitActivity and LoginActivity do at start, after SignInSupport.start brings up the
 * backend and loads the saved session. Each test builds an activity, takes the intent the app
 * starts through started, and checks its target or data. A new user gets onboarding, an outdated
 * or newer version leads to the store page, and a saved session leads to MainActivity.
 */
package app.auth;

import static app.auth.SignInSupport.showing;
import static app.auth.SignInSupport.started;
import static app.auth.SignInSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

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
import org.robolectric.shadows.ShadowDialog;

import app.ui.actions.OnboardingFragment;
import settings.UpdateFragment;

/**
 * The start: the version check (forced update, or the update offer), then onboarding for a new user
 * and the main screen for a saved session.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void backend() {
        SignInSupport.start();
    }

    @Test
    public void aNewUserGetsOnboarding() {
        Robolectric.buildActivity(InitActivity.class).setup();
        // With no saved session InitActivity must start LoginActivity, which is then built from
        // that intent and must show onboarding.
        LoginActivity login = (LoginActivity) SignInSupport.next(LoginActivity.class);
        showing(login, OnboardingFragment.class);
    }

    @Test
    public void anOutdatedVersionMustUpdateFromTheStore() {
        // Setting the installed version code to 0 makes the version check treat the app as
        // outdated.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
        InitActivity activity = Robolectric.buildActivity(InitActivity.class).setup().get();
        UpdateFragment update = showing(activity, UpdateFragment.class);
        // The tap goes to the update screen's second child view, which must open the store page.
        tap(((ViewGroup) update.getView()).getChildAt(1));
        assertEquals("market://details?id=com.calralix.daran.b2c", started().getDataString());
    }

    @Test
    public void aNewVersionIsOfferedInADialog() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("NewVersion", true);
        Robolectric.buildActivity(LoginActivity.class, intent).setup();
        // The dialog appears through posted work, so the looper is run before the dialog is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button must open the same store page as the forced update.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("market://details?id=com.calralix.daran.b2c", started().getDataString());
    }

    @Test
    public void aSavedSessionOpensTheMainScreenWithThePushAction() {
        Auth auth = new Auth();
        auth.mobileNumber = "09350000000";
        // Only the number is set, and saving it is enough for InitActivity to go straight to
        // MainActivity.
        auth.save(RuntimeEnvironment.getApplication());
        Intent push = new Intent(RuntimeEnvironment.getApplication(), InitActivity.class).putExtra("action", "profile");
        Robolectric.buildActivity(InitActivity.class, push).setup();
        Intent next = started();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The push's action extra must reach MainActivity unchanged.
        assertEquals("profile", next.getStringExtra("action"));
    }
}
