/*
 * Holds one survey row's data and view state: its type, text, question, chosen option and whether
 * it was answered.
 */
package app.screens;

/**
 * One row of the survey list.
 */
public final class SurveyItem {
    public String title;
    public boolean answered;
    /** 0 header hint, 1 question, 2 submit row. */
    public int type;
    public String text;
    public com.calralix.daran.core.model.response.SurveyQuestion question;
    /** The chosen answer option, -1 for none. */
    public int selectedIndex = -1;
    public String answer;
    public boolean enabled = true;

    public SurveyItem(String text, int type) {
        this.text = text;
        this.type = type;
    }

    /**
     * Question rows always get type 1 and take their text from the question, which must not be
     * null.
     */
    public SurveyItem(com.calralix.daran.core.model.response.SurveyQuestion question) {
        this.question = question;
        this.text = question.questionText;
        this.type = 1;
    }
}
