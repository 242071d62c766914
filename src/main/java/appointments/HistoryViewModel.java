package appointments;

import android.app.Application;

import androidx.lifecycle.a_2;
import androidx.lifecycle.q_2;

import app.chapter.EducationObserver;
import app.common2.SingleEventLiveData;
import app.repository.TransactionRepository;

import com.calralix.daran.core.model.Appointment;

import java.util.List;

/**
 * Loads the appointment history once and keeps it in cachedAppointments.
 */
public final class HistoryViewModel extends a_2 {

    public List<Appointment> cachedAppointments;
    public q_2<Integer> count;
    public SingleEventLiveData<List<Appointment>> appointments;

    public HistoryViewModel(Application application) {
        super(application);
        this.count = new q_2<>();
        this.appointments = new SingleEventLiveData<>();
    }

    public final void loadHistory() {
        List<Appointment> list = this.cachedAppointments;
        // A second request goes out only while the cache is still null. count is set back to 0
        // before each request.
        if (list == null) {
            this.count.k(Integer.valueOf(0));
            TransactionRepository.getInstance(c).createSequence(3).g(new EducationObserver(this, 4));
        }
    }
}
