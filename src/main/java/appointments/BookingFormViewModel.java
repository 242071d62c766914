package appointments;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.common2.SingleEventLiveData;
import app.repository.AppointmentViewModel;

import com.calralix.daran.core.model.Appointment;

import java.util.List;

/**
 * Holds the booking form fields as observable values; repository and the appointment fields are
 * left for callers to set.
 */
public final class BookingFormViewModel extends AndroidViewModel {
    public Appointment selectedAppointment;
    /**
     * Set from the "IsNew" argument, which holds ShareFragment's existing flag: true for an
     * appointment opened from the list, which may change its time, and false for one being booked,
     * which shows the pay button.
     */
    public boolean newAppointment;
    public AppointmentViewModel repository;
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage;
    public MutableLiveData<String> companyName;
    public MutableLiveData<String> timeText;
    public MutableLiveData<String> dateText;
    public MutableLiveData<List<String>> companyNames;
    public MutableLiveData<String> statusMessage;
    /** Result of the appointment payment. */
    public MutableLiveData<Boolean> result = new MutableLiveData<>();

    public BookingFormViewModel(Application application) {
        super(application);
        // These holders are created and dropped without being stored, so nothing can observe them.
        new MutableLiveData<>();
        new MutableLiveData<>();
        new SingleEventLiveData<>();
        new SingleEventLiveData<>();
        new SingleEventLiveData<>();
        new SingleEventLiveData<>();
        this.errorMessage = new MutableLiveData<>();
        this.companyName = new MutableLiveData<>();
        this.timeText = new MutableLiveData<>();
        this.dateText = new MutableLiveData<>();
        this.companyNames = new MutableLiveData<>();
        this.statusMessage = new MutableLiveData<>();
    }
}
