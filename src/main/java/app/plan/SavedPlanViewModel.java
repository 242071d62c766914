package app.plan;

import android.app.Application;

import androidx.lifecycle.a_2;

import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.PlanTarget;

/**
 * Carries the created plan or fund to AccountCompleteFragment; whichever one is non-null selects
 * the mode.
 */
public final class SavedPlanViewModel
        extends a_2 {
    public FundAsset fundAsset;
    public PlanTarget planTarget;

    public SavedPlanViewModel(Application application) {
        super(application);
    }
}
