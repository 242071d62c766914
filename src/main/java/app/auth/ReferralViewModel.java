/*
 * Holds a referral code string plus LiveData for an enabled flag and a message. Both LiveData
 * values stay unset (null) until something sets them.
 */
package app.auth;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.common2.SingleEventLiveData;

public final class ReferralViewModel extends AndroidViewModel {
    public String referralCode;
    public MutableLiveData<Boolean> enabled;
    public MutableLiveData<String> message;

    public ReferralViewModel(Application application) {
        super(application);
        enabled = new MutableLiveData<>();
        message = new MutableLiveData<>();
        new SingleEventLiveData<>();
    }
}
