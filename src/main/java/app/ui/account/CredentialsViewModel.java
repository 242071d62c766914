package app.ui.account;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.q_2;

import com.calralix.daran.core.model.request.AuthInfo;

import app.common2.SingleEventLiveData;

public final class CredentialsViewModel extends AndroidViewModel {
  public String password;
  public String confirmPassword;
  public AuthInfo authInfo;
  public q_2<Boolean> isValid = new q_2<>();
  public q_2<String> passwordError = new q_2<>();
  public q_2<String> matchError = new q_2<>();
  /**
   * Drives navigation through PasswordMatchObserver, where only a true value advances.
   */
  public SingleEventLiveData<Boolean> matchResult = new SingleEventLiveData<>();

  public q_2<Boolean> passwordVisible = new q_2<>();

  public CredentialsViewModel(Application application) {
    super(application);

    // Starts false so the password stays hidden until the validator reports zero mismatches.
    passwordVisible.k(false);
  }
}
