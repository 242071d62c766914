package app.plan;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Goals home: campaigns, the saving-account row and one card per plan type. */
@RunWith(RobolectricTestRunner.class)
public class GoalsHomeTest {

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        // Robolectric does not start the manifest's providers; Picasso.get() needs its own.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        PlanTestSupport.signIn(ApplicationProvider.getApplicationContext(), false);
    }

    @Test
    public void listsCampaignsAccountAndPlanTypes() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AccountsFragment fragment = new AccountsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        PlanListViewModel model = fragment.viewModel;
        PlanTestSupport.until(() -> model.isLoaded != null && model.aggregate(model.planChecks) != null);

        assertTrue(model.isLoaded);
        assertEquals(0, model.items.getValue().get(0).type);
        assertEquals(2, model.items.getValue().get(0).campaigns.size());
        int planCards = 0;
        for (ListItem item : model.items.getValue()) {
            if (item.type == 5) planCards++;
        }
        assertEquals(model.plans.size(), planCards);
        assertTrue(planCards > 0);
        assertEquals(model.items.getValue().size(), fragment.binding.recyclerView.getAdapter().getItemCount());
    }
}
