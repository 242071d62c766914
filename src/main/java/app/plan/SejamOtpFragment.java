/*
 * Adapts the base OTP screen to five digits and to the Sejam flow, with a SejamOtpViewModel
 * holding the fund and user from the arguments. onInquire sends an inquiry built from the fund id
 * and the user's national code. onConfirm sends an investment-account request that also carries
 * the entered code. Inquiry outcomes arrive through inquirySuccess and inquiryError, observed for
 * the view's lifetime.
 */
package app.plan;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.UserInfo;
import com.calralix.daran.core.model.request.CreateInvestmentAccountInfo;
import com.calralix.daran.core.model.request.SEJAMInquiryInfo;

import analytics.Analytics;
import app.api.ApiClient;
import app.api.ApiService;
import app.chapter.ActionObserver;
import app.repository.IdCallback;
import app.chapter.EducationObserver;
import app.chapter.SwitchObserver;
import app.main.DispatchObserver;
import app.repository.BooleanCallback;
import app.repository.FundApi;

import com.calralix.daran.b2c.R;

public class SejamOtpFragment extends BaseOtpFragment
{

    public static final int DEFAULT_MODE = 0;

    public SejamOtpViewModel sejamViewModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // super runs first because it creates the binding and base view model that setTitle and
        // getEnteredCode use; this ViewModelProvider call yields a separate model of another class
        // in the same fragment scope.
        super.onViewCreated(view, savedInstanceState);

        sejamViewModel = new ViewModelProvider(this).get(SejamOtpViewModel.class);

        Bundle args = getArguments();
        if (args != null)
        {
            FundAsset fundAsset = (FundAsset) args.getSerializable("FundAsset");
            UserInfo userInfo = (UserInfo) args.getSerializable("UserInfo");
            sejamViewModel.fundAsset = fundAsset;
            sejamViewModel.userInfo = userInfo;
        }

        setTitle(getString(R.string.sejam_inquiry));

        sejamViewModel.inquirySuccess.observe(getViewLifecycleOwner(), new DispatchObserver(this, 23));
        sejamViewModel.inquiryError.observe(getViewLifecycleOwner(), new SwitchObserver(this, 20));
    }

    @Override
    public final int getOtpLength()
    {
        // Read by the base class when creating the digit cells and again when refreshing them, so
        // it must stay constant.
        return 5;
    }

    @Override
    public final void onInquire()
    {
        SejamOtpViewModel model = sejamViewModel;
        SEJAMInquiryInfo info = new SEJAMInquiryInfo(model.fundAsset.fundId, model.userInfo.nationalCode);
        // Needs fundAsset and userInfo from the arguments; the inquiry's LiveData is observed
        // forever by an EducationObserver built from the model.
        FundApi.getInstance(model.getApplication()).sejamInquiry(info).observeForever(new EducationObserver(model, 16));
    }

    @Override
    public final void onConfirm()
    {
        SejamOtpViewModel model = sejamViewModel;
        String code = getEnteredCode();
        CreateInvestmentAccountInfo info = new CreateInvestmentAccountInfo(model.fundAsset.fundId, model.userInfo.nationalCode, code);
        FundApi fundApi = FundApi.getInstance(model.getApplication());
        MutableLiveData result = new MutableLiveData<>();
        ((ApiService) ApiClient.getInstance().service).createInvestmentAccount(info).enqueue(new IdCallback(fundApi.context, result));
        result.observeForever(new ActionObserver(model, 15));
        // Both events are logged as soon as the request is queued, whatever its outcome.
        Analytics.logEvent("gdbzj");
        Analytics.logEvent("lbyag");
    }
}
