package app.repository;

import android.content.Context;

import androidx.fragment.app.a_2;
import androidx.lifecycle.q_2;

import app.api.ApiCallback;

import com.calralix.daran.core.model.RiskQuestion;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Sorts the options of type 6 questions in place before publishing; questions of other types keep
 * the server's order.
 */
public final class RiskQuestionCallback extends ApiCallback {
    public final q_2<List<RiskQuestion>> result;
    public final PlanRepository owner;

    @Override
    public final void onSuccess(Object response) {
        List<RiskQuestion> questions = (List<RiskQuestion>) response;
        if(questions!=null) {
            Objects.requireNonNull(owner);
            // options of type 6 questions are sorted by their answer text
            for (RiskQuestion question : questions) {
                List options = question.options;
                // Questions without options are skipped. Sorting changes the option list itself,
                // and that same list is what gets published.
                if (options != null && question.type == 6) {
                    // Options are compared ignoring case, and a null answerText throws during the
                    // sort.
                    Collections.sort(options, SortComparator.ANSWER_TEXT_ORDER);
                }
            }
            result.k(questions);
        }
        else
            a_2.b(result);
    }

    public RiskQuestionCallback(PlanRepository owner, Context context, q_2<List<RiskQuestion>> result) {
        super(context);
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void onFailure() {
        result.k(null);
    }
}
