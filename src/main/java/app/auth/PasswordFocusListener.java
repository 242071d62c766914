/*
 * Runs when confirmField in SearchFieldView changes focus. On losing focus it asks the validator
 * view to check rules 0 through 3 for errors; gaining focus does nothing, so these checks happen
 * only after the user leaves the field.
 */
package app.auth;

import android.view.View;

public final class PasswordFocusListener implements View.OnFocusChangeListener {
    public final SearchFieldView fragment;

    public PasswordFocusListener(SearchFieldView fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        SearchFieldView fragment = this.fragment;
        if (!hasFocus) {
            fragment.binding.validatorView.checkRuleErrored(0);
            fragment.binding.validatorView.checkRuleErrored(1);
            fragment.binding.validatorView.checkRuleErrored(2);
            fragment.binding.validatorView.checkRuleErrored(3);
        }
    }
}
