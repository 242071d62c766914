/*
 * On every edit of emailField in SearchFieldView, asks the validator view to re-check its rule at
 * index 4. The changed text itself is not read.
 */
package app.auth;

import app.ui.SimpleTextWatcher;

public final class ValidationResetWatcher extends SimpleTextWatcher {
    public final SearchFieldView fragment;

    public ValidationResetWatcher(SearchFieldView fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        this.fragment.binding.validatorView.checkRule(4);
    }
}
