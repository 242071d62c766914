package app.plan;

import android.app.Application;

import androidx.lifecycle.a_2;
import androidx.lifecycle.q_2;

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

/**
 * Holds state for FundInfoFragment; fields are filled by the fragment before loadChart runs.
 */
public final class FundInfoViewModel extends a_2 {
    public String allocationId;
    public boolean isFundReport;
    public int colorRes;
    public FundAsset fundAsset;
    public q_2<String> title, fundName, priceLabel, shareLabel,
            valueLabel, unitsText, bailedText;
    public q_2<Integer> progress, rankIndex;
    public FundNAVInfo navReturn;
    public q_2<FundRank> fundRank;
    public q_2<String> returnLabel, hint;

    public FundInfoViewModel(Application application) {
        super(application);
        title = new q_2<>();
        hint = new q_2<>();
        fundName = new q_2<>();
        progress = new q_2<>();
        returnLabel = new q_2<>();
        priceLabel = new q_2<>();
        shareLabel = new q_2<>();
        valueLabel = new q_2<>();
        unitsText = new q_2<>();
        bailedText = new q_2<>();
        rankIndex = new q_2<>();
        fundRank = new q_2<>();
    }

    public final void loadChart() {
        // A loaded rank means data already exists, so repeat calls, such as on view recreation, do
        // nothing.
        if (fundRank.d() != null) return;
        if (isFundReport) {
            // progress 0 marks loading; observers are expected to set other values when results
            // arrive.
            progress.k(0);

            FundApi.getInstance(c)
                    .getFundNAVRank(fundAsset.fundId)
                    .g(new SwitchObserver(this, 15));
            return;
        }

        progress.k(0);

        FundChartInfo chartInfo = new FundChartInfo(fundAsset.fundId, allocationId);
        PlanTargetRepository repository = PlanTargetRepository.getInstance(c);
        // The callback writes into this local LiveData, which is then observed forever with g,
        // without a lifecycle owner.
        q_2 result = new q_2<>();
        ((AssetAllocationApi) AssetAllocationService.getInstance().service).getFundCharts(chartInfo)
                .enqueue(new OptionalFundRankCallback(repository.application, result));
        result.g(new ActionObserver(this, 13));
    }

    public final boolean isChartVisible() {
        // Chart shows only in performance mode and not for funds of type 2; a null fund counts as
        // not type 2.
        return (fundAsset == null || fundAsset.type != 2) && !isFundReport;
    }
}
