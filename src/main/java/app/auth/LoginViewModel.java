/*
 * Holds login screen state: observable loading, error and message values, one-shot events for the
 * code and reset screens, and the mobile number and password as plain fields; ResultAdapter reads
 * the mobile number when opening the code screen.
 */
package app.auth;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.common2.SingleEventLiveData;

public final class LoginViewModel extends AndroidViewModel {
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<String> errorText = new MutableLiveData<>();
    public MutableLiveData<String> message = new MutableLiveData<>();
    public SingleEventLiveData<Boolean> navigateToCode = new SingleEventLiveData<>();
    public SingleEventLiveData<Boolean> navigateToReset = new SingleEventLiveData<>();
    public String mobileNumber;
    public String password;

    public LoginViewModel(Application application) {
        super(application);
    }
}
