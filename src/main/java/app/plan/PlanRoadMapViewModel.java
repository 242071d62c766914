/*
 * Holds no state of its own beyond the Application reference that AndroidViewModel keeps.
 */
package app.plan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class PlanRoadMapViewModel extends AndroidViewModel {
    public PlanRoadMapViewModel(Application application) {
        super(application);
    }
}
