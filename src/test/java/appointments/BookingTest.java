package appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.app.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.plan.PlanTestSupport;
import backend.TestBackend;

/** Advisory: from the advisory tab, book a company's day and hour, pick a package and pay. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        PlanTestSupport.signIn(ApplicationProvider.getApplicationContext(), true);
    }

    static Fragment top(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Clicks the first enabled choice chip of a days or hours list. */
    static void clickFirstEnabled(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 400);
        app.ui.ChoiceAdapter adapter = (app.ui.ChoiceAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (!adapter.disabledStates[i]) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no enabled choice");
    }

    @Test
    public void bookingADayAndHourLeadsToPackagesThenPaymentAtTheGateway() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.selectNavItem(R.id.action_advisory);
        PlanTestSupport.until(() -> top(activity) instanceof StartAdvisoryFragment
                && Integer.valueOf(1).equals(((StartAdvisoryFragment) top(activity)).viewModel.count.getValue()));
        ((StartAdvisoryFragment) top(activity)).binding.mainButton.performClick();

        PlanTestSupport.until(() -> top(activity) instanceof ReservationFragment
                && ((ReservationFragment) top(activity)).items != null);
        ReservationFragment reservation = (ReservationFragment) top(activity);
        AppointmentViewHolder row = (AppointmentViewHolder) reservation.recyclerView.findViewHolderForAdapterPosition(0);
        row.binding.totalText.performClick();
        PlanTestSupport.until(() -> row.item.schedules != null && row.binding.daysView.getAdapter() != null);
        clickFirstEnabled(row.binding.daysView);
        PlanTestSupport.until(() -> row.item.scheduleIndex >= 0 && row.binding.hoursView.getAdapter() != null);
        clickFirstEnabled(row.binding.hoursView);
        assertTrue(row.item.hourIndex >= 0);
        row.binding.mainButton.performClick();

        PlanTestSupport.until(() -> top(activity) instanceof PackagesFragment
                && ((PackagesFragment) top(activity)).viewModel.selectedPackageLive.getValue() != null);
        PackagesFragment packages = (PackagesFragment) top(activity);
        assertNotNull(packages.viewModel.selectedPackage.appointmentTime);
        packages.binding.actionButton.performClick();

        PlanTestSupport.until(() -> top(activity) instanceof ShareFragment);
        ShareFragment review = (ShareFragment) top(activity);
        assertTrue(review.viewModel.selectedAppointment.amount > 0);
        review.binding.primaryButton.performClick();
        PlanTestSupport.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent gateway = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, gateway.getAction());
        assertTrue(gateway.getDataString().startsWith(TestBackend.start()));
    }
}
