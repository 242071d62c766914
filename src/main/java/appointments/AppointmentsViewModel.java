/*
 * Holds AppointmentsFragment's state: the items LiveData, the toolbar title, and the five upcoming
 * days with per-day selection flags and colors that the calendar row draws. loadAppointments asks
 * TransactionRepository for a sequence, with argument 4 in history mode and 1 otherwise, and
 * passes the result to SwitchObserver.
 */
package appointments;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.chapter.SwitchObserver;
import app.common2.PersianDate;
import app.repository.TransactionRepository;
import app.dates.Analytics;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.Appointment;

import java.util.List;

public final class AppointmentsViewModel extends AndroidViewModel {

    public boolean showHistory;
    public List<Appointment> appointments;
    public MutableLiveData<List<AppointmentItem>> items = new MutableLiveData<>();
    public MutableLiveData<String> title = new MutableLiveData<>();
    /**
     * timeSlots, selectedSlots and colorIds are indexed together by day position and each has five
     * entries.
     */
    public PersianDate[] timeSlots = Analytics.getPersianDays(5);
    public boolean[] selectedSlots = new boolean[5];
    public int[] colorIds;

    public AppointmentsViewModel(Application application) {
        super(application);
        this.colorIds = new int[5];
        this.colorIds[0] = R.color.colorPrimary;
        this.colorIds[1] = R.color.colorSecondary;
        this.colorIds[2] = R.color.colorThird;
        this.colorIds[3] = R.color.colorPrimaryVariant;
        this.colorIds[4] = R.color.colorSecondaryVariant;
    }

    public final void loadAppointments(boolean z) {
        // Skips the request unless forced or no items have arrived yet; the repository LiveData is
        // observed forever, outside any lifecycle.
        if (z || this.items.getValue() == null) {
            TransactionRepository.getInstance(getApplication())
                    .createSequence(this.showHistory ?
                            4 : 1).observeForever(new SwitchObserver(this, 3));
        }
    }
}
