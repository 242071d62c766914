/*
 * Holds the state of the reservation screen's adviser list: a LiveData list of per-company slot
 * states, a header text and single-event positions that tell the UI which row changed.
 * loadAppointmentTimes fetches one company's schedule through the shared AppRepository and the
 * advisor API. It hands the result to AppointmentTimesObserver, which fills that row and fires
 * selectedPosition again. buildAppointment turns a row's chosen day and hour into an Appointment,
 * and isComplete tells whether selectedAppointment already has every field an existing booking
 * needs.
 */
package appointments;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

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

public final class AppointmentListViewModel extends AndroidViewModel {

    public List<AdviserCompany> advisers;
    /**
     * Read by isComplete; when all its fields are set, a slot click asks for confirmation instead
     * of going to package selection.
     */
    public Appointment selectedAppointment;
    public MutableLiveData<List<AppointmentSlotState>> items = new MutableLiveData<>();
    public MutableLiveData<String> header = new MutableLiveData<>();
    /**
     * Set once when a row starts loading and again when its schedule arrives, so the row redraws
     * in both states.
     */
    public SingleEventLiveData<Integer> selectedPosition = new SingleEventLiveData<>();
    public SingleEventLiveData<Integer> pendingPosition = new SingleEventLiveData<>();

    public AppointmentListViewModel(Application application) {
        super(application);
        // Set in the constructor so the header has text before any schedule is loaded.
        this.header.setValue(getApplication().getString(R.string.reserve_advisory_time));
    }

    /**
     * Returns null when there is no list, the position is negative, or the row has no chosen day
     * or hour. Otherwise it copies the company and picks the hour by index, e.g. hourIndex 1 gives
     * hours[1].
     */
    public final Appointment buildAppointment(int i) {
        AppointmentTime appointmentTime = null;
        if (this.items.getValue() != null && i >= 0) {
            AppointmentSlotState appointmentSlotState = this.items.getValue().get(i);
            if (appointmentSlotState.scheduleIndex >= 0 && appointmentSlotState.hourIndex >= 0) {
                Appointment appointment = new Appointment();
                appointment.company = appointmentSlotState.company;
                AppointmentTime[] appointmentTimeArr = appointmentSlotState.hours;
                // If hours is null, the appointment is still returned, but with a null time.
                if (appointmentTimeArr != null && appointmentSlotState.scheduleIndex != -1) {
                    int hourIndex = appointmentSlotState.hourIndex;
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
     * Fetches only while the row's appointmentTimes is null, so a row whose list arrived, even
     * empty, is not fetched again; i must be a valid index in items.
     */
    public final void loadAppointmentTimes(int i) {
        if (this.items.getValue() != null && !this.items.getValue().isEmpty()) {
            AppointmentSlotState appointmentSlotState = this.items.getValue().get(i);
            if (appointmentSlotState.appointmentTimes == null) {
                // Marks the row as loading and notifies the UI before the request goes out, so a
                // progress state shows while waiting.
                appointmentSlotState.loadState = 0;
                appointmentSlotState.status = 1;
                this.selectedPosition.setValue(i);
                Application application = getApplication();
                // Creates the shared repository on first use.
                if (AppRepository.instance == null) {
                    AppRepository.instance = new AppRepository(application);
                }
                AppRepository instance = AppRepository.instance;
                String str = appointmentSlotState.companyId;
                Objects.requireNonNull(instance);
                MutableLiveData liveData = new MutableLiveData<>();
                AdvisorService holder;
                // AdvisorService.INSTANCE is read under the BaseService class lock.
                synchronized (BaseService.class) {
                    holder = AdvisorService.INSTANCE;
                }
                ((AdvisorApi) holder.service).getScheduleByCompanyId(str).enqueue(new ListCallback(instance.application, liveData));
                // observeForever is not bound to a lifecycle, and the observer is not removed here
                // after it fires.
                liveData.observeForever(new AppointmentTimesObserver(this, appointmentSlotState, i));
            }
        }
    }

    public final boolean isComplete() {
        Appointment appointment = this.selectedAppointment;
        // All four must be set, including sequenceId; a missing field makes a slot click take the
        // new-booking path.
        if (appointment == null || appointment.company == null || appointment.appointmentTime == null || appointment.sequenceId == null) {
            return false;
        }
        return true;
    }
}
