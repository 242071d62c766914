/*
 * Makes a deposit into the first fund the backend lists, from the amount entry on DepositFragment
 * through the payment gateway and back. The test fetches the gateway intent's address itself and
 * passes the redirect it answers with to MainActivity as a new intent, the way a browser returns
 * the app's link. The checks then read orders and fund info straight from the API, so they see
 * what the server stored rather than what the screen shows. A second test shows the server
 * refusing a small amount without opening any gateway.
 */
package app.fund;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.app.MainActivity;
import com.calralix.daran.core.model.FundAsset;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import app.common2.FragmentNavigator;
import app.plan.OrderCompleteFragment;
import app.plan.PlanTestSupport;
import backend.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Deposit by amount, the gateway page and its unpaid return. */
@RunWith(RobolectricTestRunner.class)
public class DepositTest {

    private FundAsset fund;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        FundTestSupport.accountHolder(ApplicationProvider.getApplicationContext());
        // Every test uses the first fund in the backend's list.
        fund = FundTestSupport.api().getFunds().execute().body().result.get(0);
    }

    private static Fragment top(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void depositOpensTheGatewayAndTheUnpaidReturnShowsTheFailedOrder() throws Exception {
        // The controller is kept so the return link can be delivered later through newIntent.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        DepositFragment deposit = DepositFragment.newInstance(fund, null, 0);
        FragmentNavigator.addFragmentWithBackStack(activity, deposit);
        // The fragment is pushed through the back stack; its view model and navInfo are set up
        // only after it starts, so the test waits for both.
        PlanTestSupport.until(() -> deposit.viewModel != null && deposit.viewModel.navInfo != null);

        // Tapping the value row sends the number pad's input to the amount.
        deposit.binding.firstKeyValue.valueContainer.performClick();
        // This key sequence must leave the amount at exactly 2,000,000.
        deposit.binding.numPad.handleKey(2);
        deposit.binding.numPad.handleKey(-2);
        deposit.binding.numPad.handleKey(-2);
        assertEquals(2_000_000, deposit.viewModel.amount);
        deposit.binding.submitButton.performClick();
        // peek leaves the intent in place so the next line can take it.
        PlanTestSupport.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent gateway = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, gateway.getAction());
        // Sent in rials (× 10); the server keeps the order in toman.
        assertEquals(2_000_000, FundTestSupport.api().getFundOrders().execute().body().result.get(0).finalAmount, 0);

        // The default HttpClient does not follow redirects, so the gateway's redirect answer is
        // read directly for its Location header.
        String back = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(gateway.getDataString())).build(),
                HttpResponse.BodyHandlers.ofString()).headers().firstValue("Location").get();
        assertEquals("calralix://Payment?isSuccessFull=false", back);
        // Handing the link to the controller as a new intent delivers it the way the system would
        // when the browser returns.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(back)));
        PlanTestSupport.until(() -> top(activity) instanceof OrderCompleteFragment);
        // An unpaid order must leave the user with zero units of the fund.
        assertEquals(0, FundTestSupport.api().getUserFundInfo(FundTestSupport.FUND).execute().body().result.daranUnits, 0);
    }

    @Test
    public void anAmountBelowOneUnitIsRefusedByTheServer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DepositFragment deposit = DepositFragment.newInstance(fund, null, 0);
        FragmentNavigator.addFragmentWithBackStack(activity, deposit);
        PlanTestSupport.until(() -> deposit.viewModel != null && deposit.viewModel.navInfo != null);
        deposit.binding.firstKeyValue.valueContainer.performClick();
        deposit.binding.numPad.handleKey(5);
        deposit.binding.submitButton.performClick();
        // The wait ends once submitting turns false after the server answers.
        PlanTestSupport.until(() -> Boolean.FALSE.equals(deposit.viewModel.submitting.getValue()));
        assertEquals("\u0645\u0628\u0644\u063a \u0633\u0641\u0627\u0631\u0634 \u06a9\u0645\u062a\u0631 \u0627\u0632 \u0642\u06cc\u0645\u062a \u06cc\u06a9 \u0648\u0627\u062d\u062f \u0627\u0633\u062a",
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A refused order never opens a gateway.
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null);
    }
}
