/*
 * Before posting the questions, sorts the options of each type 6 risk question by answer text,
 * ignoring case; other question types keep the server's option order. A null body posts an empty
 * list and a failure posts null.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

import com.calralix.daran.core.model.RiskQuestion;

import java.util.Collections;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RiskQuestionCallback extends ApiCallback {
    public final MutableLiveData<List<RiskQuestion>> result;
    public final PlanRepository owner;

    @Override
    public final void onSuccess(Object response) {
        List<RiskQuestion> questions = (List<RiskQuestion>) response;
        if(questions!=null) {
            // Throws NullPointerException before posting if the callback was built without an
            // owner.
            Objects.requireNonNull(owner);
            // options of type 6 questions are sorted by their answer text
            for (RiskQuestion question : questions) {
                List options = question.options;
                // Questions with null options are skipped, and sorting works in place on each
                // question's own list.
                if (options != null && question.type == 6) {
                    Collections.sort(options, SortComparator.ANSWER_TEXT_ORDER);
                }
            }
            result.postValue(questions);
        }
        else
            result.postValue(new ArrayList<>());
    }

    public RiskQuestionCallback(PlanRepository owner, Context context, MutableLiveData<List<RiskQuestion>> result) {
        super(context);
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void onFailure() {
        result.postValue(null);
    }
}
