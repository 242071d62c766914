/*
 * Drives the advisory tab of MainActivity against the test backend with a signed-in user. The
 * helpers walk the booking path: StartAdvisoryFragment, the first company row of
 * ReservationFragment, a day and an hour picked from ChoiceAdapter lists, PackagesFragment,
 * ShareFragment and the payment gateway intent. TestBackend.pay then completes the payment. Tests
 * build on that path to check the upcoming list, the survey after a meeting, completing a profile
 * from the pay dialog, a special package's dial, the company sheet, moving a paid appointment and
 * refused payments. A booking holds an hour on the backend, so tests that leave one unpaid release
 * it at the end.
 */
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
import app.screens.SurveyFragment;
import app.screens.SurveyItem;
import backend.TestBackend;

/** Human adviser: book a company's day and hour, pick a package, pay; the upcoming list; the survey. */
@RunWith(RobolectricTestRunner.class)
public class AdvisoryTest {
    /**
     * Kept so that endAppointments can act on this test's user.
     */
    private String mobile;

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        // On a device the manifest's provider hands Picasso its context at start.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        mobile = PlanTestSupport.signIn(ApplicationProvider.getApplicationContext(), true);
    }

    private static Fragment top(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Clicks the first enabled choice of a days or hours list. */
    private static void clickFirstEnabled(RecyclerView list) {
        clickEnabled(list, 0);
    }

    /** Clicks the enabled choice after skipping that many enabled ones. */
    private static void clickEnabled(RecyclerView list, int skip) {
        // RecyclerView binds rows only once it is laid out; measuring and laying it out at 1080 by
        // 400 makes findViewHolderForAdapterPosition return holders for the choices that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 400);
        app.ui.ChoiceAdapter adapter = (app.ui.ChoiceAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The short-circuit passes over disabled entries without touching skip, and skip--
            // compares before it decrements; with skip 1, the first enabled choice turns it to 0
            // and the second enabled choice is clicked.
            if (!adapter.disabledStates[i] && skip-- == 0) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        // Reached when fewer than skip plus one choices are enabled.
        throw new AssertionError("no enabled choice");
    }

    /** From the advisory tab: company, that enabled day, its first hour; returns the package screen. */
    private static PackagesFragment choosePackage(MainActivity activity, int day) {
        activity.selectNavItem(R.id.action_advisory);
        // Integer.valueOf(1).equals tolerates a count that has not loaded yet; the start screen is
        // used only once its count is 1.
        PlanTestSupport.until(() -> top(activity) instanceof StartAdvisoryFragment
                && Integer.valueOf(1).equals(((StartAdvisoryFragment) top(activity)).viewModel.count.getValue()));
        ((StartAdvisoryFragment) top(activity)).binding.mainButton.performClick();

        PlanTestSupport.until(() -> top(activity) instanceof ReservationFragment
                && ((ReservationFragment) top(activity)).items != null);
        ReservationFragment reservation = (ReservationFragment) top(activity);
        // Row 0 is the first company.
        AppointmentViewHolder row = (AppointmentViewHolder) reservation.recyclerView.findViewHolderForAdapterPosition(0);
        row.binding.totalText.performClick();
        // The tap on the total must bring the row's schedules and its days list before a day is
        // picked.
        PlanTestSupport.until(() -> row.item.schedules != null && row.binding.daysView.getAdapter() != null);
        clickEnabled(row.binding.daysView, day);
        // A picked day sets scheduleIndex and brings its hours list.
        PlanTestSupport.until(() -> row.item.scheduleIndex >= 0 && row.binding.hoursView.getAdapter() != null);
        clickFirstEnabled(row.binding.hoursView);
        row.binding.mainButton.performClick();

        PlanTestSupport.until(() -> top(activity) instanceof PackagesFragment
                && ((PackagesFragment) top(activity)).viewModel.selectedPackageLive.getValue() != null);
        PackagesFragment packages = (PackagesFragment) top(activity);
        // The chosen hour must have reached the selected package.
        assertNotNull(packages.viewModel.selectedPackage.appointmentTime);
        return packages;
    }

    /** Books the first enabled day and hour with the first package; pays and returns the gateway address. */
    private static String bookAndPay(MainActivity activity) {
        return bookAndPay(activity, 0);
    }

    /**
     * day counts the enabled days to skip, so 1 books the second bookable day.
     */
    private static String bookAndPay(MainActivity activity, int day) {
        choosePackage(activity, day).binding.actionButton.performClick();

        PlanTestSupport.until(() -> top(activity) instanceof ShareFragment);
        ShareFragment review = (ShareFragment) top(activity);
        // A booking must cost something for the gateway path to be taken; the zero-amount test
        // below shows the other path.
        assertTrue(review.viewModel.selectedAppointment.amount > 0);
        review.binding.primaryButton.performClick();
        PlanTestSupport.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent gateway = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, gateway.getAction());
        // The gateway is served by the test backend, which TestBackend.pay later completes.
        assertTrue(gateway.getDataString().startsWith(TestBackend.start()));
        return gateway.getDataString();
    }

    @Test
    public void bookedAndPaidAppointmentShowsInTheUpcomingListOnItsStripDay() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no appointments yet, the strip's row and the empty history show no spinner once loaded.
        AppointmentsFragment empty = upcoming(activity);
        // The list is read only after its items have loaded, empty or not.
        PlanTestSupport.until(() -> empty.viewModel.items.getValue() != null);
        // Row 0 holds the calendar strip; its action button opens the history list.
        app.ui.binding.DatesBindingBase strip = (app.ui.binding.DatesBindingBase) ((app.ui.BindingViewHolder)
                empty.recyclerView.findViewHolderForAdapterPosition(0)).getBinding();
        strip.actionButton.performClick();
        // top differing from the first list shows that the history screen has replaced it.
        PlanTestSupport.until(() -> top(activity) != empty && ((AppointmentsFragment) top(activity)).items != null);
        AppointmentsFragment history = (AppointmentsFragment) top(activity);
        // One simulated second lets pending spinner changes run before the visibility checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, strip.progressLayout.progress.getVisibility());
        assertEquals(View.GONE, history.progressView.progress.getVisibility());

        // Books the first free hour and completes its payment on the backend.
        TestBackend.pay(bookAndPay(activity));

        activity.selectNavItem(R.id.action_advisory);
        PlanTestSupport.until(() -> top(activity) instanceof StartAdvisoryFragment
                && Integer.valueOf(1).equals(((StartAdvisoryFragment) top(activity)).viewModel.count.getValue()));
        ((StartAdvisoryFragment) top(activity)).binding.whiteButton.performClick();
        // The white button leads to the upcoming list, which is loaded again after the booking.
        PlanTestSupport.until(() -> top(activity) instanceof AppointmentsFragment
                && ((AppointmentsFragment) top(activity)).items != null);
        AppointmentsViewModel model = ((AppointmentsFragment) top(activity)).viewModel;
        java.util.List<AppointmentItem> items = model.items.getValue();
        // The calendar strip row, a year header, then the appointment.
        assertTrue(items.get(0).header);
        assertEquals(1, items.get(0).type);
        assertTrue(items.get(1).isHeader);
        assertNotNull(items.get(2).appointment);
        // Date and hours stand on the row's painted day colour.
        app.ui.binding.AbstractSummaryBinding row = (app.ui.binding.AbstractSummaryBinding) ((app.ui.BindingViewHolder)
                ((AppointmentsFragment) top(activity)).recyclerView.findViewHolderForAdapterPosition(2)).getBinding();
        assertTrue(row.labelView.getParent() == row.detailsLayout && row.noteView.getParent() == row.detailsLayout);
        boolean onStrip = false;
        // onStrip is true when any slot of the strip is selected.
        for (boolean selected : model.selectedSlots) onStrip |= selected;
        // The appointment row gets a colour other than item_back exactly when a slot is selected
        // on the strip.
        assertEquals(onStrip, items.get(2).colorRes != R.color.item_back);
    }

    @Test
    public void surveyAfterTheMeetingIsAnsweredAndSent() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.pay(bookAndPay(activity));
        // Marks this user's appointments as ended, after which the advisory tab is expected to
        // open SurveyFragment.
        TestBackend.endAppointments(mobile);

        // Switching away and back makes the advisory tab load again with the ended appointment.
        activity.selectNavItem(R.id.action_education);
        activity.selectNavItem(R.id.action_advisory);
        PlanTestSupport.until(() -> top(activity) instanceof SurveyFragment
                && ((SurveyFragment) top(activity)).items != null);
        SurveyFragment survey = (SurveyFragment) top(activity);
        java.util.List<SurveyItem> questions = survey.viewModel.items.getValue();
        for (int i = 0; i < questions.size(); i++) {
            // Only type 1 rows are answered.
            if (questions.get(i).type != 1) continue;
            // Each question (rank, yes/no, text) is answered with the control its row shows.
            app.ui.binding.SurveyItemBinding row = (app.ui.binding.SurveyItemBinding) ((app.ui.BindingViewHolder)
                    survey.recyclerView.findViewHolderForAdapterPosition(i)).getBinding();
            // A rank row gets its first option and a text row a fixed sentence; a row showing
            // neither control is left as it is.
            if (row.rankView.getVisibility() == View.VISIBLE) row.rankView.items.get(0).performClick();
            else if (row.answerInput.getVisibility() == View.VISIBLE) row.answerInput.setText("جلسه مفید بود");
        }
        // The submit button sits in the last row.
        int submitRow = survey.viewModel.items.getValue().size() - 1;
        ((app.ui.binding.ToolbarActionBinding) ((app.ui.BindingViewHolder) survey.recyclerView
                .findViewHolderForAdapterPosition(submitRow)).getBinding()).actionButton.performClick();
        // Waits for the second page before checking that the survey counts as answered.
        PlanTestSupport.until(() -> Integer.valueOf(1).equals(survey.viewModel.pageIndex.getValue()));
        assertTrue(survey.viewModel.answered);
    }

    @Test
    public void aProfileCompletedFromThePayDialogIsPaidOnTheNextTap() throws Exception {
        // A second sign-in without a complete profile replaces the session saved in signIn before
        // the test.
        PlanTestSupport.signIn(ApplicationProvider.getApplicationContext(), false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PackagesFragment packages = choosePackage(activity, 0);
        ((app.ui.binding.TextCheckBinding) ((app.ui.BindingViewHolder) packages.binding.secondList
                .findViewHolderForAdapterPosition(0)).getBinding()).checkBox.performClick();
        packages.binding.actionButton.performClick();
        PlanTestSupport.until(() -> top(activity) instanceof ShareFragment);
        ShareFragment review = (ShareFragment) top(activity);
        // The package's default item and the chosen option are listed one under the other.
        android.widget.LinearLayout listed = review.binding.summaryBlock.detailsLayout;
        // Waits for both rows and a measured layout before their positions are compared.
        PlanTestSupport.until(() -> listed.getChildCount() == 2 && listed.getHeight() > 0);
        assertTrue(listed.getChildAt(1).getWidth() > 0 && listed.getChildAt(1).getTop() > listed.getChildAt(0).getTop());
        review.binding.primaryButton.performClick();
        // With an incomplete profile, the pay tap opens a dialog instead of the gateway; its
        // positive button leads to the profile form.
        PlanTestSupport.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        PlanTestSupport.until(() -> top(activity) instanceof app.account.ListUtil);
        app.account.ListUtil form = (app.account.ListUtil) top(activity);
        // statusCode 1 is awaited before typing, so the form is ready for input.
        PlanTestSupport.until(() -> Integer.valueOf(1).equals(form.viewModel.statusCode.getValue()));
        // The three fields get the values that signIn sends for a complete profile, whatever the
        // field names say.
        form.binding.passwordInput.setText("Sara");
        form.binding.phoneInput.setText("Ahmadi");
        form.binding.noteInput.setText("0012345679");
        form.binding.submitButton.performClick();
        // Submitting returns to the same ShareFragment instance.
        PlanTestSupport.until(() -> top(activity) == review);

        // With the profile now complete, the same tap opens the gateway.
        review.binding.primaryButton.performClick();
        PlanTestSupport.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith(TestBackend.start() + "payment/"));
        // Frees the held hour for the other tests, as a new booking does.
        TestBackend.await(app.repository.TransactionRepository.getInstance(activity.getApplication()).getBooleanFlag());
    }

    /** Opens the upcoming list from the advisory tab and returns it once loaded. */
    private static AppointmentsFragment upcoming(MainActivity activity) {
        activity.selectNavItem(R.id.action_advisory);
        PlanTestSupport.until(() -> top(activity) instanceof StartAdvisoryFragment
                && Integer.valueOf(1).equals(((StartAdvisoryFragment) top(activity)).viewModel.count.getValue()));
        ((StartAdvisoryFragment) top(activity)).binding.whiteButton.performClick();
        PlanTestSupport.until(() -> top(activity) instanceof AppointmentsFragment
                && ((AppointmentsFragment) top(activity)).items != null);
        return (AppointmentsFragment) top(activity);
    }

    @Test
    public void aSpecialPackageDialsTheCompanyNumber() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PackagesFragment packages = choosePackage(activity, 0);
        java.util.List<com.calralix.daran.core.model.PackageItem> list = packages.viewModel.packageList.getValue();
        // onIndexChanged selects each special package in turn, so the last one found stays
        // selected.
        for (int i = 0; i < list.size(); i++) if (list.get(i).isSpecial) new PackagesObserver(packages).onIndexChanged(i);
        assertTrue(packages.viewModel.isSpecial.getValue());
        // With a special package selected, the action button starts a dial instead of a booking.
        packages.binding.actionButton.performClick();
        PlanTestSupport.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02100000000", dial.getDataString());
    }

    @Test
    public void theCompanyLogoOpensItsInfoSheet() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.selectNavItem(R.id.action_advisory);
        PlanTestSupport.until(() -> top(activity) instanceof StartAdvisoryFragment
                && Integer.valueOf(1).equals(((StartAdvisoryFragment) top(activity)).viewModel.count.getValue()));
        ((StartAdvisoryFragment) top(activity)).binding.mainButton.performClick();
        PlanTestSupport.until(() -> top(activity) instanceof ReservationFragment && ((ReservationFragment) top(activity)).items != null);
        AppointmentViewHolder row = (AppointmentViewHolder) ((ReservationFragment) top(activity)).recyclerView.findViewHolderForAdapterPosition(0);
        // The logo opens a bottom sheet tagged CompanyInfoFragment.
        row.binding.iconView.performClick();
        PlanTestSupport.until(() -> activity.getSupportFragmentManager().findFragmentByTag("CompanyInfoFragment") != null);
        CompanyInfoBottomSheet sheet = (CompanyInfoBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("CompanyInfoFragment");
        PlanTestSupport.until(() -> sheet.viewModel != null);
        // The sheet's name must match the company of the tapped row.
        assertEquals(row.item.company.name, sheet.viewModel.name.getValue().toString());
    }

    @Test
    public void aPaidAppointmentMovesToAnotherHourAndItsOwnHourIsTaken() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second bookable day is more than 24 hours ahead, so its time may still change.
        TestBackend.pay(bookAndPay(activity, 1));
        AppointmentsFragment list = upcoming(activity);
        // Index 2 follows the strip row and the year header.
        com.calralix.daran.core.model.Appointment booked = list.viewModel.items.getValue().get(2).appointment;
        // Tapping a paid appointment reopens it in ShareFragment, whose secondary button must be
        // visible to start the move.
        list.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        PlanTestSupport.until(() -> top(activity) instanceof ShareFragment);
        ShareFragment review = (ShareFragment) top(activity);
        assertEquals(View.VISIBLE, review.binding.secondaryButton.getVisibility());
        review.binding.secondaryButton.performClick();

        PlanTestSupport.until(() -> top(activity) instanceof ReservationFragment && ((ReservationFragment) top(activity)).items != null);
        ReservationFragment reservation = (ReservationFragment) top(activity);
        AppointmentViewHolder row = (AppointmentViewHolder) reservation.recyclerView.findViewHolderForAdapterPosition(0);
        // hourIndex points at the booked hour once the row has loaded.
        PlanTestSupport.until(() -> row.item.hourIndex >= 0 && row.binding.hoursView.getAdapter() != null);
        // The booked hour is reserved now, so it cannot be picked again.
        assertTrue(((app.ui.ChoiceAdapter) row.binding.hoursView.getAdapter()).disabledStates[row.item.hourIndex]);
        clickFirstEnabled(row.binding.hoursView);
        // Read after the click, so it holds the schedule id of the newly picked hour.
        String moved = row.item.hours[row.item.hourIndex].scheduleId;
        row.binding.mainButton.performClick();
        PlanTestSupport.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Confirming the dialog sends the move.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        PlanTestSupport.until(() -> top(activity) instanceof ShareFragment);

        // Reads the upcoming appointments through the app's repository and checks that the booked
        // one now holds the new schedule id.
        java.util.List<com.calralix.daran.core.model.Appointment> upcoming = (java.util.List) TestBackend.await(
                (androidx.lifecycle.LiveData<Object>) app.repository.TransactionRepository.getInstance(activity.getApplication()).createSequence(1));
        for (com.calralix.daran.core.model.Appointment a : upcoming) if (a.sequenceId.equals(booked.sequenceId)) assertEquals(moved, a.appointmentTime.scheduleId);
        // The new hour must differ from the booked one, or the check above would prove nothing.
        assertTrue(!moved.equals(booked.appointmentTime.scheduleId));
    }

    @Test
    public void aZeroAmountOrAHeldHourIsNotPaid() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starts a payment without completing it, so the hour stays held.
        bookAndPay(activity);
        // Back from the gateway without paying, the same hour is chosen again while still held.
        activity.getSupportFragmentManager().popBackStackImmediate();
        ((PackagesFragment) top(activity)).binding.actionButton.performClick();
        PlanTestSupport.until(() -> top(activity) instanceof ShareFragment);
        ShareFragment review = (ShareFragment) top(activity);
        // Saved so it can be restored after the zero-amount attempt.
        double amount = review.viewModel.repository.appointment.amount;
        review.viewModel.repository.appointment.amount = 0;
        review.binding.primaryButton.performClick();
        // A zero amount only shows the enter-amount toast.
        assertEquals(activity.getString(R.string.enter_your_amount), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        review.viewModel.repository.appointment.amount = amount;
        review.binding.primaryButton.performClick();
        // submitting turning false marks the refused attempt as finished.
        PlanTestSupport.until(() -> Boolean.FALSE.equals(review.viewModel.repository.submitting.getValue()));
        // No gateway opens, the screen stays and no sequence id is kept while the hour is still
        // held.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
        assertTrue(top(activity) == review);
        assertEquals(null, review.viewModel.repository.sequenceId);
        // Frees the held hour for the other tests, as a new booking does.
        TestBackend.await(app.repository.TransactionRepository.getInstance(activity.getApplication()).getBooleanFlag());
    }
}
