/*
 * Loads fund screens inside a bare AppCompatActivity instead of MainActivity, after a signed-in
 * session and the backend's fund list are set up before each test. FundInfoFragment shows the
 * report when given only a fund, and the performance view when an asset allocation id is also
 * given; both are checked after their fund rank loads. FundsFragment lists the top funds of one
 * asset type once a risk profile exists and its payment has gone through TestBackend.pay.
 */
package app.fund;

import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.FundAsset;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.AssetAllocationPaymentApi;
import app.api.AssetAllocationPaymentService;
import app.common2.AppUtils;
import app.plan.FundInfoFragment;
import app.plan.FundsFragment;
import app.plan.PlanTestSupport;
import backend.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A fund's report and performance charts; the top funds of one asset type. */
@RunWith(RobolectricTestRunner.class)
public class FundPerformanceTest {

    private FundAsset fund;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        PlanTestSupport.signIn(ApplicationProvider.getApplicationContext(), true);
        fund = FundTestSupport.api().getFunds().execute().body().result.get(0);
    }

    private static <F extends Fragment> F show(F fragment, Bundle args) {
        // Arguments must be set before the fragment is added.
        fragment.setArguments(args);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously into the window's content view, so its view
        // and view model exist by the time show returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void reportAndPerformanceChartsLoad() {
        Bundle report = new Bundle();
        report.putSerializable("FundAsset", fund);
        FundInfoFragment reportScreen = show(new FundInfoFragment(), report);
        // fundRank is the value waited for, and the chart data must already be set by then.
        PlanTestSupport.until(() -> reportScreen.viewModel.fundRank.getValue() != null);
        assertNotNull(reportScreen.binding.primaryChart.chartData);

        Bundle performance = new Bundle();
        performance.putSerializable("FundAsset", fund);
        // With an asset allocation id, the same screen becomes the performance view with its own
        // title.
        performance.putString("AssetAllocationId", "a-1");
        FundInfoFragment performanceScreen = show(new FundInfoFragment(), performance);
        PlanTestSupport.until(() -> performanceScreen.viewModel.fundRank.getValue() != null);
        assertEquals(ApplicationProvider.getApplicationContext().getString(R.string.fund_performance), performanceScreen.viewModel.title.getValue());
        // The hint gives the 12- and 36-month returns the backend sends.
        assertEquals(ApplicationProvider.getApplicationContext().getString(R.string.fund_info_hint_x,
                "%" + AppUtils.formatDecimal(fund.getMultiplierInfo(12).yearMonthlyReturn),
                "%" + AppUtils.formatDecimal(fund.getMultiplierInfo(36).yearMonthlyReturn)), performanceScreen.viewModel.hint.getValue());
    }

    @Test
    public void topFundsOfTheAssetTypeAfterTheReportIsBought() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // A risk profile must exist before the top funds can be requested.
        String riskProfileId = PlanTestSupport.createRiskProfile(app);
        // The report payment is created on the server and marked paid by the backend replacement,
        // as if the report were bought.
        TestBackend.pay(((AssetAllocationPaymentApi) AssetAllocationPaymentService.INSTANCE.service).createPayment(false).execute().body().result);
        Bundle args = new Bundle();
        args.putString("RiskProfileId", riskProfileId);
        args.putInt("AssetType", 0);
        FundsFragment funds = show(new FundsFragment(), args);
        PlanTestSupport.until(() -> funds.viewModel.funds.getValue() != null);
        // Asset type 0 gives two funds, the first carrying index 1, under the stock fund title.
        assertEquals(2, funds.viewModel.funds.getValue().size());
        assertEquals(1, funds.viewModel.funds.getValue().get(0).index);
        assertEquals(app.getString(R.string.top_10_stock_fund), funds.viewModel.title.getValue());
    }
}
