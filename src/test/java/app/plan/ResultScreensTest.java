/*
 * Pushes OrderCompleteFragment, then TaskCompleteFragment above a blank fragment, onto a plain
 * AppCompatActivity. It checks their texts and that each action button empties the back stack.
 * show gives each fragment the same string as tag and back-stack name, so each screen can be
 * popped by the name it is given.
 */
package app.plan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calralix.daran.b2c.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common2.AppUtils;

import static org.junit.Assert.assertEquals;

/** The result screens: order complete and task complete, and the buttons that leave them. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {

    /** Pushes the fragment as a back-stack entry under the name its screen is known by. */
    private static void show(AppCompatActivity activity, androidx.fragment.app.Fragment fragment, String name) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, name).addToBackStack(name).commit();
        // Runs the commit at once so the binding and view model exist for the asserts that follow.
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    @Test
    public void resultScreensShowTheirTextsAndTheirButtonsLeaveThem() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The payment return names the order screen's own entry.
        OrderCompleteFragment order = OrderCompleteFragment.newInstance(250000, 0, true, "OrderCompleteFragment");
        show(activity, order, "OrderCompleteFragment");

        assertEquals(activity.getString(R.string.order_submitted_successfully), order.binding.titleText.getText().toString());
        // riskLabel and timeLabel carry the paid-amount label and the formatted 250000 here,
        // whatever their names say.
        assertEquals(activity.getString(R.string.paid_amount), order.viewModel.riskLabel.getValue());
        assertEquals(AppUtils.formatCurrencyWithPersianSuffix(250000, true), order.viewModel.timeLabel.getValue());
        order.binding.actionButton.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // The button pops the order screen's own entry, the only one, leaving the stack empty.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());

        TaskCompleteFragment task = new TaskCompleteFragment();
        Bundle arguments = new Bundle();
        arguments.putString("Title", "done");
        arguments.putString("Subtitle", "updated");
        arguments.putString("ActionTitle", "view");
        // The report paid with credit gives no entry name: the button leaves every screen above the tab.
        arguments.putString("GoToNavigation", null);
        task.setArguments(arguments);
        // A blank fragment under that name sits below the task screen, so the button has to clear
        // two entries to reach zero.
        show(activity, new androidx.fragment.app.Fragment(), "FundRankingInvoiceFragment");
        show(activity, task, "TaskCompleteFragment");
        assertEquals("done", task.binding.titleText.getText().toString());
        task.binding.actionButton.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
