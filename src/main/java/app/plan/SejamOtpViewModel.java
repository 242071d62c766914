/*
 * Holds the fund and user that the Sejam OTP fragment builds its requests from, plus two Boolean
 * event fields for the inquiry outcome that the fragment observes.
 */
package app.plan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.common2.SingleEventLiveData;

import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.UserInfo;

public final class SejamOtpViewModel extends AndroidViewModel
{

    public FundAsset fundAsset;
    public UserInfo userInfo;

    public SingleEventLiveData<Boolean> inquirySuccess = new SingleEventLiveData<>();
    public SingleEventLiveData<Boolean> inquiryError = new SingleEventLiveData<>();

    public SejamOtpViewModel(Application application)
    {
        super(application);
    }

}
