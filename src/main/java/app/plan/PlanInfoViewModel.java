package app.plan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.q_2;

import com.calralix.daran.core.model.FundAsset;

/**
 * Holds the observable labels and state of the plan info screen; the plain fields keep the values
 * behind those labels.
 */
public final class PlanInfoViewModel extends AndroidViewModel {
	
	public q_2<CharSequence> title = new q_2<>();
	public q_2<CharSequence> subtitle = new q_2<>();
	public q_2<CharSequence> actionTitle = new q_2<>();
	public q_2<CharSequence> goalLabel = new q_2<>();
	public q_2<CharSequence> riskLabel = new q_2<>();
	public q_2<CharSequence> timeLabel = new q_2<>();
	public q_2<CharSequence> amountLabel = new q_2<>();
	public q_2<CharSequence> fundLabel = new q_2<>();
	public q_2<CharSequence> predictionLabel = new q_2<>();
	public q_2<CharSequence> errorLabel = new q_2<>();
	public q_2<Boolean> isEnabled = new q_2<>();
	/**
	 * progress and isEnabled start empty, so observers get nothing until a value is set.
	 */
	public q_2<Integer> progress = new q_2();
	
	public String goalName;
	public int years;
	public FundAsset fundAsset;
	public double amount;
	public boolean isValid;
	
	public PlanInfoViewModel(Application application) {
		super(application);
	}
}
