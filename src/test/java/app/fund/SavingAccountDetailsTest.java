/*
 * Hosts AccountDetailsFragment in a plain AppCompatActivity for a user who has bought into the
 * fund, then walks its two tabs. The first tab shows CashFlowFragment, whose step must reach 1
 * before the balance text is read. Selecting the second tab swaps in AssetFragment, and choosing
 * its fifth range tab must leave one asset value and set chart data.
 */
package app.fund;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.plan.AccountDetailsFragment;
import app.plan.AssetFragment;
import app.plan.CashFlowFragment;
import app.plan.PlanTestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Saving-account details, cash-flow tab and the asset value history with its range tabs. */
@RunWith(RobolectricTestRunner.class)
public class SavingAccountDetailsTest {

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        FundTestSupport.accountHolder(ApplicationProvider.getApplicationContext());
        // The paid purchase gives the details screen an order to build its cash flow and asset
        // values from.
        FundTestSupport.buy(2_000_000);
    }

    @Test
    public void showsCashFlowAndAssetHistory() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AccountDetailsFragment fragment = AccountDetailsFragment.newInstance(0);
        // commitNow adds the fragment at once, so its child fragment manager can be queried in the
        // next step.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        PlanTestSupport.until(() -> fragment.getChildFragmentManager().findFragmentById(com.calralix.daran.b2c.R.id.fragment_container) instanceof CashFlowFragment);
        CashFlowFragment cashFlow = (CashFlowFragment) fragment.getChildFragmentManager().findFragmentById(com.calralix.daran.b2c.R.id.fragment_container);
        PlanTestSupport.until(() -> Integer.valueOf(1).equals(cashFlow.viewModel.step.getValue()));
        // Only the leading digit of the formatted balance is checked.
        assertTrue(cashFlow.viewModel.balanceText.getValue().startsWith("1"));

        fragment.binding.tabLayout.selectTab(fragment.binding.tabLayout.getTabAt(1));
        PlanTestSupport.until(() -> fragment.getChildFragmentManager().findFragmentById(com.calralix.daran.b2c.R.id.fragment_container) instanceof AssetFragment);
        AssetFragment asset = (AssetFragment) fragment.getChildFragmentManager().findFragmentById(com.calralix.daran.b2c.R.id.fragment_container);
        PlanTestSupport.until(() -> asset.viewModel.assetValuesLiveData.getValue() != null);
        // getTabAt is zero-based, so index 4 is the fifth range tab; the size is then read without
        // a wait.
        asset.binding.tabs.selectTab(asset.binding.tabs.getTabAt(4));
        assertEquals(1, asset.viewModel.assetValuesLiveData.getValue().size());
        assertNotNull(asset.binding.chart.chartData);
    }
}
