package app.ui.account;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.q_2;

import app.common2.SingleEventLiveData;

/**
 * Holds the referral code and form state. completed is observed by SetReferralFragment.
 */
public final class ActionViewModel extends AndroidViewModel {
  public String referralCode;
  public q_2<Boolean> isValid = new q_2<>();
  public q_2<String> errorMessage = new q_2<>();

  public SingleEventLiveData<Boolean> completed = new SingleEventLiveData<>();

  public ActionViewModel(Application application) {
    super(application);
  }
}
