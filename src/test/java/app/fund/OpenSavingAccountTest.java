/*
 * Drives the saving-account opening through MainActivity's screens against the test backend: the
 * intro with its agreement checkbox, the status screen, the code screen and the completion screen.
 * Each step clicks a control and then waits until the fragment in R.id.container changes, so the
 * steps must run in this order. The account is also checked on the server through getFundInfo, not
 * only by the screen that is shown.
 */
package app.fund;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.app.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.common2.FragmentNavigator;
import app.plan.AccountCompleteFragment;
import app.plan.AccountDetailsFragment;
import app.plan.AccountsFragment;
import app.plan.PlanTestSupport;
import app.plan.SavingAccountFragment;
import app.plan.SejamOtpFragment;
import app.plan.SejamStatusFragment;
import backend.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Fund intro → profile check → SEJAM status → code → account created. */
@RunWith(RobolectricTestRunner.class)
public class OpenSavingAccountTest {

    private String mobile;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // Signed in with no account yet, because the test opens the account through the UI, unlike
        // FundTestSupport.accountHolder.
        mobile = PlanTestSupport.signIn(ApplicationProvider.getApplicationContext(), true);
    }

    /**
     * Each step is checked by the type of the fragment found in the activity's main container.
     */
    private static Fragment top(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void opensAccountWithTheSejamCode() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With a null argument the details screen shows SavingAccountFragment in its child
        // container, and the next wait relies on that.
        AccountDetailsFragment details = AccountDetailsFragment.newInstance(null);
        FragmentNavigator.addFragmentWithBackStack(activity, details);
        PlanTestSupport.until(() -> details.isAdded() && details.getChildFragmentManager().findFragmentById(R.id.fragment_container) instanceof SavingAccountFragment);
        SavingAccountFragment intro = (SavingAccountFragment) details.getChildFragmentManager().findFragmentById(R.id.fragment_container);
        // Waits for fundRank, so the intro's data has arrived before the checkbox is clicked.
        PlanTestSupport.until(() -> intro.viewModel.fundRank.getValue() != null);

        intro.binding.checkBox.performClick();
        // The main button is only clicked once it becomes enabled after the checkbox is ticked.
        PlanTestSupport.until(() -> intro.binding.mainButton.isEnabled());
        intro.binding.mainButton.performClick();
        PlanTestSupport.until(() -> top(activity) instanceof SejamStatusFragment);
        SejamStatusFragment status = (SejamStatusFragment) top(activity);
        PlanTestSupport.until(() -> Integer.valueOf(1).equals(status.viewModel.progressValue.getValue()));
        assertTrue(status.viewModel.visible.getValue());

        status.binding.primaryButton.performClick();
        PlanTestSupport.until(() -> top(activity) instanceof SejamOtpFragment);
        SejamOtpFragment otp = (SejamOtpFragment) top(activity);
        // split("") turns a code such as "12345" into five one-digit strings, which is the form
        // enteredDigits holds.
        otp.viewModel.enteredDigits.setValue(new ArrayList<>(Arrays.asList(TestBackend.lastCode(mobile).split(""))));
        otp.binding.actionButton.performClick();
        PlanTestSupport.until(() -> top(activity) instanceof AccountCompleteFragment);
        assertEquals(true, FundTestSupport.api().getFundInfo(FundTestSupport.FUND).execute().body().result);

        // "Later" leaves the account opening for the goals tab.
        ((AccountCompleteFragment) top(activity)).binding.tertiaryButton.performClick();
        PlanTestSupport.until(() -> top(activity) instanceof AccountsFragment);
    }
}
