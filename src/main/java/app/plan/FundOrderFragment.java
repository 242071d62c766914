/*
 * Runs a one-time-code confirmation for a fund order on top of BaseOtpFragment. newInstance packs
 * the order and a request type into arguments, and onViewCreated restores them into a
 * FundOrderViewModel and picks the title. It then asks for a code at once through onInquire.
 * onConfirm attaches the entered code and submits the order. Type 1 uses the delete calls, and
 * types 2 and 3 share the withdraw calls. Each call's result reaches the screen through
 * statusEvent or submitEvent.
 */
package app.plan;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.api.ApiClient;
import app.api.ApiService;
import app.chapter.ActionObserver;
import app.chapter.EducationObserver;
import app.chapter.SwitchObserver;
import app.main.DispatchObserver;
import app.repository.BooleanCallback;
import app.repository.FundApi;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.request.FundOrderInfo;

import java.util.Objects;

public class FundOrderFragment extends BaseOtpFragment {
    public static final int DEFAULT_INDEX = 0;

    public FundOrderViewModel viewModel;

    /**
     * requestType selects the flow: 1 delete, 2 withdrawal, 3 revocation; onViewCreated reads both
     * values back.
     */
    public static FundOrderFragment newInstance(FundOrderInfo fundOrderInfo, int requestType) {
        FundOrderFragment fundOrderFragment = new FundOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Request", fundOrderInfo);
        bundle.putInt("RequestType", requestType);
        fundOrderFragment.setArguments(bundle);
        return fundOrderFragment;
    }

    @Override
    public final int getOtpLength() {
        // The code entry expects five digits.
        return 5;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.viewModel = new ViewModelProvider(this).get(FundOrderViewModel.class);
        Bundle bundle2 = getArguments();
        // With no arguments, fundOrderInfo stays null and requestType stays 0.
        if (bundle2 != null) {
            this.viewModel.fundOrderInfo = (FundOrderInfo) bundle2.getSerializable("Request");
            this.viewModel.requestType = getArguments().getInt("RequestType");
        }
        // Any type other than 1, 2 or 3 leaves the title unchanged.
        int requestType = this.viewModel.requestType;
        if (requestType == 1) {
            setTitle(getString(R.string.delete_order));
        } else if (requestType == 2) {
            setTitle(getString(R.string.withdrawal));
        } else if (requestType == 3) {
            setTitle(getString(R.string.revocation));
        }
        this.viewModel.statusEvent.observe(getViewLifecycleOwner(), new EducationObserver(this, 15));
        this.viewModel.submitEvent.observe(getViewLifecycleOwner(), new DispatchObserver(this, 22));
        // A code is requested as soon as the screen is shown, before the user types anything.
        onInquire();
    }

    @Override
    public final void onConfirm() {
        // fundOrderInfo must be set, or this line throws.
        this.viewModel.fundOrderInfo.verificationCode = getEnteredCode();
        FundOrderViewModel fundOrderViewModel = this.viewModel;
        int requestType = fundOrderViewModel.requestType;
        LiveData data = null;
        if (requestType != 1) {
            // Withdrawal and revocation post to the same withdraw endpoint and differ only in
            // title.
            if (requestType == 2 || requestType == 3) {
                FundApi fundApi = FundApi.getInstance(fundOrderViewModel.getApplication());
                FundOrderInfo fundOrderInfo = fundOrderViewModel.fundOrderInfo;
                Objects.requireNonNull(fundApi);
                MutableLiveData result = new MutableLiveData<>();
                ((ApiService) ApiClient.getInstance().service).withdrawOrder(fundOrderInfo).enqueue(new BooleanCallback(fundApi.context, result));
                data = result;
            }
        } else {
            FundApi fundApi = FundApi.getInstance(fundOrderViewModel.getApplication());
            FundOrderInfo fundOrderInfo = fundOrderViewModel.fundOrderInfo;
            Objects.requireNonNull(fundApi);
            MutableLiveData result = new MutableLiveData<>();
            ((ApiService) ApiClient.getInstance().service).deleteOrder(fundOrderInfo).enqueue(new BooleanCallback(fundApi.context, result));
            data = result;
        }
        // For an unknown type no call is made and submitEvent receives false right away.
        if (data == null) {
            fundOrderViewModel.submitEvent.setValue(Boolean.FALSE);
        } else {
            // The observer is registered forever on a fresh LiveData per submit;
            // ActionObserver(14) forwards the result.
            data.observeForever(new ActionObserver(fundOrderViewModel, 14));
        }
    }

    @Override
    public final void onInquire() {
        FundOrderViewModel fundOrderViewModel = this.viewModel;
        int requestType = fundOrderViewModel.requestType;
        LiveData data = null;
        // Chooses the code request the same way as onConfirm: type 1 asks for a delete code, types
        // 2 and 3 a withdraw code.
        if (requestType != 1) {
            if (requestType == 2 || requestType == 3) {
                FundApi fundApi = FundApi.getInstance(fundOrderViewModel.getApplication());
                String fundId = fundOrderViewModel.fundOrderInfo.fundId;
                Objects.requireNonNull(fundApi);
                MutableLiveData result = new MutableLiveData<>();
                ((ApiService) ApiClient.getInstance().service).requestWithdrawCode(fundId).enqueue(new BooleanCallback(fundApi.context, result));
                data = result;
            }
        } else {
            FundApi fundApi = FundApi.getInstance(fundOrderViewModel.getApplication());
            String fundId = fundOrderViewModel.fundOrderInfo.fundId;
            Objects.requireNonNull(fundApi);
            MutableLiveData result = new MutableLiveData<>();
            ((ApiService) ApiClient.getInstance().service).requestDeleteCode(fundId).enqueue(new BooleanCallback(fundApi.context, result));
            data = result;
        }
        // An unknown type reports false on statusEvent without a network call.
        if (data == null) {
            fundOrderViewModel.statusEvent.setValue(Boolean.FALSE);
        } else {
            // SwitchObserver(19) receives the BooleanCallback outcome and passes it on to the view
            // model.
            data.observeForever(new SwitchObserver(fundOrderViewModel, 19));
        }
    }
}
