/*
 * Keeps one shared instance in a static field, created lazily by getInstance with the first
 * Application passed in. Later calls return that instance whatever Application they pass. The
 * plans LiveData and the refreshing flag are state shared by every caller of that instance.
 */
package app.repository;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.core.model.Plan;

import java.util.List;

public final class PlanRepository {
    public boolean refreshing;
    public static PlanRepository instance;
    public Application app;
    public MutableLiveData<List<Plan>> plans = new MutableLiveData();

    public PlanRepository(Application application) {
        this.app = application;
    }

    public static PlanRepository getInstance(Application application) {
        if (instance == null) {
            instance = new PlanRepository(application);
        }
        return instance;
    }
}
