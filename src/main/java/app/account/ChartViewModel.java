package app.account;

import android.app.Application;
import android.os.Build;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.common2.AppUtils;
import app.common2.BiometricUtils;
import util.StringUtils;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.Auth;
import com.calralix.daran.core.model.UserInfo;

public final class ChartViewModel extends AndroidViewModel {

    public MutableLiveData<UserInfo> userInfoLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingLive = new MutableLiveData<>();
    public MutableLiveData<String> nameLive = new MutableLiveData<>();
    public MutableLiveData<String> creditTextLive;
    public MutableLiveData<Boolean> verifiedLive;
    /** When the user info was last fetched; ProfileFragment compares it with entry 4. */
    public long userInfoTimestamp;
    /** When the credit was last fetched; ProfileFragment compares it with entry 5. */
    public long creditTimestamp;
    public Double credit;

    public ChartViewModel(Application application) {
        super(application);

        new MutableLiveData<>();
        creditTextLive = new MutableLiveData<>();
        new MutableLiveData<>();
        // creditTextLive must exist before updateCreditText runs below, since it is not set at its
        // declaration.
        verifiedLive = new MutableLiveData<>();

        // This placeholder stays until setUserInfo supplies a name.
        nameLive.setValue("-");
        updateCreditText();
        // && short-circuits, so below API 23 (M) biometrics are not checked and the value is false.
        verifiedLive.setValue(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && BiometricUtils.isBiometricReady(application));
    }

    public final void updateCreditText() {
        // Placeholder amount while the credit is not known.
        String text = credit != null
                ? AppUtils.formatCurrencyWithPersianSuffix(credit, true)
                : "- \u062a\u0648\u0645\u0627\u0646";
        creditTextLive.setValue(getApplication().getString(R.string.your_account_credit_x, text));
    }

    public final void setUserInfo(UserInfo userInfo) {
        // Loading ends even when the result is null, and the name stays as it was.
        loadingLive.setValue(false);
        userInfoLive.setValue(userInfo);
        if (userInfo == null) {
            return;
        }
        if (Auth.getInstance() != null) {
            // The mobile number from Auth replaces the fetched one whenever Auth has an instance.
            userInfo.mobileNumber = Auth.getInstance().mobileNumber;
        }
        String fullName = userInfo.getFullName();
        // A blank full name falls back to the mobile number.
        if (!StringUtils.isBlank(fullName)) {
            nameLive.setValue(fullName);
        } else {
            nameLive.setValue(userInfo.mobileNumber);
        }
    }
}
