/*
 * Process-wide repository for plan data. It starts asset-allocation, invoice and credit requests
 * and returns a fresh LiveData that the request's callback fills later. Most getters hand off to a
 * small callback class. getPlanTarget uses an inline callback that fills in the target's risk name
 * from the risk_values string array before posting. applyRiskNames is shared with
 * RiskNamesCallback and needs the Application set in the constructor to reach resources.
 */
package app.repository;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;
import app.api.AssetAllocationApi;
import app.api.AssetAllocationService;
import app.api.BaseService;
import app.api.CreditApi;
import app.api.CreditService;
import app.api.InvoiceApi;
import app.api.InvoiceService;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.FundRank;
import com.calralix.daran.core.model.PlanTarget;
import com.calralix.daran.core.model.PlanTime;
import com.calralix.daran.core.model.Prediction;
import com.calralix.daran.core.model.Transaction;
import com.calralix.daran.core.model.request.AssetAllocationInfo;

import java.util.Collections;
import java.util.List;

public final class PlanTargetRepository {
    public static PlanTargetRepository instance;
    public Application application;

    public PlanTargetRepository(Application app) {
        application = app;
    }
    /**
     * The first call's Application is kept; once the instance exists, later arguments are ignored.
     */
    public static PlanTargetRepository getInstance(Application app) {
        if (instance == null) {
            instance = new PlanTargetRepository(app);
        }
        return instance;
    }
    public final LiveData<PlanTarget> getPlanTarget(AssetAllocationInfo info) {
        final MutableLiveData<PlanTarget> result = new MutableLiveData<>();
        ((AssetAllocationApi) AssetAllocationService.getInstance().service)
                .getCurrentPlan(info).enqueue(new ApiCallback(this.application) {
            @Override
            public final void onSuccess(Object response) {
                PlanTarget target = (PlanTarget) response;
                if(target!=null) {
                    // The single target goes through the same list-based helper as
                    // RiskNamesCallback, so it is wrapped in a one-item list. The risk name is set
                    // before posting, so observers see it filled in.
                    applyRiskNames(PlanTargetRepository.this, Collections.singletonList(target));
                    result.postValue(target);
                }
                else
                    result.postValue(null);
            }

            @Override
            public final void onFailure() {
                result.postValue(null);
            }
        });
        return result;
    }
    public final LiveData<List<PlanTime>> getPlanTimes() {
        final MutableLiveData<List<PlanTime>> result = new MutableLiveData<>();
        ((AssetAllocationApi) AssetAllocationService.getInstance().service)
                .getCalculationTimes().enqueue(new PlanTimesCallback(this.application, result));
        return result;
    }
    /**
     * The LiveData receives the fund's returns as a FundRank; null means either no body or a
     * failed call.
     */
    public final LiveData<FundRank> getFundRank(String id) {
        final MutableLiveData<FundRank> result = new MutableLiveData<>();
        ((AssetAllocationApi) AssetAllocationService.getInstance().service)
                .getFundReturns(id).enqueue(new FundRankCallback(this.application, result));
        return result;
    }
    /**
     * The issued-invoices response is handled by TransactionListCallback, which expects a single
     * Transaction and posts it as a one-item list.
     */
    public final LiveData<List<Transaction>> getTransactions() {
        final MutableLiveData<List<Transaction>> result = new MutableLiveData<>();
        // the first read makes sure the service class is initialized
        InvoiceService current = InvoiceService.INSTANCE;
        BaseService invoiceService;
        // INSTANCE is read again under the InvoiceService class lock, and that value is the one
        // used for the call.
        synchronized (InvoiceService.class) {
            invoiceService = InvoiceService.INSTANCE;
        }
        ((InvoiceApi) invoiceService.service)
                .getIssuedInvoices().enqueue(new TransactionListCallback(this.application, result));
        return result;
    }
    public final LiveData<Prediction> getPrediction(String id) {
        final MutableLiveData<Prediction> result = new MutableLiveData<>();
        ((AssetAllocationApi) AssetAllocationService.getInstance().service)
                .getPredictionGraphs(id).enqueue(new PredictionCallback(this.application, result));
        return result;
    }
    public final LiveData<Double> getDoubleValue() {
        final MutableLiveData<Double> result = new MutableLiveData<>();
        // the first read makes sure the service class is initialized
        CreditService current = CreditService.INSTANCE;
        BaseService creditService;
        // This follows the same pattern as getTransactions: the CreditService instance used for
        // getCredits is read under the class lock.
        synchronized (CreditService.class) {
            creditService = CreditService.INSTANCE;
        }
        ((CreditApi) creditService.service)
                .getCredits().enqueue(new DoubleCallback(this.application, result));
        return result;
    }

    /**
     * Sets each target's riskName from the risk_values array, where riskValue counts from 1, so
     * riskValue 3 takes riskNames[2]. A riskValue below 1 or above the array length throws
     * ArrayIndexOutOfBoundsException, and the targets are changed in place.
     */
    public static void applyRiskNames(PlanTargetRepository repository, List<PlanTarget> targets) {
        Resources resources = repository.application.getResources();
        String[] riskNames = resources.getStringArray(R.array.risk_values);
        for (PlanTarget planTarget: targets) {
            planTarget.riskName = riskNames[planTarget.riskValue - 1];
        }
    }
}
