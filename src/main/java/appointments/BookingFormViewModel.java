package appointments;

import android.app.Application;

import androidx.lifecycle.a_2;
import androidx.lifecycle.q_2;

import app.common2.SingleEventLiveData;
import app.repository.AppointmentViewModel;

import com.calralix.daran.core.model.Appointment;

import java.util.List;

/**
 * Holds the booking form fields as observable values; repository and the appointment fields are
 * left for callers to set.
 */
public final class BookingFormViewModel extends a_2 {
    public Appointment selectedAppointment;
    public boolean newAppointment;
    public AppointmentViewModel repository;
    public q_2<Boolean> loading = new q_2<>();
    public q_2<String> errorMessage;
    public q_2<String> companyName;
    public q_2<String> timeText;
    public q_2<String> dateText;
    public q_2<List<String>> companyNames;
    public q_2<String> statusMessage;

    public BookingFormViewModel(Application application) {
        super(application);
        // These holders are created and dropped without being stored, so nothing can observe them.
        new q_2<>();
        new q_2<>();
        new SingleEventLiveData<>();
        new SingleEventLiveData<>();
        new SingleEventLiveData<>();
        new SingleEventLiveData<>();
        this.errorMessage = new q_2<>();
        this.companyName = new q_2<>();
        this.timeText = new q_2<>();
        this.dateText = new q_2<>();
        this.companyNames = new q_2<>();
        this.statusMessage = new q_2<>();
    }
}
