package app.plan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.q_2;

import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.UserInfo;
import com.calralix.daran.core.model.request.SEJAMInquiryInfo;

import app.api.ApiClient;
import app.api.ApiService;
import app.chapter.SwitchObserver;
import app.common2.SingleEventLiveData;
import app.repository.FundApi;
import app.repository.BooleanCallback;

public final class SejamStatusViewModel extends AndroidViewModel {
    public q_2<String> message = new q_2<>();
    public q_2<Integer> statusCode = new q_2<>();
    public q_2<String> title = new q_2<>();
    public q_2<String> subtitle = new q_2<>();
    public q_2<String> url = new q_2<>();
    public q_2<Boolean> loading = new q_2<>();
    public q_2<Integer> progressValue = new q_2<>();
    public q_2<Boolean> visible = new q_2<>();
    public SingleEventLiveData<Boolean> closeEvent = new SingleEventLiveData<>();

    public UserInfo userInfo;
    public FundAsset fund;


    public SejamStatusViewModel(Application context) {
        super(context);
    }



    /**
     * Sends nothing unless loading.d() is null. Requires fund and userInfo to be set first; a null
     * field throws NullPointerException when the request is built.
     */
    public final void submitInquiry() {
        if (loading.d() != null)
            return;

        // Progress restarts at 0 on every submission.
        progressValue.k(0);

        SEJAMInquiryInfo info = new SEJAMInquiryInfo(
                fund.fundId, userInfo.nationalCode);
        FundApi fundApi = FundApi.getInstance(c);
        // The callback delivers the response into result, which is then observed here
        q_2 result = new q_2<>();
        ((ApiService) ApiClient.getInstance().service)
                .sejamInquiry(info)
                .enqueue(new BooleanCallback(fundApi.context, result));
        result.g(new SwitchObserver(this, 21));
    }

}
