/*
 * Holds state for a fund detail screen and loads the user's info on one fund. loadFundInfo reads
 * fundAsset, so fundAsset must be set before the call. Each call sends two requests through the
 * shared API service, and each request writes into its own fresh live data. Only the user-info
 * result reaches a real observer, built with this view model.
 */
package app.plan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.Property;
import com.calralix.daran.core.model.UserFundInfo;

import app.api.ApiClient;
import app.api.ApiService;
import app.repository.FundApi;
import app.chapter.EducationObserver;
import app.repository.FundInfoCallback;
import app.repository.UserFundInfoCallback;

public final class FundDetailViewModel extends AndroidViewModel {
	
	public MutableLiveData<Integer> progress = new MutableLiveData<>();
	public MutableLiveData<String> savingAccountName = new MutableLiveData<>();
	public MutableLiveData<UserFundInfo> fundInfo = new MutableLiveData<>();
	
	public Integer selectedId;
	public FundAsset fundAsset;
	public Property property;
	
	public FundDetailViewModel(Application application) {
		super(application);
		// The account name starts as the localized saving-account label and stays so until
		// something else sets it.
		savingAccountName.setValue(getApplication().getString(R.string.saving_account));
	}
	
	public void loadFundInfo() {
		FundApi repository = FundApi.getInstance(getApplication());
		// Throws NullPointerException if fundAsset has not been assigned yet.
		String fundId = fundAsset.fundId;
		MutableLiveData fundInfoData = new MutableLiveData<>();
		((ApiService) ApiClient.getInstance().service)
						.getFundInfo(fundId)
						.enqueue(new FundInfoCallback(repository.context, fundInfoData));
		// Both requests run at once; their results arrive in separate live data objects, each with
		// its own observer, in no fixed order.
		// Only the user's fund info is used.
		fundInfoData.observeForever(value -> { });
		
		FundApi userRepository = FundApi.getInstance(getApplication());
		String userFundId = fundAsset.fundId;
		// A new live data on every call means each call registers another observer.
		MutableLiveData userFundInfoData = new MutableLiveData<>();
		((ApiService) ApiClient.getInstance().service)
						.getUserFundInfo(userFundId)
						.enqueue(new UserFundInfoCallback(userRepository.context, userFundInfoData));
		// observeForever needs no lifecycle owner, so the result is delivered even when no screen
		// is active.
		userFundInfoData.observeForever(new EducationObserver(this, 6));
	}
}
