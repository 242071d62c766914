/*
 * Drives the withdraw form in MainActivity up to the code screen for a user holding a paid
 * purchase, then enters either the code the backend sent or a different one. openCodeScreen does
 * the shared part and returns once the code screen reports statusEvent TRUE; enter fills in the
 * digits and submits them. Each outcome is checked both by the screen shown and by the withdrawals
 * the server lists.
 */
package app.fund;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.app.MainActivity;
import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.FundOrder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common2.FragmentNavigator;
import app.plan.BaseOtpFragment;
import app.plan.FundOrderFragment;
import app.plan.OrderCompleteFragment;
import app.plan.PlanTestSupport;
import backend.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Withdraw by amount, confirmed with the code the server sends; a wrong code places nothing. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    private String mobile;
    private FundAsset fund;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        mobile = FundTestSupport.accountHolder(ApplicationProvider.getApplicationContext());
        FundTestSupport.buy(2_000_000);
        // The first fund the API lists is passed to the form as the fund being traded.
        fund = FundTestSupport.api().getFunds().execute().body().result.get(0);
    }

    private static Fragment top(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private FundOrderFragment openCodeScreen(MainActivity activity) throws Exception {
        // DepositFragment is given the fund, the user's holding in FUND, and 1, the trade type
        // these tests use for a withdrawal.
        DepositFragment withdraw = DepositFragment.newInstance(fund,
                FundTestSupport.api().getUserFundInfo(FundTestSupport.FUND).execute().body().result, 1);
        FragmentNavigator.addFragmentWithBackStack(activity, withdraw);
        // Keys are pressed only after the view model and its NAV info exist, because the amount
        // rules need them.
        PlanTestSupport.until(() -> withdraw.viewModel != null && withdraw.viewModel.navInfo != null);
        withdraw.binding.firstKeyValue.valueContainer.performClick();
        // These three key presses must give an order amount of 10,000,000, which the assertion
        // below checks; that is within the 20,000,000 order bought in setUp.
        withdraw.binding.numPad.handleKey(1);
        withdraw.binding.numPad.handleKey(-2);
        withdraw.binding.numPad.handleKey(-2);
        withdraw.binding.submitButton.performClick();
        PlanTestSupport.until(() -> top(activity) instanceof FundOrderFragment);
        FundOrderFragment code = (FundOrderFragment) top(activity);
        assertEquals(10_000_000, code.viewModel.fundOrderInfo.orderAmount);
        // Digits are entered only after statusEvent turns TRUE, so callers receive a screen that
        // is ready for its code.
        PlanTestSupport.until(() -> Boolean.TRUE.equals(code.viewModel.statusEvent.getValue()));
        return code;
    }

    private static void enter(FundOrderFragment code, String digits) {
        ((BaseOtpFragment) code).viewModel.enteredDigits.setValue(new ArrayList<>(Arrays.asList(digits.split(""))));
        code.binding.actionButton.performClick();
    }

    /**
     * Orders with transactionType 1 from the server; after a purchase alone this list is empty.
     */
    private static List<FundOrder> withdrawals() throws Exception {
        List<FundOrder> out = new ArrayList<>();
        for (FundOrder o : FundTestSupport.api().getFundOrders().execute().body().result)
            if (o.transactionType == 1) out.add(o);
        return out;
    }

    @Test
    public void withdrawWithTheSentCodeShowsTheOrderComplete() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FundOrderFragment code = openCodeScreen(activity);
        enter(code, TestBackend.lastCode(mobile));
        PlanTestSupport.until(() -> top(activity) instanceof OrderCompleteFragment);
        assertEquals(1, withdrawals().size());
    }

    @Test
    public void wrongCodeKeepsTheCodeScreenAndPlacesNoOrder() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FundOrderFragment code = openCodeScreen(activity);
        // Picks a code that always differs from the one sent: 11111, unless that is the sent code,
        // in which case 22222.
        String wrong = TestBackend.lastCode(mobile).equals("11111") ? "22222" : "11111";
        enter(code, wrong);
        // A refused code clears the entered digits, which shows that the server's answer has
        // arrived.
        PlanTestSupport.until(() -> ((BaseOtpFragment) code).viewModel.enteredDigits.getValue().isEmpty());
        assertTrue(top(activity) instanceof FundOrderFragment);
        assertTrue(withdrawals().isEmpty());
    }
}
