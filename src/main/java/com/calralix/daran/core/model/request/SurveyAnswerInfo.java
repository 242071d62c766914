/*
 * One answer to a feedback question. generateNoAnswerInstance returns an instance whose answerId
 * and answerText equal the field defaults. Its feedBackQuestionId is set to the same fixed string
 * as answerId.
 */
package com.calralix.daran.core.model.request;

public class SurveyAnswerInfo {
    public String answerId = "00000000-0000-0000-0000-000000000000";
    public String answerText = "";
    public String feedBackQuestionId;

    public static SurveyAnswerInfo generateNoAnswerInstance() {
        SurveyAnswerInfo noAnswerInfo = new SurveyAnswerInfo();
        noAnswerInfo.answerId = "00000000-0000-0000-0000-000000000000";
        noAnswerInfo.answerText = "";
        noAnswerInfo.feedBackQuestionId = "00000000-0000-0000-0000-000000000000";
        return noAnswerInfo;
    }
}
