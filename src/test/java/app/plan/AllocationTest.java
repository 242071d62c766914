package app.plan;

import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.TestBackend;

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
        String profileId = PlanTestSupport.createRiskProfile(app);

        AssetAllocationFragment fragment = new AssetAllocationFragment();
        Bundle arguments = new Bundle();
        arguments.putString("RiskProfileId", profileId);
        fragment.setArguments(arguments);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        PlanDetailViewModel model = fragment.viewModel;
        PlanTestSupport.until(() -> model.target.getValue() != null && model.prediction.getValue() != null);

        int slices = 0;
        for (float ratio : model.target.getValue().getAssetAllocationValues()) if (ratio > 0) slices++;
        assertEquals(slices, fragment.binding.pieChart.getData().getEntryCount());
        assertNotEquals("-", model.amountText.getValue());
        assertNotNull(model.prediction.getValue());

        String first = model.currentAssetAllocationId();
        model.selectTime(1);
        PlanTestSupport.until(() -> model.selectedIndex == 1 && model.loading.getValue() == Boolean.FALSE);
        assertNotEquals(first, model.currentAssetAllocationId());
        assertNotNull(model.target.getValue());
    }
}
