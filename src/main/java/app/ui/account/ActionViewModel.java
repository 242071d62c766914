/*
 * Holds the state of the form that SetReferralFragment binds to. This is the entered code,
 * LiveData for the loading flag and error text, and a one-shot completed event that the fragment
 * observes.
 */
package app.ui.account;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.common2.SingleEventLiveData;

public final class ActionViewModel extends AndroidViewModel {
  public String code;
  public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
  public MutableLiveData<String> errorText = new MutableLiveData<>();

  public SingleEventLiveData<Boolean> completed = new SingleEventLiveData<>();

  public ActionViewModel(Application application) {
    super(application);
  }
}
