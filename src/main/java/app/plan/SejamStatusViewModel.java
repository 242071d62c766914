/*
 * Holds the LiveData for an inquiry status screen: text fields, status code, URL, loading,
 * progress, visibility and a one-shot close event. submitInquiry builds a request from the fund's
 * id and the user's national code and enqueues it through the shared API service. A callback
 * writes the outcome into a local LiveData, and a SwitchObserver built with this view model and
 * code 21 handles that outcome.
 */
package app.plan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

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
    public MutableLiveData<String> message = new MutableLiveData<>();
    public MutableLiveData<Integer> statusCode = new MutableLiveData<>();
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<String> subtitle = new MutableLiveData<>();
    public MutableLiveData<String> url = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Integer> progressValue = new MutableLiveData<>();
    public MutableLiveData<Boolean> visible = new MutableLiveData<>();
    /**
     * A single-event LiveData, so a close request is meant to be delivered once rather than
     * replayed to new observers.
     */
    public SingleEventLiveData<Boolean> closeEvent = new SingleEventLiveData<>();

    public UserInfo userInfo;
    public FundAsset fund;


    public SejamStatusViewModel(Application context) {
        super(context);
    }



    /**
     * Sends nothing unless loading.getValue() is null. Requires fund and userInfo to be set first; a null
     * field throws NullPointerException when the request is built.
     */
    public final void submitInquiry() {
        // A non-null loading value of either true or false blocks the request.
        if (loading.getValue() != null)
            return;

        // Progress is reset to 0 before the request goes out.
        progressValue.setValue(0);

        SEJAMInquiryInfo info = new SEJAMInquiryInfo(
                fund.fundId, userInfo.nationalCode);
        // FundApi is used here only to supply the context passed to the callback.
        FundApi fundApi = FundApi.getInstance(getApplication());
        // The callback delivers the response into result, which is then observed here
        MutableLiveData result = new MutableLiveData<>();
        ((ApiService) ApiClient.getInstance().service)
                .sejamInquiry(info)
                .enqueue(new BooleanCallback(fundApi.context, result));
        // observeForever keeps the observer active regardless of any lifecycle. The value 21 is
        // passed to the observer along with this view model.
        result.observeForever(new SwitchObserver(this, 21));
    }

}
