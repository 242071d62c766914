/*
 * Kept across configuration changes, so a recreated flow fragment reuses the plan and the intro
 * flag instead of rebuilding them.
 */
package app.plan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.calralix.daran.core.model.UserPlan;

public final class UserPlanViewModel extends AndroidViewModel {
	
	public boolean showIntro = true;
	public UserPlan plan;
	
	public UserPlanViewModel(Application application) {
		super(application);
	}
	
}
