/*
 * Collects answered risk questions into one flat list under a plan type id. Each question's id and
 * answer text become a QuestionInfo, and each question's direct children follow it in the list.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RiskCalculationInfo implements Serializable {

    public String planTypeId;
    public List<QuestionInfo> answeredQuestion;

    /**
     * The first list goes in before the second, so [q1 with children c1, c2] and [q2] give q1, c1,
     * c2, q2. Duplicates across the two lists are kept.
     */
    public RiskCalculationInfo(String planTypeId, List<RiskQuestion> questionList, List<RiskQuestion> questionList1) {
        this.planTypeId = planTypeId;
        this.answeredQuestion = new ArrayList<>();

        addQuestionInfo(questionList);
        addQuestionInfo(questionList1);
    }

    private void addQuestionInfo(List<RiskQuestion> questionList) {
        for (RiskQuestion question : questionList) {
            QuestionInfo questionInfo = new QuestionInfo(question);
            answeredQuestion.add(questionInfo);

            // Adds only one level of children; grandchildren are not visited.
            List<RiskQuestion> childQuestions = question.getChildQuestions();
            if (childQuestions != null) {
                for (RiskQuestion childQuestion : childQuestions) {
                    QuestionInfo childQuestionInfo = new QuestionInfo(childQuestion);
                    answeredQuestion.add(childQuestionInfo);
                }
			}
        }
    }

    public static class QuestionInfo implements Serializable {

        public String questionAnswerText;
        public String questionId;

        public QuestionInfo(RiskQuestion question) {
            this.questionId = question.id;
            this.questionAnswerText = question.questionAnswerText;
        }

    }

}
