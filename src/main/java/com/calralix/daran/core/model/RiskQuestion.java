/*
 * Holds one risk-profile question read by Gson along with the user's answer, and lets that answer
 * choose the follow-up questions. The answer methods fill questionAnswerText, and answer(int) also
 * sets questionAnswerIndex. getChildQuestions reads that index to pick the selected option's
 * children, so an index answer must come first.
 */
package com.calralix.daran.core.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RiskQuestion implements Serializable {

    public static final int TYPE_DOORS = 5;
    public static final int TYPE_INITIAL_CONTRIBUTION = 0;
    public static final int TYPE_MONTHLY_CONTRIBUTION = 1;
    public static final int TYPE_INVESTMENT_START_AGE = 2;
    public static final int TYPE_INVESTMENT_END_AGE = 3;
    public static final int TYPE_INVESTMENT_TARGET_TIME = 4;
    public static final int TYPE_YES_OR_NO = 6;
    public static final int TYPE_MULTIPLE_CHOICE = 7;
    public static final int TYPE_DICE = 8;
    public static final int TYPE_COIN = 9;
    public static final int TYPE_GRAPH = 10;
    public static final int TYPE_TEXT_INPUT = 11;

    public static final int CATEGORY_CONTRIBUTION = 0;
    public static final int CATEGORY_DOORS = 1;
    public static final int CATEGORY_COIN = 2;
    public static final int CATEGORY_DICE = 3;
    public static final int CATEGORY_GRAPH = 4;

    /**
     * Gson reads either JSON name into this field and writes it under the first.
     */
    @SerializedName(value = "riskQuestionText", alternate = {"questionText"})
    public String text;
    @SerializedName("riskQuestionId")
    public String id;
    @SerializedName("gamificationAnswerResult")
    public List<RiskQuestionOption> options;
    @SerializedName("riskQuestionType")
    public int type;
    @SerializedName("riskQuestionTextType")
    public int textType;
    @SerializedName("riskQuestionCategory")
    public int category;
    @SerializedName("riskQuestionCalculationCategory")
    public int calculationCategory;
    /// user answer info
    public String questionAnswerId = "00000000-0000-0000-0000-000000000000";
    public String questionAnswerText = "";
    public transient int questionAnswerIndex = -1;

    /**
     * Default deserialization leaves the transient index at 0, which would make getChildQuestions
     * treat the first option as chosen.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        questionAnswerIndex = -1;
    }

    /**
     * With options, an index outside 0 to size-1 makes options.get throw. The stored text is the
     * option's answerId, or its answerText when that is null. Without options the index itself
     * becomes the text, e.g. answer(3) stores "3".
     */
    public void answer(int index) {
        questionAnswerIndex = index;
        if (hasOption()) {
            RiskQuestionOption option = options.get(index);
            if (option.answerId != null) {
                questionAnswerText = option.answerId;
            } else {
                questionAnswerText = option.answerText;
            }
        } else {
            questionAnswerText = String.valueOf(index);
        }
    }

    /**
     * Leaves questionAnswerIndex unchanged, so child questions still follow any earlier index
     * answer.
     */
    public void answer(String answer) {
        questionAnswerText = answer;
    }

    public boolean hasAnswerList() {
        return type == TYPE_DOORS;
    }

    public boolean hasOption() {
        return options != null && !options.isEmpty();
    }

    public boolean isTextInput() {
        return type == TYPE_TEXT_INPUT;
    }

    /**
     * Only the first option is checked for child questions.
     */
    public boolean hasSubQuestion() {
        return hasOption() && options.get(0).hasChildQuestion();
    }

    public String[] getOptionTitles() {
        if (!hasOption()) {
            return new String[0];
        }
        List<String> titles = new ArrayList<>();
        for (RiskQuestionOption option : options) {
            titles.add(option.answerText);
        }
        return titles.toArray(new String[0]);
    }

    /**
     * "2500000" gives 2500000; an answerId or other non-numeric text prints a stack trace and
     * gives 0.
     */
    public long getAnswerTextAsNumber() {
        long number;
        try {
            number = Long.parseLong(questionAnswerText);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            number = 0L;
        }

        return number;
    }

    public boolean isAnswered() {
        return !questionAnswerText.isEmpty();
    }

    /**
     * Returns null when no option is chosen or the first option has no children. Otherwise it
     * returns the chosen option's list, which may itself be null.
     */
    public List<RiskQuestion> getChildQuestions() {
        if (hasSubQuestion() && questionAnswerIndex >= 0) {
            RiskQuestionOption selectedOption = options.get(questionAnswerIndex);
            return selectedOption.childQuestions;
        }
        return null;
    }

    public boolean isContribution() {
        return category == CATEGORY_CONTRIBUTION;
    }
}
