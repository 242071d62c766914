/*
 * Checks the fund orders report against a backend that setUp fills with one purchase and one
 * withdrawal, both placed through the API. The UI test finds the withdrawal's row, opens and
 * closes its details panel, and deletes it through the confirm dialog and the code screen. It then
 * reads the order's status back from the server and checks that the second page is empty. A
 * separate unit test feeds an order with an empty date straight into FundOrdersViewModel.
 */
package app.fund;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.app.MainActivity;
import com.calralix.daran.core.model.FundOrder;
import com.calralix.daran.core.model.request.FundOrderInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common2.FragmentNavigator;
import app.plan.BaseOtpFragment;
import app.plan.FundOrderFragment;
import app.plan.PlanTestSupport;
import app.ui.BindingViewHolder;
import app.ui.binding.FundOrderDetailBinding;
import backend.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The fund orders report and deleting a pending withdrawal with its code. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    private String mobile;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        mobile = FundTestSupport.accountHolder(ApplicationProvider.getApplicationContext());
        FundTestSupport.buy(2_000_000);
        // The withdrawal needs a fresh code: the test requests it, then copies the code the
        // backend last sent to this mobile into the order before submitting it.
        FundTestSupport.api().requestWithdrawCode(FundTestSupport.FUND).execute();
        // Withdraws 5,000,000 against the 20,000,000 order that buy(2_000_000) submitted.
        FundOrderInfo withdraw = new FundOrderInfo(FundTestSupport.FUND, 5_000_000);
        withdraw.verificationCode = TestBackend.lastCode(mobile);
        FundTestSupport.api().withdrawOrder(withdraw).execute();
    }

    private static Fragment top(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Status of the first server order with transactionType 1, which is the withdrawal from setUp;
     * it returns -1 if there is none, and that fails any later status assertion.
     */
    private static int pendingStatus() throws Exception {
        for (FundOrder o : FundTestSupport.api().getFundOrders().execute().body().result)
            if (o.transactionType == 1) return o.status;
        return -1;
    }

    @Test
    public void listsOrdersAndDeletesThePendingOne() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReportsFragment reports = new ReportsFragment();
        FragmentNavigator.addFragmentWithBackStack(activity, reports);
        PlanTestSupport.until(() -> reports.isAdded() && !reports.getChildFragmentManager().getFragments().isEmpty()
                && ((TransactionsFragment) reports.getChildFragmentManager().getFragments().get(0)).viewModel.orderItems.getValue() != null);
        TransactionsFragment orders = (TransactionsFragment) reports.getChildFragmentManager().getFragments().get(0);
        List<TransactionItem> items = orders.viewModel.orderItems.getValue();
        int pending = -1, rows = 0;
        for (int i = 0; i < items.size(); i++) {
            // Compact items are not order rows and are skipped, so the two rows left are the
            // purchase and the withdrawal; pending keeps the adapter position of the withdrawal.
            if (items.get(i).compact) continue;
            rows++;
            if (items.get(i).order.transactionType == 1) pending = i;
        }
        assertEquals(2, rows);

        orders.recyclerView.scrollToPosition(pending);
        // A lambda may only capture an effectively final variable, and pending is reassigned in
        // the loop, so its value is copied here.
        int row = pending;
        // The row's view holder exists only after the scroll has laid it out.
        PlanTestSupport.until(() -> orders.recyclerView.findViewHolderForAdapterPosition(row) != null);
        FundOrderDetailBinding card = (FundOrderDetailBinding) ((BindingViewHolder) orders.recyclerView.findViewHolderForAdapterPosition(row)).getBinding();
        // The details panel opens from its 20 dp strip to its rows, and closes again.
        int strip = app.common2.DimenUtil.dpToPx(20f);
        card.secondLayout.performClick();
        // Opening must grow the panel past four strips, which is 80 dp, and closing must bring it
        // back to exactly one strip.
        PlanTestSupport.until(() -> card.secondLayout.getLayoutParams().height > 4 * strip);
        card.secondLayout.performClick();
        PlanTestSupport.until(() -> card.secondLayout.getLayoutParams().height == strip);
        card.deleteIcon.performClick();
        PlanTestSupport.until(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the delete leads to the code screen, and the test waits for statusEvent TRUE
        // before it enters digits.
        PlanTestSupport.until(() -> top(activity) instanceof FundOrderFragment
                && Boolean.TRUE.equals(((FundOrderFragment) top(activity)).viewModel.statusEvent.getValue()));
        FundOrderFragment code = (FundOrderFragment) top(activity);
        ((BaseOtpFragment) code).viewModel.enteredDigits.setValue(new ArrayList<>(Arrays.asList(TestBackend.lastCode(mobile).split(""))));
        code.binding.actionButton.performClick();
        // After the right code the report is shown again, and the withdrawal's status read from
        // the server must be 1.
        PlanTestSupport.until(() -> top(activity) == reports);
        assertEquals(1, pendingStatus());

        // The second page lists the payments for reports and advisory; this user has none.
        reports.binding.viewPager.setCurrentItem(1, false);
        PlanTestSupport.until(() -> reports.getChildFragmentManager().getFragments().size() == 2
                && ((TransactionsFragment) reports.getChildFragmentManager().getFragments().get(1)).viewModel.orderItems.getValue() != null);
        assertTrue(((TransactionsFragment) reports.getChildFragmentManager().getFragments().get(1)).viewModel.orderItems.getValue().isEmpty());
    }

    @Test
    public void anOrderWithAnUnreadableDateDoesNotStopTheList() {
        FundOrder undated = new FundOrder();
        undated.transactionType = 1;
        undated.status = 1;
        undated.date = "";
        FundOrder dated = new FundOrder();
        dated.transactionType = 1;
        dated.status = 1;
        dated.date = "2025-01-05T10:00:00Z";
        // The empty date must neither throw nor drop its order, so the two orders still give three
        // items.
        FundOrdersViewModel model = new FundOrdersViewModel(ApplicationProvider.getApplicationContext());
        model.setFundOrders(Arrays.asList(undated, dated));
        assertEquals(3, model.orderItems.getValue().size());
    }
}
