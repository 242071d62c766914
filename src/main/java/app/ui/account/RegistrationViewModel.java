package app.ui.account;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.q_2;

import app.common2.SingleEventLiveData;

/**
 * Holds the registration form fields and the observable validity, error and status values.
 */
public final class RegistrationViewModel extends AndroidViewModel {
  public String email;
  public String referralCode;
  public String password;

  public q_2<Boolean> isValid = new q_2<>();
  public q_2<String> emailError = new q_2<>();
  public q_2<String> passwordError = new q_2<>();
  public q_2<String> statusMessage = new q_2<>();

  public RegistrationViewModel(Application application) {
    super(application);
    // Created and discarded; no field holds it.
    new SingleEventLiveData<>();
  }
}
