/*
 * Holds the observable texts, enabled state and progress for a plan info screen, plus plain fields
 * for the goal, years, fund, amount and validity. It has no logic of its own. Each live data holds
 * no value until set, and the plain fields keep their Java defaults of null, 0 and false until
 * assigned.
 */
package app.plan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.core.model.FundAsset;

public final class PlanInfoViewModel extends AndroidViewModel {
	
	public MutableLiveData<CharSequence> title = new MutableLiveData<>();
	public MutableLiveData<CharSequence> subtitle = new MutableLiveData<>();
	public MutableLiveData<CharSequence> actionTitle = new MutableLiveData<>();
	public MutableLiveData<CharSequence> goalLabel = new MutableLiveData<>();
	public MutableLiveData<CharSequence> riskLabel = new MutableLiveData<>();
	public MutableLiveData<CharSequence> timeLabel = new MutableLiveData<>();
	public MutableLiveData<CharSequence> amountLabel = new MutableLiveData<>();
	public MutableLiveData<CharSequence> fundLabel = new MutableLiveData<>();
	public MutableLiveData<CharSequence> predictionLabel = new MutableLiveData<>();
	public MutableLiveData<CharSequence> errorLabel = new MutableLiveData<>();
	/**
	 * Starts with no value rather than false, so observers receive nothing until it is first set.
	 */
	public MutableLiveData<Boolean> isEnabled = new MutableLiveData<>();
	public MutableLiveData<Integer> progress = new MutableLiveData<>();
	
	public String goalName;
	public int years;
	public FundAsset fundAsset;
	public double amount;
	public boolean isValid;
	
	public PlanInfoViewModel(Application application) {
		super(application);
	}
}
