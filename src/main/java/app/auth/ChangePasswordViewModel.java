package app.auth;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.common2.SingleEventLiveData;

/**
 * State for SearchFieldView; mobile and confirmKey come from its arguments, and the rest is
 * LiveData the form observes or sets.
 * The form's fields are: confirmPassword the new password, email its repeat, password the
 * current one (hidden when a confirm key is given).
 */
public final class ChangePasswordViewModel extends AndroidViewModel {
    public String mobile;
    public String confirmKey;
    public String email;
    public String password;
    public String confirmPassword;
    public MutableLiveData<Boolean> isLoading;
    public MutableLiveData<String> emailError;
    public MutableLiveData<String> confirmPasswordError;
    public MutableLiveData<String> passwordError;
    /**
     * SingleEventLiveData, so a navigation event is meant to be acted on once.
     */
    public SingleEventLiveData<Boolean> navigationEvent;
    public MutableLiveData<Boolean> buttonEnabled;

    public ChangePasswordViewModel(Application application) {
        super(application);
        this.isLoading = new MutableLiveData<>();
        this.emailError = new MutableLiveData<>();
        this.confirmPasswordError = new MutableLiveData<>();
        this.passwordError = new MutableLiveData<>();
        this.navigationEvent = new SingleEventLiveData<>();
        this.buttonEnabled = new MutableLiveData<>();
        // The button starts disabled until the validators report that no rule fails.
        this.buttonEnabled.setValue(Boolean.FALSE);
    }
}
