/*
 * Boots MainActivity against the test backend with a signed-in, complete-profile user and inspects
 * the AccountsFragment home list held in R.id.container. One test checks the PlanListViewModel
 * item layout: a campaign row first, then one type 5 card per plan. It also checks that tapping
 * the first campaign card opens ChaptersFragment. The other test buys a new plan's fund-ranking
 * report, completes the payment on the backend and delivers the success return through
 * onNewIntent. It then waits for home to show a card with a target and checks that card's width.
 */
package app.plan;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.app.MainActivity;
import com.calralix.daran.core.model.PlanTarget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.chapter.ChaptersFragment;
import app.common2.FragmentNavigator;
import app.ui.actions.EntryRegistry;
import app.ui.BindingViewHolder;
import app.ui.binding.PagerIndicatorBinding;
import app.ui.binding.PortfolioChartBinding2;
import backend.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goals home: campaigns, the saving-account row and one card per plan type. */
@RunWith(RobolectricTestRunner.class)
public class GoalsHomeTest {

    /**
     * Runs before each test; the backend is started first because signIn sends its requests to it.
     */
    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        // Robolectric does not start the manifest's providers; Picasso.get() needs its own.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        PlanTestSupport.signIn(ApplicationProvider.getApplicationContext(), true);
    }

    private static Object top(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static AccountsFragment loadedHome(MainActivity activity) {
        AccountsFragment fragment = (AccountsFragment) top(activity);
        PlanListViewModel model = fragment.viewModel;
        // Home counts as loaded only once isLoaded is set and aggregate over planChecks yields a
        // value; until fails after 30 s otherwise.
        PlanTestSupport.until(() -> model.isLoaded != null && model.aggregate(model.planChecks) != null);
        return fragment;
    }

    @Test
    public void listsCampaignsAccountAndPlanTypes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountsFragment fragment = loadedHome(activity);
        PlanListViewModel model = fragment.viewModel;

        assertTrue(model.isLoaded);
        // The first item is the type 0 campaign row, holding two campaigns.
        assertEquals(0, model.items.getValue().get(0).type);
        assertEquals(2, model.items.getValue().get(0).campaigns.size());
        int planCards = 0;
        for (ListItem item : model.items.getValue()) {
            if (item.type == 5) planCards++;
        }
        // Plan cards are the type 5 items; there must be exactly one per plan and at least one in
        // all.
        assertEquals(model.plans.size(), planCards);
        assertTrue(planCards > 0);
        // The adapter must show every item the view model published.
        assertEquals(model.items.getValue().size(), fragment.binding.recyclerView.getAdapter().getItemCount());

        // A campaign tap opens the screen its link names (the first campaign: education).
        fragment.binding.recyclerView.scrollToPosition(0);
        // Lets the scroll take effect so the row's view holder exists.
        PlanTestSupport.idle();
        BindingViewHolder<?, ?> row = (BindingViewHolder<?, ?>) fragment.binding.recyclerView.findViewHolderForAdapterPosition(0);
        // The pager's first child is taken as the RecyclerView holding the campaign pages, and
        // that list's child 0 is the first page.
        RecyclerView pages = (RecyclerView) ((PagerIndicatorBinding) row.binding).pager.getChildAt(0);
        View card = pages.getChildAt(0).findViewById(R.id.card);
        // Checks that the card was laid out before it is tapped.
        assertTrue(card.getHeight() > 0);
        card.performClick();
        PlanTestSupport.until(() -> top(activity) instanceof ChaptersFragment);
    }

    @Test
    public void aNewPlansTargetShowsAfterItsReportIsBought() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // A deposit left by another test would put its order screen over home on the return.
        EntryRegistry.entries.clear();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountsFragment home = loadedHome(activity);
        PlanTarget target = new PlanTarget();
        target.riskProfileId = PlanTestSupport.createRiskProfile(app);
        // The plan name is that of plan type 1, the plan the risk profile was created for.
        target.planName = PlanTestSupport.retirementPlan().text;

        FundRankingInvoiceFragment invoice = FundRankingInvoiceFragment.newInstance(target, true);
        FragmentNavigator.addFragmentWithBackStack(activity, invoice);
        // The view model and its credit load asynchronously; submit is tapped only after both are
        // ready.
        PlanTestSupport.until(() -> invoice.viewModel != null && invoice.viewModel.discount != null);
        invoice.binding.submitButton.performClick();
        PlanTestSupport.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Completes the payment on the backend for the gateway address the app opened, before the
        // app is told the result.
        TestBackend.pay(shadowOf(activity).getNextStartedActivity().getDataString());
        // Delivers the successful payment return the way the running activity receives it.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("calralix://Payment?isSuccessFull=true")));

        // Waits for the stack to come back to the same home instance and for a card with a target
        // to be bound.
        PlanTestSupport.until(() -> top(activity) == home && cardWithTarget(home) != null);
        // The card of a plan with a target is narrowed beside its title, not to nothing.
        PlanTestSupport.until(() -> cardWithTarget(home).cardView.getWidth() < cardWithTarget(home).rootLayout.getWidth());
        assertTrue(cardWithTarget(home).cardView.getWidth() > cardWithTarget(home).rootLayout.getWidth() / 2);
    }

    /**
     * Scans only the list's attached children, so a target card scrolled off screen is not found
     * and null is returned.
     */
    private static PortfolioChartBinding2 cardWithTarget(AccountsFragment home) {
        RecyclerView list = home.binding.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof PlanItemHolder && ((PlanItemHolder) holder).item != null && ((ListItem) ((PlanItemHolder) holder).item).target != null) {
                return (PortfolioChartBinding2) ((PlanItemHolder) holder).binding;
            }
        }
        return null;
    }
}
