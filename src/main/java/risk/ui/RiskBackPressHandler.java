package risk.ui;

import analytics.Analytics;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.ui.robo_advisory.goal.RiskAssessmentFragment;
import com.calralix.daran.b2c.ui.robo_advisory.goal.RiskQuestionView;
import com.calralix.daran.core.model.RiskQuestion;

import app.common2.Stamped;

import app.dialog.ActionDialog;

/**
 * An {@link Observer} that handles the back press event of a {@link RiskAssessmentFragment}
 */
public final class RiskBackPressHandler implements Observer, ActionDialog.NumberPadCallback {
    public final RiskAssessmentFragment goalFragment;

    public RiskBackPressHandler(RiskAssessmentFragment fragment) {
        goalFragment = fragment;
    }

    /**
     * Called when a back press event is dispatched: steps back to the previous question
     * or asks the user to confirm leaving the test
     *
     * @param ignored the back press event
     */
    @Override
    public void onChanged(@Nullable Object ignored) {

        // The event carries a stamp. Setting its count to 2 at the end marks the press as handled,
        // and leaving it untouched lets the press fall through.
        @Nullable
        final Stamped stamp = ((Stamped) ignored);

        final RiskAssessmentViewModel model = goalFragment.viewModel;

        // Acts only once loadingState is set and non-zero and at least one question is loaded.
        // Otherwise the press is left unhandled.
        if (model.loadingState.getValue() != null && model.loadingState.getValue() != 0 &&
                model.questionsLive.getValue() != null && !model.questionsLive.getValue().isEmpty())
        {
            final RiskQuestionView questionView = goalFragment.binding.questionView;

            @Nullable
            final RiskQuestion question = questionView.getCurrentQuestion();

            final boolean contribution = question != null && question.isContribution();

            // On the very first contribution question the back press is left unhandled
            if (contribution && !questionView.questions.isEmpty() && questionView.currentIndex == 0 &&
                    (!questionView.getCurrentQuestion().hasSubQuestion() || questionView.childIndex == 0))
                return;

            @Nullable
            final RiskQuestion current = questionView.getCurrentQuestion();
            final boolean steppedBack;
            int index;

            // Only a contribution question past index 0 steps back. The child index is reset to -1
            // before the previous question is shown again.
            if (current != null && current.isContribution() && (index = questionView.currentIndex) > 0) {
                // Step back to the previous contribution question
                questionView.currentIndex = index - 1;
                questionView.childIndex = -1;
                questionView.updateForQuestion(questionView.currentRiskQuestion = questionView.getCurrentQuestion());
                steppedBack = true;
            }
            else {
                steppedBack = false;
            }

            // Any press that could not step back asks for confirmation. The dialog is not
            // cancelable, so the user has to pick one of its buttons.
            if (!steppedBack) {
                @Nullable
                final ActionDialog dialog = new ActionDialog();

                dialog.title = goalFragment.getString(R.string.back_limit);
                dialog.message = goalFragment.getString(R.string.risk_assessment_exit_confirm);
                dialog.positiveText = goalFragment.getString(R.string.continue_test);
                dialog.cancelable = false;
                dialog.negativeText = goalFragment.getString(R.string.exit_test);
                dialog.listener = this;

                dialog.show(goalFragment.getActivity().getSupportFragmentManager());
            }

            stamp.count = 2;
        }
    }

    @Override
    public void onAction(int id) {
        // Only button id 0 acts, logging two events before leaving, and only while
        // goalFragment.i() is non-null. Any other id keeps the user in the test.
        if (id == 0 && goalFragment.getActivity() != null) {
            Analytics.logEvent("xvoeu");
            Analytics.logEvent("mjznw");
            goalFragment.getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
