/*
 * One answer option of a RiskQuestion; when its childQuestions list is non-empty,
 * RiskQuestion.getChildQuestions returns it once this option is selected.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RiskQuestionOption implements Serializable {

    @SerializedName("riskAnswerId")
    public String answerId;
    public String answerText;
    public List<RiskQuestion> childQuestions;

    public boolean hasChildQuestion() {
        return childQuestions != null && !childQuestions.isEmpty();
    }
}
