/*
 * Holds the state of a fund buy or sell form and exposes it to the UI through LiveData fields.
 * loadAsset requests NAV information for fundAsset and hands the result to an observer of this
 * model. submit requests the user's info the same way, but only after validate passes. recalculate
 * derives units, amount and total cost from the prices in navInfo, and validate checks the entered
 * values against those prices and the user's holdings. fundAsset must be set before loadAsset,
 * which dereferences it.
 */
package app.fund;

import android.app.Application;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.FundNAVInfo;
import com.calralix.daran.core.model.UserFundInfo;
import com.calralix.daran.core.model.UserInfo;
import com.calralix.daran.core.model.request.FundOrderInfo;

import app.chapter.ActionObserver;
import app.chapter.SwitchObserver;
import app.common2.AppUtils;
import app.common2.SingleEventLiveData;
import app.repository.AuthRepository;
import app.repository.FundApi;

public final class FundTradeViewModel extends AndroidViewModel {
  public MutableLiveData<Integer> tabIndex = new MutableLiveData<>();
  public MutableLiveData<Integer> loading = new MutableLiveData<>();
  public MutableLiveData<Boolean> submitting = new MutableLiveData<>();
  public SingleEventLiveData<UserInfo> userEvent = new SingleEventLiveData<>();
  public SingleEventLiveData<String> messageEvent = new SingleEventLiveData<>();
  public SingleEventLiveData<FundOrderInfo> orderEvent = new SingleEventLiveData<>();

  public MutableLiveData<String> feeText = new MutableLiveData<>();
  public MutableLiveData<String> buttonText = new MutableLiveData<>();
  public MutableLiveData<String> buyText = new MutableLiveData<>();
  public MutableLiveData<String> sellText = new MutableLiveData<>();
  public MutableLiveData<String> amountText = new MutableLiveData<>();
  public MutableLiveData<String> unitsText = new MutableLiveData<>();
  public MutableLiveData<String> navText = new MutableLiveData<>();
  public MutableLiveData<String> unitLabel = new MutableLiveData<>();
  public MutableLiveData<String> hintText = new MutableLiveData<>();
  public MutableLiveData<String> totalText = new MutableLiveData<>();

  public FundAsset fundAsset;
  public UserFundInfo userFund;
  public UserInfo user;
  public int tradeType; // 0: purchase, otherwise sale
  public int unitCount;
  public long amount;
  public long selectedUnits;
  public long totalCost;
  public FundNAVInfo navInfo;

  public int calcMode = -1; // -1: none, 0: by-amount, 1: by-units

  public FundTradeViewModel(Application app) {
    super(app);

    tabIndex.setValue(1);
  }

  public final void loadAsset() {
    loading.setValue(View.VISIBLE);

    FundApi.getInstance(getApplication())
        .getNavInfo(fundAsset.fundId)
        .observeForever(new SwitchObserver(this, 24));
  }

  public final void submit() {
    if (!validate()) return;

    submitting.setValue(true);

    AuthRepository.getInstance(getApplication())
        .fetchUserInfo()
        .observeForever(new ActionObserver(this, 21));
  }


  /**
   * Mode 0 derives whole units from amount, and mode 1 derives amount from selectedUnits;
   * purchases use the marked-up price. For a purchase, purchaseNavPrice 10000 becomes floor(10050)
   * = 10050, so amount 100000 gives unitCount 9 (9.95 truncated) and totalCost 90450. For a sale
   * by units, navSalePrice 10000 and selectedUnits 3 give totalCost and amount 30000. Any other
   * calcMode, such as the initial -1, only refreshes the NAV and total texts.
   */
  public final void recalculate() {
    double r = 0;
    if (navInfo != null) {
      r = isPurchase() ? navInfo.purchaseNavPrice : navInfo.navSalePrice;

      double subtotal = r;
      if (isPurchase()) {
        subtotal = Math.floor(subtotal * 1.005); // adds 0.5%
      }

      if (calcMode == 0) {       // by Amount
        unitCount = (int) (amount / subtotal);
        totalCost = (long) (unitCount * subtotal);
        selectedUnits = unitCount;
        unitsText.setValue(AppUtils.formatCurrency(selectedUnits));
      } else if (calcMode == 1) {         // by Units
        totalCost = (long) (selectedUnits * subtotal);
        amount = totalCost;
        amountText.setValue(AppUtils.formatCurrency(totalCost));
      }

      navText.setValue(AppUtils.formatCurrencyWithPersianSuffix(r, true));
      totalText.setValue(AppUtils.formatAmountWithPersianSuffix(totalCost, true));
    } else {
      // Without NAV info no cost can be derived, so the total shows a dash and the stored numbers
      // stay as they were.
      totalText.setValue("-");
    }

    if (userFund != null) {
      unitLabel.setValue(AppUtils.formatAmount((long) userFund.daranUnits, getApplication().getString(R.string.unit)));
    }
  }

  /**
   * Checks run in order and stop at the first failure. Every failure shows a toast except a
   * missing navInfo, which returns false silently. Amount 0 is rejected before navInfo is looked
   * at.
   */
  public final boolean validate() {
    if (amount == 0) {
      Toast
          .makeText(getApplication(), R.string.enter_the_amount, Toast.LENGTH_SHORT)
          .show();

      return false;
    }

    if (navInfo == null) {
      return false;
    } else if (isPurchase()) {
      if (amount < 0) {
        var min = AppUtils.formatAmountWithPersianSuffix(0, true);
        var msg = getApplication().getString(R.string.deposit_amount_min_x, min);
        Toast.makeText(getApplication(), msg, Toast.LENGTH_SHORT).show();
        return false;
      } else {
        // Purchases above 50,000,000 are refused with the central bank limit message.
        if (amount > 50000000L) {
          Toast
              .makeText(getApplication(), R.string.central_bank_limit, Toast.LENGTH_SHORT)
              .show();
          return false;
        }
      }
    } else { // isSale()
      // A sale must cover at least one unit at navSalePrice, and the message wording depends on
      // whether the user's fund holding is a revocation. Holdings are only checked when userFund
      // is known.
      if (amount < navInfo.navSalePrice) {
        var min = AppUtils.formatCurrencyWithPersianSuffix(navInfo.navSalePrice, true);
        boolean isRevocation = (userFund != null) && userFund.isRevocation();
        var msg = getApplication().getString(isRevocation ? R.string.revocation_amount_min_x : R.string.withdrawal_amount_min_x, min);
        Toast.makeText(getApplication(), msg, Toast.LENGTH_SHORT).show();
        return false;
      } else if (userFund != null) {
        // Checks selectedUnits, which both the by-amount and by-units modes keep current.
        if (selectedUnits > userFund.fundUnits) {
          Toast
              .makeText(getApplication(), R.string.not_enough_property, Toast.LENGTH_SHORT)
              .show();
          return false;
        }
      }
    }

    return true;
  }

  public final boolean isPurchase() {
    return tradeType == 0;
  }

  /**
   * Every tradeType other than 0 counts as a sale, so isPurchase and isSale always disagree.
   */
  public final boolean isSale() {
    return tradeType != 0;
  }
}
