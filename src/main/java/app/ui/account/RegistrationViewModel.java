/*
 * Holds registration input (email, referral code and password) and LiveData for validity, field
 * errors and a status message. No method here sets them, so their values come from the code that
 * uses this view model.
 */
package app.ui.account;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.common2.SingleEventLiveData;

public final class RegistrationViewModel extends AndroidViewModel {
  public String email;
  public String referralCode;
  public String password;

  public MutableLiveData<Boolean> isValid = new MutableLiveData<>();
  public MutableLiveData<String> emailError = new MutableLiveData<>();
  public MutableLiveData<String> passwordError = new MutableLiveData<>();
  public MutableLiveData<String> statusMessage = new MutableLiveData<>();

  public RegistrationViewModel(Application application) {
    super(application);
    // Created and discarded; no field holds it.
    new SingleEventLiveData<>();
  }
}
