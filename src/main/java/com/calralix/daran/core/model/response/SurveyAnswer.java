/*
 * One survey answer option, its id and text read from JSON under the advisorSurveyAnswer keys.
 */
package com.calralix.daran.core.model.response;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * this class hold SurveyAnswer
 */
public class SurveyAnswer implements Serializable {

    @SerializedName("advisorSurveyAnswerId")
    public String answerId;

    @SerializedName("advisorSurveyAnswerText")
    public String answerText;
}
