package com.calralix.daran.b2c.ui.robo_advisory.goal;

import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.Plan;
import com.calralix.daran.core.model.RiskQuestion;
import com.calralix.daran.core.model.RiskQuestionOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common2.Stamped;
import backend.TestBackend;
import risk.ui.RiskAssessmentViewModel;
import risk.ui.RiskBackPressHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The risk test: its answer limits, sub-question branches, stepping back, and the result. */
@RunWith(RobolectricTestRunner.class)
public class RiskTestTest {

    private AppCompatActivity activity;
    private RiskQuestionView view;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static RiskQuestion question(int type, int category) {
        RiskQuestion q = new RiskQuestion();
        q.id = "q" + type;
        q.type = type;
        q.category = category;
        return q;
    }

    /** A question view driven by a risk screen that holds the given questions. */
    private RiskQuestionView show(List<RiskQuestion> questions) {
        RiskAssessmentFragment fragment = new RiskAssessmentFragment();
        fragment.viewModel = new RiskAssessmentViewModel((Application) ApplicationProvider.getApplicationContext());
        fragment.viewModel.questionsLive.setValue(questions);
        view = new RiskQuestionView(activity, null);
        view.setOnRiskQuestionViewListener(new RiskQuestionListenerAdapter(fragment));
        view.setQuestions(questions);
        return view;
    }

    /** Answers the current question; returns the error shown, or null when the test moved on. */
    private String answer(String text) {
        RiskQuestion current = view.getCurrentQuestion();
        int before = view.currentIndex;
        ShadowToast.reset();
        current.answer(text);
        view.advance();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return view.currentIndex == before ? ShadowToast.getTextOfLatestToast() : null;
    }

    private String text(int id) {
        return activity.getString(id);
    }

    @Test
    public void amountsAgeAndHorizonHaveLimits() {
        show(new ArrayList<>(Arrays.asList(question(0, 0), question(1, 0), question(2, 0), question(3, 0))));

        assertEquals(text(R.string.answer_the_question), answer(""));
        assertEquals(text(R.string.answer_the_question), answer("abc"));
        assertEquals(text(R.string.min_price_100t), answer("99999"));
        assertEquals(text(R.string.max_price_1b), answer("1000000001"));
        assertEquals(null, answer("1000000000"));

        assertEquals(text(R.string.min_price_100t), answer("99999"));
        assertEquals(text(R.string.max_price_100m), answer("100000001"));
        assertEquals(null, answer("100000"));

        assertEquals(text(R.string.enter_age_correct), answer("100"));
        assertEquals(null, answer("40"));

        assertEquals(text(R.string.investment_duration_not_valid), answer("101"));
        assertEquals(text(R.string.investment_duration_not_valid), answer("40"));
        assertEquals(3, view.currentIndex);
    }

    @Test
    public void anOptionWithSubQuestionsAsksThemBeforeTheNextQuestion() {
        RiskQuestion child1 = question(6, 1);
        RiskQuestion child2 = question(6, 1);
        RiskQuestionOption withChildren = new RiskQuestionOption();
        withChildren.answerId = "a0";
        withChildren.childQuestions = Arrays.asList(child1, child2);
        RiskQuestionOption other = new RiskQuestionOption();
        other.answerId = "a1";
        other.childQuestions = new ArrayList<>();
        RiskQuestion parent = question(7, 1);
        parent.options = Arrays.asList(withChildren, other);
        RiskQuestion next = question(6, 1);
        show(new ArrayList<>(Arrays.asList(parent, next, question(6, 1))));

        parent.answer(0);
        view.advance();
        assertSame(child1, view.currentRiskQuestion);
        view.advance();
        assertSame(child2, view.currentRiskQuestion);
        view.advance();
        assertSame(next, view.currentRiskQuestion);
        assertEquals(1, view.currentIndex);
    }

    @Test
    public void backStepsToThePreviousContributionQuestion() throws Exception {
        TestBackend.start();
        app.plan.PlanTestSupport.signIn(activity, false);
        Plan plan = app.plan.PlanTestSupport.retirementPlan();
        RiskAssessmentFragment fragment = new RiskAssessmentFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("Plan", plan);
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestBackend.await(fragment.viewModel.questionsLive);
        view = fragment.binding.questionView;
        answer("1000000");
        assertEquals(1, view.currentIndex);

        Stamped press = new Stamped(0);
        new RiskBackPressHandler(fragment).onChanged(press);
        assertEquals(0, view.currentIndex);
        assertEquals(2, press.count);

        Stamped first = new Stamped(0);
        new RiskBackPressHandler(fragment).onChanged(first);
        assertEquals(0, first.count);
    }

    @Test
    public void answeredQuestionsGiveARiskProfile() throws Exception {
        TestBackend.start();
        app.plan.PlanTestSupport.signIn(activity, false);
        Plan plan = app.plan.PlanTestSupport.retirementPlan();
        RiskAssessmentViewModel model = new RiskAssessmentViewModel((Application) ApplicationProvider.getApplicationContext());
        model.plan = plan;
        model.loadNextStep();
        List<RiskQuestion> contribution = TestBackend.await(model.questionsLive);
        String[] answers = {"5000000", "1000000", "30", "60", "retirement"};
        for (int i = 0; i < contribution.size(); i++) contribution.get(i).answer(answers[i]);
        model.questionsLive.setValue(null);
        model.loadNextStep();
        for (RiskQuestion q : TestBackend.await(model.questionsLive)) q.answer(0);
        model.loadNextStep();
        app.plan.PlanTestSupport.until(() -> model.riskResult.getValue() != null);
        assertNotNull(model.riskResult.getValue().riskName);
    }
}
