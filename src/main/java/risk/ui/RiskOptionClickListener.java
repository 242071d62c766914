/*
 * Click listener for one answer option inside a question's group view; the group's tag names the
 * question the option belongs to.
 */
package risk.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.calralix.daran.b2c.ui.robo_advisory.goal.RiskQuestionView;
import com.calralix.daran.core.model.RiskQuestion;

public final class RiskOptionClickListener implements View.OnClickListener {
    public final RiskQuestionView questionView;
    public final ViewGroup group;
    public final View answerView;

    public RiskOptionClickListener(RiskQuestionView questionView, ViewGroup group, View answerView) {
        this.questionView = questionView;
        this.group = group;
        this.answerView = answerView;
    }

    @Override
    public void onClick(View view) {
        @Nullable
        final RiskQuestionView riskView = questionView;
        @Nullable
        final ViewGroup vg = group;
        @Nullable
        final View optionView = answerView;
        @Nullable
        final RiskQuestion tag = (vg.getTag() instanceof RiskQuestion) ? ((RiskQuestion) vg.getTag()) : null;

        // The question is compared by reference with the view's current question, so clicks on an
        // earlier question or an answered one are ignored.
        if (tag == riskView.currentRiskQuestion && !tag.isAnswered())
            riskView.markOptionSelected(vg, optionView, tag, 0);
    }
}
