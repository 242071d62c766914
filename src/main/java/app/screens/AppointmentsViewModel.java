/*
 * Holds fetched appointments and their row models. loadAppointments starts a fetch through
 * TransactionRepository, and a ResultDispatcher of kind 1 stores the list and publishes it as
 * AppointmentItems, or publishes null when the list is null.
 */
package app.screens;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.core.model.Appointment;

import java.util.List;

import app.repository.TransactionRepository;

public final class AppointmentsViewModel extends AndroidViewModel {

    public MutableLiveData<List<AppointmentItem>> appointmentItems;
    public List<Appointment> appointments;

    public AppointmentsViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
        appointmentItems = new MutableLiveData<>();
    }

    public final void loadAppointments() {
        TransactionRepository p =
                TransactionRepository.getInstance(getApplication());
        // observeForever has no lifecycle, so each call adds another observer.
        p.createSequence(3).observeForever(new ResultDispatcher(this, 1));
    }
}
