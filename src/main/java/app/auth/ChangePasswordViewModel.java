package app.auth;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.common2.SingleEventLiveData;

/**
 * State for SearchFieldView; mobile and confirmKey come from its arguments, and the rest is
 * LiveData the form observes or sets.
 */
public final class ChangePasswordViewModel extends AndroidViewModel {
    public String mobile;
    public String confirmKey;
    public String confirmationKey;
    public String mobileNumber;
    public String pin;
    public MutableLiveData<Boolean> validity;
    public MutableLiveData<String> statusText;
    public MutableLiveData<String> hintText;
    public MutableLiveData<String> errorText;
    /**
     * SingleEventLiveData, so a navigation event is meant to be acted on once.
     */
    public SingleEventLiveData<Boolean> navigationEvent;
    public MutableLiveData<Boolean> buttonEnabled;

    public ChangePasswordViewModel(Application application) {
        super(application);
        this.validity = new MutableLiveData<>();
        this.statusText = new MutableLiveData<>();
        this.hintText = new MutableLiveData<>();
        this.errorText = new MutableLiveData<>();
        this.navigationEvent = new SingleEventLiveData<>();
        this.buttonEnabled = new MutableLiveData<>();
        // The button starts disabled until the validators report that no rule fails.
        this.buttonEnabled.k(Boolean.FALSE);
    }
}
