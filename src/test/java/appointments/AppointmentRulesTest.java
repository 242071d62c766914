/*
 * Feeds hand-made schedule lists to AppointmentTimesObserver and checks how it fills an
 * AppointmentSlotState, and whether AppointmentListViewModel.buildAppointment then returns a
 * booking. Each test builds a slot and makes it the only item of the model's list. It then passes
 * times through onChanged and reads back the slot's count, flags, indexes and load state.
 */
package appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.calralix.daran.core.model.AdviserCompany;
import com.calralix.daran.core.model.AppointmentTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.common2.PersianDate;

/** A company's times become the bookable days of the next 30; a booking needs a day and an hour. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentRulesTest {

    private static AppointmentTime at(int daysAhead, String id) {
        // The L suffix makes the product a long: 40 days is 3,456,000,000 ms, which is past the
        // int maximum of 2,147,483,647. Start and end are set to the same instant.
        String start = new PersianDate(System.currentTimeMillis() + daysAhead * 86_400_000L).formatIso();
        AppointmentTime time = new AppointmentTime(start, start);
        time.scheduleId = id;
        return time;
    }

    private static AppointmentListViewModel modelWith(AppointmentSlotState slot) {
        AppointmentListViewModel model = new AppointmentListViewModel(ApplicationProvider.getApplicationContext());
        // The slot sits at index 0, the same index that the observer and buildAppointment are
        // given below.
        model.items.setValue(new ArrayList<>(Collections.singletonList(slot)));
        return model;
    }

    @Test
    public void onlyDaysWithTimesWithinThirtyDaysAreBookableAndAnEarlierChoiceIsRestored() {
        AppointmentSlotState slot = new AppointmentSlotState(new AdviserCompany());
        // A choice made before the times arrive: day 2, schedule s-2. The observer is expected to
        // find it again in the new list.
        slot.selectedTime = at(2, "s-2");
        AppointmentListViewModel model = modelWith(slot);
        // Two times on day 2 and one on day 40, which is outside the thirty-day window.
        List<AppointmentTime> times = Arrays.asList(at(2, "s-1"), at(2, "s-2"), at(40, "s-3"));
        new AppointmentTimesObserver(model, slot, 0).onChanged(times);

        // Only day 2 counts, and flags are indexed by days from today. Load state 1 means days
        // were found. The hour index is 1 because s-2 is the second time on that day.
        assertEquals(1, slot.count);
        assertTrue(slot.selectedFlags[2]);
        assertFalse(slot.selectedFlags[0]);
        assertEquals(1, slot.loadState);
        assertEquals(2, slot.scheduleIndex);
        assertEquals(1, slot.hourIndex);
        assertNotNull(model.buildAppointment(0).appointmentTime);
    }

    @Test
    public void noTimesOrAFailedLoadLeaveNothingToBook() {
        AppointmentSlotState empty = new AppointmentSlotState(new AdviserCompany());
        AppointmentListViewModel model = modelWith(empty);
        new AppointmentTimesObserver(model, empty, 0).onChanged(Collections.singletonList(at(45, "far")));
        // A list whose only time is 45 days out gives load state 2, and no booking can be built.
        assertEquals(2, empty.loadState);
        assertNull(model.buildAppointment(0));

        AppointmentSlotState failed = new AppointmentSlotState(new AdviserCompany());
        // A null list stands for a failed load and is expected to set load state -1.
        new AppointmentTimesObserver(modelWith(failed), failed, 0).onChanged(null);
        assertEquals(-1, failed.loadState);
    }

    @Test
    public void aDayWithoutAnHourIsNoBooking() {
        AppointmentSlotState slot = new AppointmentSlotState(new AdviserCompany());
        AppointmentListViewModel model = modelWith(slot);
        new AppointmentTimesObserver(model, slot, 0).onChanged(Arrays.asList(at(1, "a"), at(1, "b")));
        // Selecting the day alone leaves no hour chosen, so no booking is built. Setting the hour
        // index to 0 then picks "a", the first of that day's times in list order.
        slot.selectSchedule(1);
        assertNull(model.buildAppointment(0));
        slot.hourIndex = 0;
        assertEquals("a", model.buildAppointment(0).appointmentTime.scheduleId);
    }
}
