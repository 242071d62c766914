/*
 * Unit tests of FundTradeViewModel's amount rules with no screen. form() fixes a purchase price of
 * 10,001 and a sale price of 9,900, sets the amount, and runs recalculate before any check. On a
 * refusal validate() returns false and shows a toast, and the text of the latest toast is compared
 * with the expected string.
 */
package app.fund;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.FundNAVInfo;
import com.calralix.daran.core.model.UserFundInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.common2.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The deposit / withdraw form's amount rules and its refusals. */
@RunWith(RobolectricTestRunner.class)
public class TradeRulesTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * In these tests tradeType 0 is a deposit and 1 a withdrawal; calcMode 0 works from amount and
     * 1 from selectedUnits.
     */
    private FundTradeViewModel form(int tradeType, long amount) {
        FundTradeViewModel model = new FundTradeViewModel(app);
        model.tradeType = tradeType;
        model.navInfo = new FundNAVInfo();
        model.navInfo.purchaseNavPrice = 10_001;
        model.navInfo.navSalePrice = 9_900;
        model.calcMode = 0;
        model.amount = amount;
        model.recalculate();
        return model;
    }

    @Test
    public void purchaseUnitPriceIsTheNavPlusHalfAPercentRoundedDown() {
        // floor(10,001 × 1.005) = 10,051: 100,000 buys 9 units for 90,459.
        FundTradeViewModel byAmount = form(0, 100_000);
        assertEquals(9, byAmount.unitCount);
        assertEquals(90_459, byAmount.totalCost);

        FundTradeViewModel byUnits = form(0, 0);
        byUnits.calcMode = 1;
        byUnits.selectedUnits = 3;
        byUnits.recalculate();
        // By units, 3 × 10,051 = 30,153 becomes the amount.
        assertEquals(30_153, byUnits.amount);
    }

    @Test
    public void purchasesOverFiftyMillionAreRefused() {
        assertTrue(form(0, 50_000_000).validate());
        // A single unit over 50,000,000 is enough to refuse the purchase.
        assertFalse(form(0, 50_000_001).validate());
        assertEquals(app.getString(R.string.central_bank_limit), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyAmountAndMissingNavAreRefused() {
        assertFalse(form(0, 0).validate());
        assertEquals(app.getString(R.string.enter_the_amount), ShadowToast.getTextOfLatestToast());
        FundTradeViewModel noNav = form(0, 1_000);
        // navInfo is cleared after recalculate has run, so only validate sees it missing.
        noNav.navInfo = null;
        assertFalse(noNav.validate());
    }

    @Test
    public void withdrawalsBelowOneUnitOrOverTheHoldingAreRefused() {
        // 9,899 is one below the 9,900 sale price of a single unit.
        assertFalse(form(1, 9_899).validate());
        assertEquals(app.getString(R.string.withdrawal_amount_min_x, AppUtils.formatCurrencyWithPersianSuffix(9_900, true)),
                ShadowToast.getTextOfLatestToast());

        // 99,000 at 9,900 a unit needs exactly 10 units, so a holding of 9 is refused and a
        // holding of 10 passes.
        FundTradeViewModel tooMuch = form(1, 99_000);
        tooMuch.userFund = new UserFundInfo();
        tooMuch.userFund.fundUnits = 9;
        assertFalse(tooMuch.validate());
        assertEquals(app.getString(R.string.not_enough_property), ShadowToast.getTextOfLatestToast());
        tooMuch.userFund.fundUnits = 10;
        assertTrue(tooMuch.validate());

        // Units typed in by units count too: 11 units are more than the 10 held.
        tooMuch.calcMode = 1;
        tooMuch.selectedUnits = 11;
        tooMuch.recalculate();
        assertFalse(tooMuch.validate());
    }
}
