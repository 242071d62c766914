/*
 * Robolectric test of onboarding in LoginActivity: the pager holds four pages, the action button
 * opens GetCodeFragment with actionType 1, and after going back the secondary button opens
 * LoginFragment.
 */
package app.auth;

import static app.auth.SignInSupport.showing;
import static app.auth.SignInSupport.tap;
import static org.junit.Assert.assertEquals;

import com.calralix.daran.b2c.app.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.actions.OnboardingFragment;

/** Onboarding: four pages, "register" asks for a registration code, "login" opens password login. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Before
    public void start() {
        SignInSupport.start();
    }

    @Test
    public void theButtonsLeadToRegistrationAndToLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        OnboardingFragment onboarding = showing(activity, OnboardingFragment.class);
        assertEquals(4, onboarding.binding.pager.getAdapter().getItemCount());

        tap(onboarding.binding.actionButton);
        assertEquals(1, showing(activity, GetCodeFragment.class).viewModel.actionType);

        // Back must bring OnboardingFragment on top again, so the secondary button is tapped on
        // that freshly shown instance.
        activity.onBackPressed();
        tap(showing(activity, OnboardingFragment.class).binding.secondaryButton);
        showing(activity, LoginFragment.class);
    }
}
