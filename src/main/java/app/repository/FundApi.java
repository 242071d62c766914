/*
 * Wraps the fund endpoints of the shared ApiService. Every public method builds a Retrofit call
 * and hands it to post, which enqueues it and returns a LiveData that the reply fills later.
 * getInstance creates the single instance, which keeps the first Application it receives.
 */
package app.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ApiService;

import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.FundNAVInfo;
import com.calralix.daran.core.model.Property;
import com.calralix.daran.core.model.request.SEJAMInquiryInfo;

import java.util.List;

import retrofit2.Call;

/**
 * Saving-account fund data for the process; each call returns at once and its LiveData is filled
 * by the reply, with null on failure.
 */
public final class FundApi {
    public static FundApi instance;
    public Application context;

    public FundApi(Application app) {
        context = app;
    }

    public static FundApi getInstance(Application app) {
        if (instance == null) {
            instance = new FundApi(app);
        }
        return instance;
    }

    private ApiService api() {
        // The service object is cast at each use, so a client built for another interface fails
        // here with a ClassCastException.
        return (ApiService) ApiClient.INSTANCE.service;
    }

    /**
     * Shared by all requests. The call runs asynchronously, so the returned LiveData has no value
     * until onSuccess posts the body or onFailure posts null.
     */
    private <T> LiveData<T> post(Call<app.api.ApiResponse<T>> call) {
        final MutableLiveData<T> result = new MutableLiveData<>();
        call.enqueue(new ApiCallback<T>(context) {
            @Override
            public final void onSuccess(T value) {
                result.postValue(value);
            }

            @Override
            public final void onFailure() {
                result.postValue(null);
            }
        });
        return result;
    }

    /**
     * The funds the user can hold.
     */
    public final LiveData<List<FundAsset>> getAccountState() {
        return post(api().getFunds());
    }

    /**
     * The user's property in the fund.
     */
    public final LiveData<Property> requestByFundId(String fundId) {
        return post(api().getProperty(fundId));
    }

    /**
     * Sends the same getProperty request as requestByFundId.
     */
    public final LiveData<Property> getFundDetail(String fundId) {
        return post(api().getProperty(fundId));
    }

    public final LiveData<FundNAVInfo> getNavInfo(String fundId) {
        return post(api().getNavInfo(fundId));
    }

    public final LiveData<FundNAVInfo> getFundNAVRank(String fundId) {
        return post(api().getFundNAVRank(fundId));
    }

    /**
     * The Boolean is null when the request fails, so observers must tell null apart from false.
     */
    public final LiveData<Boolean> sejamInquiry(SEJAMInquiryInfo info) {
        return post(api().sejamInquiry(info));
    }
}
