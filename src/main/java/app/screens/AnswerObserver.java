/*
 * Handles the submit result for the row at position, either moving on to the done page or
 * reopening the row for another attempt.
 */
package app.screens;

import androidx.lifecycle.Observer;

/**
 * Result of sending the survey answers: success shows the done page; failure frees the submit row
 * so the user can send again.
 */
public final class AnswerObserver implements Observer<String> {
    public final SurveyViewModel viewModel;
    public final int position;

    public AnswerObserver(SurveyViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public void onChanged(String result) {
        if (result != null) {
            // Page 1 is what SurveyFragment watches for before it opens the advisory tab.
            viewModel.pageIndex.setValue(1);
        } else {
            // Clearing both flags and posting the position makes the fragment rebind that row with
            // submitting allowed again.
            viewModel.answered = false;
            viewModel.getItem(position).answered = false;
            viewModel.updatedPosition.setValue(position);
        }
    }
}
