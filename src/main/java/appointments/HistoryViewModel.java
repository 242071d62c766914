/*
 * Loads the user's appointments for StartAdvisoryFragment. Unless cachedAppointments already holds
 * a list, loadHistory resets count to 0 and asks TransactionRepository for sequence 3, passing the
 * result to EducationObserver.
 */
package appointments;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.chapter.EducationObserver;
import app.common2.SingleEventLiveData;
import app.repository.TransactionRepository;

import com.calralix.daran.core.model.Appointment;

import java.util.List;

public final class HistoryViewModel extends AndroidViewModel {

    public List<Appointment> cachedAppointments;
    public MutableLiveData<Integer> count;
    public SingleEventLiveData<List<Appointment>> appointments;

    public HistoryViewModel(Application application) {
        super(application);
        this.count = new MutableLiveData<>();
        this.appointments = new SingleEventLiveData<>();
    }

    /**
     * Fetches only while cachedAppointments is null.
     */
    public final void loadHistory() {
        List<Appointment> list = this.cachedAppointments;
        if (list == null) {
            this.count.setValue(Integer.valueOf(0));
            // Observed forever, so the observer is not bound to any lifecycle.
            TransactionRepository.getInstance(getApplication()).createSequence(3).observeForever(new EducationObserver(this, 4));
        }
    }
}
