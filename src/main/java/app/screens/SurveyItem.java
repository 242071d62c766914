package app.screens;

/**
 * One row of the survey list.
 */
public final class SurveyItem {
    public String title;
    public boolean answered;
}
