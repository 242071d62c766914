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
    public MutableLiveData<Integer> loadState = new MutableLiveData<>();
    public MutableLiveData<Boolean> savingState = new MutableLiveData<>();
    public MutableLiveData<String> firstNameLive = new MutableLiveData<>();
    public MutableLiveData<String> lastNameLive = new MutableLiveData<>();
    public MutableLiveData<String> dateLive = new MutableLiveData<>();
    public MutableLiveData<String> nationalCodeLive = new MutableLiveData<>();
    public MutableLiveData<String> emailLive = new MutableLiveData<>();
    public MutableLiveData<String> mobileLive = new MutableLiveData<>();
    public SingleEventLiveData<Boolean> saveEvent = new SingleEventLiveData<>();
    public MutableLiveData<Boolean> canSave = new MutableLiveData<>();
    public String payment;

    public AccountViewModel(Application application) {
        super(application);
    }

    public final void load() {
        // A fetch already in progress is not started twice.
        if (loadState.getValue() != null && loadState.getValue() == 0) {
            return;
        }
        // Info passed in the arguments is shown without calling fetchUserInfo.
        if (userInfo != null) {
            populate(userInfo);
            return;
        }
        loadState.setValue(0);
        AuthRepository.getInstance(getApplication()).fetchUserInfo().observeForever(new DispatchObserver(this, 7));
    }

    /**
     * A null result marks loading as failed (-1) and keeps the previous userInfo.
     */
    public final void populate(UserInfo userInfo) {
        if (userInfo == null) {
            loadState.setValue(-1);
            return;
        }
        this.userInfo = userInfo;
        firstNameLive.setValue(userInfo.firstName);
        lastNameLive.setValue(userInfo.lastName);
        dateLive.setValue(userInfo.getDisplayDate());
        nationalCodeLive.setValue(userInfo.nationalCode);
        emailLive.setValue(userInfo.email);
        mobileLive.setValue(userInfo.mobileNumber);
        // The state becomes 1 only after every field is filled.
        loadState.setValue(1);
    }
}
