package app.plan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.q_2;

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

/**
 * Loads fund data and the user's holding for the selected fund asset.
 */
public final class FundDetailViewModel extends AndroidViewModel {
	
	public q_2<Integer> progress = new q_2<>();
	public q_2<String> savingAccountName = new q_2<>();
	public q_2<UserFundInfo> fundInfo = new q_2<>();
	
	public Integer selectedId;
	public FundAsset fundAsset;
	public Property property;
	
	public FundDetailViewModel(Application application) {
		super(application);
		// The saving account label is set once from resources when the view model is built.
		savingAccountName.k(c.getString(R.string.saving_account));
	}
	
	/**
	 * fundAsset must be set before this call, or reading fundId throws.
	 */
	public void loadFundInfo() {
		FundApi repository = FundApi.getInstance(c);
		String fundId = fundAsset.fundId;
		q_2 fundInfoData = new q_2<>();
		((ApiService) ApiClient.getInstance().service)
						.getFundInfo(fundId)
						.enqueue(new FundInfoCallback(repository.context, fundInfoData));
		// Both requests run at once; their results arrive in separate live data objects, each with
		// its own observer, in no fixed order.
		fundInfoData.g(AppointmentListHolder.INSTANCE);
		
		FundApi userRepository = FundApi.getInstance(c);
		String userFundId = fundAsset.fundId;
		q_2 userFundInfoData = new q_2<>();
		((ApiService) ApiClient.getInstance().service)
						.getUserFundInfo(userFundId)
						.enqueue(new UserFundInfoCallback(userRepository.context, userFundInfoData));
		userFundInfoData.g(new EducationObserver(this, 6));
	}
}
