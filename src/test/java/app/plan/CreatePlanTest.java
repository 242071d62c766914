/*
 * Walks the plan flow fragment through its steps against the test backend, as a user would: road
 * map, a tip, the contribution questions, another tip, the risk questions, the risk value, a last
 * tip and the allocation. Each helper waits for the step shown in R.id.contentContainer before
 * acting, so the helpers must be called in this order. The second test uses plan type 2 with the
 * most cautious answers and expects a risk value of 1.
 */
package app.plan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.ui.robo_advisory.goal.RiskAssessmentFragment;
import com.calralix.daran.b2c.ui.robo_advisory.goal.RiskQuestionView;
import com.calralix.daran.core.model.Plan;
import com.calralix.daran.core.model.RiskQuestion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.TestBackend;
import risk.ui.RiskValueFragment;
import tips.PlanTipFragment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Creating a plan: road map, contribution questions, risk test, risk value, allocation. */
@RunWith(RobolectricTestRunner.class)
public class CreatePlanTest {

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        // Robolectric does not start the manifest's providers; Picasso.get() needs its own.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        PlanTestSupport.signIn(ApplicationProvider.getApplicationContext(), false);
    }

    /**
     * The step currently in the flow's child container; every wait compares against it.
     */
    private static Fragment step(UserPlanFlowFragment flow) {
        return flow.getChildFragmentManager().findFragmentById(R.id.contentContainer);
    }

    /** Opens the plan flow of this plan type (of the backend replacement's list) on its road map. */
    private static UserPlanFlowFragment openFlow(String planTypeId) {
        // The retirement plan from PlanTestSupport is reused with its id overwritten, so the id
        // alone selects the plan type; "1" and "2" are the types these tests use.
        Plan plan = PlanTestSupport.retirementPlan();
        plan.id = planTypeId;
        UserPlanFlowFragment flow = new UserPlanFlowFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("Plan", plan);
        flow.setArguments(arguments);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, flow).commitNow();
        return flow;
    }

    /** Goes on from the tip shown before a question screen. */
    private static void passTip(UserPlanFlowFragment flow) {
        PlanTestSupport.until(() -> step(flow) instanceof PlanTipFragment);
        step(flow).getView().findViewById(R.id.nextButton).performClick();
        PlanTestSupport.until(() -> step(flow) instanceof RiskAssessmentFragment);
    }

    /**
     * Answers every question the risk screen shows, as a user would, until it leaves: each
     * contribution question once its input is drawn under its text, the risk questions by the
     * option index given for their type (else the first).
     */
    private static void answerAll(UserPlanFlowFragment flow, Map<Integer, Integer> options, String... numbers) {
        RiskAssessmentFragment screen = (RiskAssessmentFragment) step(flow);
        PlanTestSupport.until(() -> screen.viewModel.questionsLive.getValue() != null);
        RiskQuestionView view = screen.binding.questionView;
        int number = 0;
        // The loop stops when the flow shows another step or loadingState leaves 1; each pass
        // answers the question on screen and then advances.
        while (step(flow) == screen && screen.viewModel.loadingState.getValue() == 1) {
            RiskQuestion question = view.getCurrentQuestion();
            if (question.isContribution()) {
                // A contribution answer is given only after its input is drawn, and each answer
                // uses the next string in numbers, in order.
                PlanTestSupport.until(() -> view.questionContainer.getChildCount() > 1);
                question.answer(numbers[number++]);
            } else question.answer(options.getOrDefault(question.type, 0));
            view.advance();
            // Lets the screen settle before the loop condition is checked again.
            PlanTestSupport.idle();
        }
    }

    @Test
    public void guidedStepsEndOnTheNewPlansAllocation() {
        UserPlanFlowFragment flow = openFlow("1");
        assertTrue(step(flow) instanceof PlanRoadMapFragment);
        // showStep(0) starts the first step from the road map.
        flow.showStep(0);
        passTip(flow);

        // initial amount, monthly payment, age, retirement age, then the goal in words
        answerAll(flow, Map.of(), "5000000", "1000000", "30", "60", "retirement");
        passTip(flow);
        assertEquals(5, flow.viewModel.plan.contributionQuestions.length);
        // No numbers are passed here, so a contribution question on this screen would index past
        // the empty array and fail the test.
        answerAll(flow, Map.of());

        PlanTestSupport.until(() -> step(flow) instanceof RiskValueFragment);
        assertNotNull(flow.viewModel.plan.planRisk);
        ((RiskValueFragment) step(flow)).binding.actionButton.performClick();
        PlanTestSupport.until(() -> step(flow) instanceof PlanTipFragment);
        step(flow).getView().findViewById(R.id.nextButton).performClick();
        PlanTestSupport.until(() -> step(flow) instanceof AssetAllocationFragment);

        AssetAllocationFragment allocation = (AssetAllocationFragment) step(flow);
        // No earlier step stays under the allocation, so back from it leaves the flow.
        assertEquals(0, flow.getChildFragmentManager().getBackStackEntryCount());
        assertNotNull(flow.viewModel.plan.planTarget);
        PlanTestSupport.until(() -> allocation.viewModel.target.getValue() != null);
        // The allocation shown at the end must belong to the plan just built, which isPlanOwned
        // reports.
        assertTrue(allocation.viewModel.isPlanOwned());
    }

    @Test
    public void travelPlanAsksOnlyWhatTheScreenDrawsAndCanScoreLowest() {
        UserPlanFlowFragment flow = openFlow("2");
        flow.showStep(0);
        passTip(flow);

        // initial amount, monthly payment, age, age at the goal, then the goal in words
        answerAll(flow, Map.of(), "5000000", "1000000", "30", "35", "travel");
        passTip(flow);
        // The cautious answers: "no" to experience, the sixth dice face.
        answerAll(flow, Map.of(6, 1, 8, 5));

        PlanTestSupport.until(() -> step(flow) instanceof RiskValueFragment);
        // The cautious answers must give 1, the lowest score.
        assertEquals(1, flow.viewModel.plan.planRisk.riskValue);
    }
}
