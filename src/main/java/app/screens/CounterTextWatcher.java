/*
 * Forwards every text change in the feedback input to the ViewModel, which recomputes the
 * remaining-character counter, its color and whether sending is enabled.
 */
package app.screens;

import app.ui.SimpleTextWatcher;

public final class CounterTextWatcher extends SimpleTextWatcher {
    public final app.screens.SendFeedbackFragment owner;

    public CounterTextWatcher(SendFeedbackFragment ref) {
        super();
        owner = ref;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        owner.viewModel.updateCounter(s);
    }
}
