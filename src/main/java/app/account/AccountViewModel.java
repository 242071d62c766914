/*
 * Holds the personal-info form state as LiveData for data binding. load() works in one of three
 * ways: it returns at once while a fetch is pending, copies an already set userInfo into the
 * fields, or sets statusCode to 0 and asks AuthRepository for the user info, handing the result to
 * a DispatchObserver with code 7. populate() stores the info, fills the field LiveData and sets
 * statusCode to 1, or sets it to -1 when given null. ListUtil reads userInfo and writes
 * submitEnabled while the user edits.
 */
package app.account;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.common2.SingleEventLiveData;
import app.main.DispatchObserver;
import app.repository.AuthRepository;

import com.calralix.daran.core.model.UserInfo;

public final class AccountViewModel extends AndroidViewModel {

    public UserInfo userInfo;

    // -1: failed, 0: loading, 1: loaded
    public MutableLiveData<Integer> statusCode = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<String> firstName = new MutableLiveData<>();
    public MutableLiveData<String> lastName = new MutableLiveData<>();
    public MutableLiveData<String> dateLive = new MutableLiveData<>();
    public MutableLiveData<String> nationalCode = new MutableLiveData<>();
    public MutableLiveData<String> email = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public SingleEventLiveData<Boolean> saveEvent = new SingleEventLiveData<>();
    public MutableLiveData<Boolean> submitEnabled = new MutableLiveData<>();
    public String payment;

    public AccountViewModel(Application application) {
        super(application);
    }

    public final void load() {
        // A status of 0 means a fetch is still pending, so repeated calls return here and only one
        // request is made at a time.
        if (statusCode.getValue() != null && statusCode.getValue() == 0) {
            return;
        }
        // Set when ListUtil copies the UserInfo from its arguments, so no network fetch is needed
        // in that case.
        if (userInfo != null) {
            populate(userInfo);
            return;
        }
        statusCode.setValue(0);
        // observeForever has no lifecycle owner, so this observer is not removed when the screen
        // goes away.
        AuthRepository.getInstance(getApplication()).fetchUserInfo().observeForever(new DispatchObserver(this, 7));
    }

    public final void populate(UserInfo userInfo) {
        if (userInfo == null) {
            statusCode.setValue(-1);
            return;
        }
        // Stored before the field LiveData are set, so anything reacting to those values can
        // already compare against userInfo.
        this.userInfo = userInfo;
        firstName.setValue(userInfo.firstName);
        lastName.setValue(userInfo.lastName);
        dateLive.setValue(userInfo.getDisplayDate());
        nationalCode.setValue(userInfo.nationalCode);
        email.setValue(userInfo.email);
        errorMessage.setValue(userInfo.mobileNumber);
        statusCode.setValue(1);
    }
}
