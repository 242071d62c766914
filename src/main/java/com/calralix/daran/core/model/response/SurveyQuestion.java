/*
 * Survey question with a type code and answer options; each is-type method compares the code with
 * one TYPE constant.
 */
package com.calralix.daran.core.model.response;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * this class hold SurveyQuestion
 */
public class SurveyQuestion implements Serializable {


    public static final int TYPE_RANK = 1;
    public static final int TYPE_YES_OR_NO = 2;
    public static final int TYPE_TEXT = 3;
    public static final int TYPE_MULTI_SELECT = 4;

    @SerializedName("advisorSurveyQuestionId")
    public String questionId;

    @SerializedName("advisorSurveyQuestionText")
    public String questionText;

    /**
     * A primitive int, so a missing key leaves 0, which matches none of the four types.
     */
    @SerializedName("questionTypeEnum")
    public int questionType;

    @SerializedName("advisorSurveyAnswers")
    public SurveyAnswer[] answers;

    /**
     * Copies each answer's text into a new array in the same order; answers and each element must
     * be non-null, and an empty array gives an empty result.
     */
    public String[] getAnswerTextList(){
        int size = this.answers.length;
        String[] answers = new String[size];

        for (int i = 0; i < size; i++) {
            answers[i] = this.answers[i].answerText;
        }

        return answers;
    }

    public boolean isRankType(){
        return questionType == TYPE_RANK;
    }

    public boolean isTextType(){
        return questionType == TYPE_TEXT;
    }

    public boolean isYesOrNoType(){
        return questionType == TYPE_YES_OR_NO;
    }

    public boolean isMultiSelectType(){
        return questionType == TYPE_MULTI_SELECT;
    }

}
