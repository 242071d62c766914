/*
 * Holds loading and error state as observable values for a bound screen, plus a phone number kept
 * as a plain field that observers are not notified about.
 */
package app.auth;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.common2.SingleEventLiveData;

public final class AuthStateViewModel extends AndroidViewModel {
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<String> errorText = new MutableLiveData<>();
    public String phoneNumber;

    public AuthStateViewModel(Application application) {
        super(application);
        new SingleEventLiveData<>();
    }
}
