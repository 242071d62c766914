/*
 * Carries the FundAsset and PlanTarget from the fragment arguments; a non-null fundAsset marks the
 * saving-account case.
 */
package app.plan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.PlanTarget;

public final class SavedPlanViewModel
        extends AndroidViewModel {
    public FundAsset fundAsset;
    public PlanTarget planTarget;

    public SavedPlanViewModel(Application application) {
        super(application);
    }
}
