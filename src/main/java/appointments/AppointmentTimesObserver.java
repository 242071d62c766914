/*
 * Receives the schedule list fetched for one adviser row and writes the outcome into that row's
 * AppointmentSlotState, then fires the view model's selectedPosition so the row redraws. A null
 * list marks a load error. Otherwise it flags which of the next 30 days have at least one slot.
 * When the row already has a selectedTime, it restores that time's day and hour indexes.
 */
package appointments;

import app.common2.PersianDate;
import app.dates.Analytics;

import com.calralix.daran.core.model.AppointmentTime;

import java.util.List;
import java.util.Objects;

public final class AppointmentTimesObserver implements androidx.lifecycle.Observer {
    public final AppointmentListViewModel viewModel;
    public final AppointmentSlotState item;
    /**
     * Adapter index of the row, sent back through selectedPosition once the result is applied.
     */
    public final int position;

    @Override
    public final void onChanged(Object obj) {
        AppointmentListViewModel viewModel = this.viewModel;
        AppointmentSlotState item = this.item;
        int position = this.position;
        List appointmentTimes = (List) obj;
        Objects.requireNonNull(viewModel);
        // Stored even when null, so a failed load leaves appointmentTimes null and a later
        // loadAppointmentTimes call fetches again.
        item.appointmentTimes = appointmentTimes;
        int i = 0;
        // A null result is treated as a failure: loadState -1 with an error message.
        if (appointmentTimes == null) {
            item.loadState = -1;
            item.loadMessage = "خطا";
        } else if (!appointmentTimes.isEmpty()) {
            // zArr[k] becomes true when any slot starts on the same day as persianDays[k]; the
            // inner loop stops at the first match.
            PersianDate[] persianDays = Analytics.getPersianDays(30);
            boolean[] zArr = new boolean[persianDays.length];
            for (int i3 = 0; i3 < persianDays.length; i3++) {
                PersianDate persianDate = persianDays[i3];
                for (AppointmentTime time : (List<AppointmentTime>) appointmentTimes) {
                    PersianDate persianStartDate = time.getPersianStartDate();
                    if (persianStartDate != null && persianStartDate.isSameDay(persianDate)) {
                        zArr[i3] = true;
                        break;
                    }
                }
            }
            item.selectedFlags = zArr;
            item.count = 0;
            // Counts the days that have slots, e.g. slots on days 0 and 3 give count 2.
            for (int i4 = 0; i4 < zArr.length; i4++) {
                if (zArr[i4]) {
                    item.count++;
                }
            }
            if (item.count > 0) {
                // schedules is set only when at least one of the 30 days has a slot.
                item.schedules = persianDays;
                AppointmentTime appointmentTime = item.selectedTime;
                if (appointmentTime != null) {
                    PersianDate startDate = appointmentTime.getPersianStartDate();
                    if (startDate != null) {
                        int dayIndex = 0;
                        // Finds the day of the previously chosen time; if none of the 30 days
                        // matches, scheduleIndex keeps its earlier value.
                        for (PersianDate day : item.schedules) {
                            if (day.isSameDay(startDate)) {
                                item.scheduleIndex = dayIndex;
                                break;
                            }
                            dayIndex++;
                        }
                        int selectedDay = item.scheduleIndex;
                        if (selectedDay >= 0) {
                            item.selectSchedule(selectedDay);
                            AppointmentTime[] hours = item.hours;
                            int hourIndex = 0;
                            // The hour is matched by scheduleId rather than by start time, within
                            // the hours read after selectSchedule(selectedDay).
                            for (AppointmentTime hour : hours) {
                                if (hour.scheduleId.equals(item.selectedTime.scheduleId)) {
                                    item.hourIndex = hourIndex;
                                    break;
                                }
                                hourIndex++;
                            }
                        }
                    }
                }
                item.loadState = 1;
            } else {
                // No slot falls within the 30 days: handled like an empty list below.
                i = 1;
            }
        } else {
            i = 1;
        }
        // An empty list, or one with no slot in the window, gives loadState 2 with a no-results
        // message.
        if (i != 0) {
            item.loadState = 2;
            item.loadMessage = "موردی یافت نشد";
        }
        // Runs on every branch, so the row always leaves the loading state and is redrawn.
        item.status = 1;
        viewModel.selectedPosition.setValue(position);
    }

    public AppointmentTimesObserver(AppointmentListViewModel appointmentListViewModel, AppointmentSlotState appointmentSlotState, int i) {
        this.viewModel = appointmentListViewModel;
        this.item = appointmentSlotState;
        this.position = i;
    }
}
