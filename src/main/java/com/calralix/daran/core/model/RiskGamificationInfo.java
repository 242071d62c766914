/*
 * Collects answered risk questions for a plan type into a list of id and answer pairs, which Gson
 * writes under its own key.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RiskGamificationInfo implements Serializable {

    public String planTypeId;
    @SerializedName("getRiskGamificationQuestionDtoList")
    public List<QuestionInfo> answeredQuestion;

    public RiskGamificationInfo(String planTypeId, List<RiskQuestion> questionList) {
        this.planTypeId = planTypeId;
        this.answeredQuestion = new ArrayList<>();

        // Copies only the top-level questions, in list order; unlike RiskCalculationInfo, child
        // questions are not added.
        for (RiskQuestion question : questionList) {
            QuestionInfo questionInfo = new QuestionInfo(question);
            answeredQuestion.add(questionInfo);
        }
    }

    /**
     * Holds the same data as RiskCalculationInfo.QuestionInfo under different field names, so the
     * serialized keys differ.
     */
    public static class QuestionInfo implements Serializable {

        public String answerText;
        public String riskQuestionId;
        
        public QuestionInfo(RiskQuestion question) {
            this.riskQuestionId = question.id;
            this.answerText = question.questionAnswerText;
        }

    }

}
