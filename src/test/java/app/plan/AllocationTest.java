/*
 * Tests of a plan's asset allocation: one drives AssetAllocationFragment against the test backend,
 * the others check PlanTarget's per-slot figures and Prediction's year count with hand-built
 * models. In the fragment test the profile id reaches the fragment through its arguments, its view
 * model loads target and prediction, and selecting another calculation date reloads the target.
 */
package app.plan;

import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.PlanTarget;
import com.calralix.daran.core.model.Prediction;

import java.util.Collections;

import backend.TestBackend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

/** A plan's allocation over its calculation dates, with the pie chart and the prediction. */
@RunWith(RobolectricTestRunner.class)
public class AllocationTest {

    @Test
    public void showsTheAllocationOfEachDateAndThePrediction() throws Exception {
        TestBackend.start();
        Application app = ApplicationProvider.getApplicationContext();
        PlanTestSupport.signIn(app, false);
        // The fragment reads this id from its arguments under "RiskProfileId".
        String profileId = PlanTestSupport.createRiskProfile(app);

        AssetAllocationFragment fragment = new AssetAllocationFragment();
        Bundle arguments = new Bundle();
        arguments.putString("RiskProfileId", profileId);
        fragment.setArguments(arguments);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow makes the fragment's view and view model exist before they are read.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        PlanDetailViewModel model = fragment.viewModel;
        PlanTestSupport.until(() -> model.target.getValue() != null && model.prediction.getValue() != null);

        int slices = 0;
        // The chart gets one entry per asset with a positive ratio; zero ratios draw no slice.
        for (float ratio : model.target.getValue().getAssetAllocationValues()) if (ratio > 0) slices++;
        assertEquals(slices, fragment.binding.pieChart.getData().getEntryCount());
        // The amount text must not be the "-" shown when no amount is set.
        assertNotEquals("-", model.amountText.getValue());
        assertNotNull(model.prediction.getValue());

        String first = model.currentAssetAllocationId();
        // Index 1 is the second calculation date; the allocation id must change once it has
        // loaded.
        model.selectTime(1);
        PlanTestSupport.until(() -> model.selectedIndex == 1 && model.loading.getValue() == Boolean.FALSE);
        assertNotEquals(first, model.currentAssetAllocationId());
        assertNotNull(model.target.getValue());
    }

    @Test
    public void aPlanWithTwoAssetTypesKeepsEachInItsSlot() {
        FundAsset fixedIncome = new FundAsset();
        fixedIncome.type = FundAsset.ASSET_FIXED_INCOME;
        fixedIncome.percent = 0.6f;
        FundAsset gold = new FundAsset();
        gold.type = FundAsset.ASSET_GOLD;
        gold.percent = 0.4f;
        PlanTarget target = new PlanTarget();
        // Fractions 0.6 and 0.4 of an investment of 1000: percents 60 and 40, amounts 600 and 400,
        // and the third slot stays 0 because no asset has its type.
        target.assetAllocation = new FundAsset[]{fixedIncome, gold};
        target.investmentProperty = 1000;

        assertArrayEquals(new int[]{60, 40, 0}, target.getAssetAllocationPercent());
        assertArrayEquals(new float[]{60f, 40f, 0f}, target.getAssetAllocationValues(), 0.01f);
        assertArrayEquals(new double[]{600, 400, 0}, target.getAssetAllocationAmounts(), 0.01);
    }

    @Test
    public void aMonthlyPredictionCountsTwelvePointsAYear() {
        Prediction prediction = new Prediction();
        // 72 monthly points over twelve points a year gives 6 years.
        prediction.normalView = Collections.nCopies(72, new Prediction.PredictionValue());

        assertEquals(6f, prediction.getTotalYears(), 0.001f);
    }
}
