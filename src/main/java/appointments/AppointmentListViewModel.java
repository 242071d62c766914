package appointments;

import android.app.Application;

import androidx.lifecycle.a_2;
import androidx.lifecycle.q_2;

import app.api.AdvisorService;
import app.api.BaseService;
import app.api.AdvisorApi;
import app.common2.SingleEventLiveData;
import app.repository.AppRepository;
import app.repository.ListCallback;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.AdviserCompany;
import com.calralix.daran.core.model.Appointment;
import com.calralix.daran.core.model.AppointmentTime;

import java.util.List;
import java.util.Objects;

/**
 * Backs the reservation list, where each AppointmentSlotState is one adviser company with its own
 * lazily loaded times.
 */
public final class AppointmentListViewModel extends a_2 {

    public List<AdviserCompany> advisers;
    public Appointment selectedAppointment;
    public q_2<List<AppointmentSlotState>> items = new q_2<>();
    public q_2<String> header = new q_2<>();
    public SingleEventLiveData<Integer> selectedPosition = new SingleEventLiveData<>();
    public SingleEventLiveData<Integer> pendingPosition = new SingleEventLiveData<>();

    public AppointmentListViewModel(Application application) {
        super(application);
        this.header.k(c.getString(R.string.reserve_advisory_time));
    }

    /**
     * Returns null when there are no items, the position is negative, or a day or hour is still
     * unselected. The bounds of i against the list are not checked.
     */
    public final Appointment buildAppointment(int i) {
        AppointmentTime appointmentTime = null;
        if (this.items.d() != null && i >= 0) {
            AppointmentSlotState appointmentSlotState = this.items.d().get(i);
            if (appointmentSlotState.selectedDayIndex >= 0 && appointmentSlotState.selectedHourIndex >= 0) {
                Appointment appointment = new Appointment();
                appointment.company = appointmentSlotState.company;
                AppointmentTime[] appointmentTimeArr = appointmentSlotState.hours;
                // The hour is read from hours, the times of the selected day, so selectSchedule
                // must have filled it first.
                if (appointmentTimeArr != null && appointmentSlotState.selectedDayIndex != -1) {
                    int hourIndex = appointmentSlotState.selectedHourIndex;
                    if (hourIndex != -1) {
                        appointmentTime = appointmentTimeArr[hourIndex];
                    }
                }
                appointment.appointmentTime = appointmentTime;
                return appointment;
            }
        }
        return null;
    }

    /**
     * Loads times only once per slot. A slot whose times are already set, even to an empty list,
     * is not fetched again.
     */
    public final void loadAppointmentTimes(int i) {
        if (this.items.d() != null && !this.items.d().isEmpty()) {
            AppointmentSlotState appointmentSlotState = this.items.d().get(i);
            if (appointmentSlotState.appointmentTimes == null) {
                // Marks the slot as loading and posts its position right away, so the row shows
                // progress before the reply comes.
                appointmentSlotState.loadState = 0;
                appointmentSlotState.status = 1;
                this.selectedPosition.k(i);
                Application application = c;
                // Creates the shared repository on first use.
                if (AppRepository.instance == null) {
                    AppRepository.instance = new AppRepository(application);
                }
                AppRepository instance = AppRepository.instance;
                String str = appointmentSlotState.companyId;
                Objects.requireNonNull(instance);
                q_2 liveData = new q_2<>();
                AdvisorService holder;
                // Reads the shared service holder under the class lock.
                synchronized (AdvisorService.class) {
                    holder = AdvisorService.INSTANCE;
                }
                ((AdvisorApi) holder.service).getScheduleByCompanyId(str).enqueue(new ListCallback(instance.application, liveData));
                // The observer is attached forever, not tied to a lifecycle, so it runs for every
                // value this live data posts.
                liveData.g(new AppointmentTimesObserver(this, appointmentSlotState, i));
            }
        }
    }

    /**
     * True only when the selection has a company, a time and a sequenceId.
     */
    public final boolean isComplete() {
        Appointment appointment = this.selectedAppointment;
        if (appointment == null || appointment.company == null || appointment.appointmentTime == null || appointment.sequenceId == null) {
            return false;
        }
        return true;
    }
}
