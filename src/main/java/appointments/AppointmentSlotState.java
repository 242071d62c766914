package appointments;

import com.calralix.daran.core.model.AdviserCompany;
import com.calralix.daran.core.model.AppointmentTime;
import com.calralix.daran.core.model.response.Schedule;

import app.common2.PersianDate;

import java.util.List;

/**
 * Per-company row state; index fields use -1 for nothing chosen.
 */
public final class AppointmentSlotState {
    public AppointmentTime[] hours;
    public boolean booked;
    public int hourIndex = -1;
    public int status;
    public AdviserCompany company;
    public int count;
    public String filter = "";

    public String companyId;
    public String companyName;
    public String companyLogo;

    public List<AppointmentTime> appointmentTimes;
    public AppointmentTime selectedTime;
    public boolean[] selectedFlags;

    public PersianDate[] schedules;
    public int selectedIndex;
    public int step = 1;

    public int scheduleIndex = -1;

    /** Times load state for the row's progress layout: 0 loading, 1 done, 2 empty, -1 failed. */
    public int loadState;
    public String loadMessage;
    /** 1 while the row is expanded, 0 while collapsed. */
    public int remaining;
    /** The booked appointment when the row is locked to it. */
    public com.calralix.daran.core.model.Appointment reservation;

    // Selects a day and loads its available hours, clearing the chosen hour.
    public final void selectSchedule(int i) {
        // Does nothing until both the times and the days are set; otherwise i must be a valid
        // index into schedules.
        if (appointmentTimes != null && schedules != null) {
            scheduleIndex = i;
            hourIndex = -1;
            hours = new Schedule(schedules[i], appointmentTimes).getHours();
        }
    }

    public AppointmentSlotState() {
    }

    /**
     * info must not be null, since its fields are copied at once.
     */
    public AppointmentSlotState(AdviserCompany info) {
        this.company = info;
        companyId = info.companyId;
        companyName = info.name;
        companyLogo = info.logoImage;
    }
}
