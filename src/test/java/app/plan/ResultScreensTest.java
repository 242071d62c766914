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

/** The result screens: order complete and task complete. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {

    private static void show(AppCompatActivity activity, androidx.fragment.app.Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void orderCompleteShowsTheAmountAndPopsToItsEntry() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OrderCompleteFragment order = OrderCompleteFragment.newInstance(250000, 0, true, "Deposit");
        show(activity, order);

        assertEquals(activity.getString(R.string.order_submitted_successfully), order.binding.titleText.getText().toString());
        assertEquals(activity.getString(R.string.paid_amount), order.viewModel.riskLabel.getValue());
        assertEquals(AppUtils.formatCurrencyWithPersianSuffix(250000, true), order.viewModel.timeLabel.getValue());
        assertEquals("Deposit", order.viewModel.goalName);

        TaskCompleteFragment task = new TaskCompleteFragment();
        Bundle arguments = new Bundle();
        arguments.putString("Title", "done");
        arguments.putString("Subtitle", "updated");
        arguments.putString("ActionTitle", "view");
        arguments.putString("GoToNavigation", "Home");
        task.setArguments(arguments);
        show(activity, task);
        assertEquals("done", task.binding.titleText.getText().toString());
        assertEquals("Home", task.viewModel.goToNavigation);
    }
}
