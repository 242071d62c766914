/*
 * Runs the risk-tolerance questionnaire screen. It inflates the question layout, gets a view model
 * scoped to this fragment, copies the plan and the two question arrays from the arguments into it,
 * and binds the layout to that model. It then routes back presses, retry clicks and question-view
 * events to handlers that hold this fragment, and observes the question list and the result before
 * asking the model for the next step.
 */
package com.calralix.daran.b2c.ui.robo_advisory.goal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.actions.ClickDispatcher2;
import app.ui.binding.RiskQuestionBinding;
import app.chapter.EducationObserver;
import app.main.DispatchObserver;

import com.calralix.daran.b2c.app.MainActivity;
import com.calralix.daran.core.model.Plan;
import com.calralix.daran.core.model.RiskQuestion;

import risk.ui.RiskAssessmentViewModel;
import risk.ui.RiskBackPressHandler;

/**
 * روال آزمون ریسک‌پذیری با صفحات سوالات
 */
public class RiskAssessmentFragment extends Fragment {

    public RiskAssessmentViewModel viewModel;
    public RiskQuestionBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = RiskQuestionBinding.inflate(inflater, container, Boolean.FALSE);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        // Scoping to this fragment means the same model instance is returned across configuration
        // changes for as long as the fragment lives.
        viewModel = new ViewModelProvider(this).get(RiskAssessmentViewModel.class);


        Bundle bundle = getArguments();
        if (bundle != null) {
            // When arguments exist they must carry a Plan under "Plan", since its shortPlanText is
            // read right away.
            Plan plan = (Plan) bundle.getSerializable("Plan");
            viewModel.plan = plan;
            viewModel.title.setValue(plan.shortPlanText);
            viewModel.setRiskQuestions((RiskQuestion[]) bundle.getSerializable("ContributionQuestions"), (RiskQuestion[]) bundle.getSerializable("GamificationQuestions"));

        }

        // Lets LiveData used in the layout's binding expressions refresh while this fragment is
        // active.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            // Only a MainActivity host gets back-press handling, and the observer is tied to the
            // view lifecycle so it stops with the view.
            activity.backPressEvents.observe(getViewLifecycleOwner(), new RiskBackPressHandler(this));
        }

        binding.progressView.setOnRetryButtonListener(new ClickDispatcher2(this, 12));
        binding.questionView.setOnRiskQuestionViewListener(new RiskQuestionListenerAdapter(this));
        viewModel.questionsLive.observe(getViewLifecycleOwner(), new EducationObserver(this, 19));
        viewModel.riskResult.observe(getViewLifecycleOwner(), new DispatchObserver(this, 26));
        // Called last, so every observer and listener above is attached before the first step is
        // requested.
        viewModel.loadNextStep();
    }
}
