/*
 * Re-evaluates the submit button on every edit of passwordField in SearchFieldView. The button is
 * enabled only when the validator reports zero unmatched rules and passwordField is not empty, the
 * same test PasswordStateObserver applies when there is no confirm key.
 */
package app.auth;

import util.StringUtils;
import app.ui.SimpleTextWatcher;

public final class ConfirmPasswordWatcher extends SimpleTextWatcher {
    public final SearchFieldView fragment;

    public ConfirmPasswordWatcher(SearchFieldView fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        SearchFieldView fragment = this.fragment;
        fragment.viewModel.buttonEnabled.setValue(fragment.binding.validatorView.getNotMatches() == 0 && !StringUtils.isEmpty(this.fragment.binding.passwordField.getText().toString()));
    }
}
