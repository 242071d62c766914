package app.ui.account;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.core.model.request.AuthInfo;

import app.common2.SingleEventLiveData;

/**
 * Set-password form of the registration: password and its repeat (email, the second field).
 */
public final class CredentialsViewModel extends AndroidViewModel {
  public String password;
  public String email;
  public AuthInfo authInfo;
  public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
  public MutableLiveData<String> passwordError = new MutableLiveData<>();
  public MutableLiveData<String> emailError = new MutableLiveData<>();
  /**
   * Drives navigation through PasswordMatchObserver, where only a true value advances.
   */
  public SingleEventLiveData<Boolean> matchResult = new SingleEventLiveData<>();

  public MutableLiveData<Boolean> isActionEnabled = new MutableLiveData<>();

  public CredentialsViewModel(Application application) {
    super(application);

    // Starts false so the action stays disabled until the validator reports zero mismatches.
    isActionEnabled.setValue(false);
  }
}
