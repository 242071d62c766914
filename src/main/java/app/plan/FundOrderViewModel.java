/*
 * Holds the order request, its type and two single-event channels: statusEvent for the code
 * request and submitEvent for the final submit.
 */
package app.plan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.common2.SingleEventLiveData;

import com.calralix.daran.core.model.request.FundOrderInfo;

public final class FundOrderViewModel extends AndroidViewModel {
    /**
     * Single-event LiveData, so each outcome is delivered to observers once.
     */
    public SingleEventLiveData<Boolean> statusEvent;
    public SingleEventLiveData<Boolean> submitEvent;
    public FundOrderInfo fundOrderInfo;
    public int requestType;

    public FundOrderViewModel(Application application) {
        super(application);
        this.statusEvent = new SingleEventLiveData<>();
        this.submitEvent = new SingleEventLiveData<>();
    }
}
