/*
 * Drives the plan screen's delete flow end to end under Robolectric against the test backend. A
 * fresh user with a new risk profile opens AssetAllocationFragment for that profile, taps the last
 * action button, confirms the ActionDialog and waits for the fragment to leave. It then checks two
 * things: an EntryRegistry entry of type 3, stamped after the tap, carries the profile id, and the
 * backend's plan list no longer holds a plan for that profile.
 */
package app.plan;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.calralix.daran.core.model.PlanTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.api.AssetAllocationApi;
import app.api.AssetAllocationService;
import app.common2.Stamped;
import app.dialog.ActionDialog;
import app.ui.actions.EntryRegistry;
import backend.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Deleting a plan: confirm, the server drops it, the home list is told and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class DeletePlanTest {

    @Test
    public void confirmedDeleteRemovesThePlanAndLeavesTheScreen() throws Exception {
        // Must run before signing in, because PlanTestSupport.call builds every request on the
        // address this returns.
        TestBackend.start();
        Application app = ApplicationProvider.getApplicationContext();
        PlanTestSupport.signIn(app, false);
        String profileId = PlanTestSupport.createRiskProfile(app);

        AssetAllocationFragment fragment = new AssetAllocationFragment();
        Bundle arguments = new Bundle();
        arguments.putString("RiskProfileId", profileId);
        fragment.setArguments(arguments);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Added with a back-stack entry, so leaving the screen can take it off; the wait further
        // down ends when isAdded turns false.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment)
                .addToBackStack("plan").commit();
        PlanTestSupport.until(() -> fragment.viewModel != null && fragment.viewModel.target.getValue() != null);

        // the existing plan's last action button is the delete button
        View delete = fragment.binding.actionContainer.getChildAt(fragment.binding.actionContainer.getChildCount() - 1);
        // One millisecond earlier because getIfValid accepts only entries created strictly after
        // the given time, so an entry made in this same millisecond still counts.
        long before = System.currentTimeMillis() - 1;
        delete.performClick();
        PlanTestSupport.until(() -> activity.getSupportFragmentManager().findFragmentByTag("ActionDialog") != null);
        ActionDialog dialog = (ActionDialog) activity.getSupportFragmentManager().findFragmentByTag("ActionDialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PlanTestSupport.until(() -> !fragment.isAdded());

        Stamped entry = EntryRegistry.getIfValid(3, before);
        assertEquals(3, entry.count);
        assertEquals(profileId, entry.payload);
        List<PlanTarget> remaining = ((AssetAllocationApi) AssetAllocationService.getInstance().service)
                .getAllPlans().execute().body().result;
        // The ternary hands assertNull the plan only when its riskProfileId matches, so any plan
        // left for the deleted profile fails the test.
        for (PlanTarget target : remaining) assertNull(profileId.equals(target.riskProfileId) ? target : null);
    }
}
