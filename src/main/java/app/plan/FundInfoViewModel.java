/*
 * Holds a fund screen's state as LiveData and loads its data once, by one of two routes chosen by
 * isFundReport. Reports query FundApi for the fund's NAV rank. Performance mode sends a chart
 * request built from the fund id and allocation id through AssetAllocationService. The caller must
 * set fundAsset, allocationId and isFundReport before loadChart, and results arrive through
 * observers built from this view model and an integer code.
 */
package app.plan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.FundNAVInfo;
import com.calralix.daran.core.model.FundRank;
import com.calralix.daran.core.model.request.FundChartInfo;

import app.repository.FundApi;
import app.repository.OptionalFundRankCallback;
import app.repository.PlanTargetRepository;
import app.chapter.ActionObserver;
import app.chapter.SwitchObserver;
import app.api.AssetAllocationApi;
import app.api.AssetAllocationService;

public final class FundInfoViewModel extends AndroidViewModel {
    public String allocationId;
    public boolean isFundReport;
    public int colorRes;
    public FundAsset fundAsset;
    /**
     * Every LiveData is created in the constructor, so none is null even before loading.
     */
    public MutableLiveData<String> title, fundName, priceLabel, shareLabel,
            valueLabel, unitsText, bailedText;
    public MutableLiveData<Integer> progress, rankIndex;
    public FundNAVInfo navReturn;
    public MutableLiveData<FundRank> fundRank;
    public MutableLiveData<String> returnLabel, hint;

    public FundInfoViewModel(Application application) {
        super(application);
        title = new MutableLiveData<>();
        hint = new MutableLiveData<>();
        fundName = new MutableLiveData<>();
        progress = new MutableLiveData<>();
        returnLabel = new MutableLiveData<>();
        priceLabel = new MutableLiveData<>();
        shareLabel = new MutableLiveData<>();
        valueLabel = new MutableLiveData<>();
        unitsText = new MutableLiveData<>();
        bailedText = new MutableLiveData<>();
        rankIndex = new MutableLiveData<>();
        fundRank = new MutableLiveData<>();
    }

    public final void loadChart() {
        // Once fundRank holds a value, further calls do nothing; both routes set progress to 0
        // before their request.
        if (fundRank.getValue() != null) return;
        if (isFundReport) {
            progress.setValue(0);

            FundApi.getInstance(getApplication())
                    .getFundNAVRank(fundAsset.fundId)
                    .observeForever(new SwitchObserver(this, 15));
            return;
        }

        progress.setValue(0);

        FundChartInfo chartInfo = new FundChartInfo(fundAsset.fundId, allocationId);
        PlanTargetRepository repository = PlanTargetRepository.getInstance(getApplication());
        // The callback writes into this new LiveData. Because observeForever takes no lifecycle
        // owner, the observer is not removed automatically.
        MutableLiveData result = new MutableLiveData<>();
        ((AssetAllocationApi) AssetAllocationService.getInstance().service).getFundCharts(chartInfo)
                .enqueue(new OptionalFundRankCallback(repository.application, result));
        result.observeForever(new ActionObserver(this, 13));
    }

    public final boolean isChartVisible() {
        // The chart shows only in performance mode for a fund whose type is not 2; a null
        // fundAsset does not hide it. For example, type 2 gives false, and type 1 outside report
        // mode gives true.
        return (fundAsset == null || fundAsset.type != 2) && !isFundReport;
    }
}
