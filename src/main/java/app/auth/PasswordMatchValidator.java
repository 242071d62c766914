/*
 * A validator rule that passes when the phrase, fed from confirmField, is non-empty and equals
 * emailField's text. Two empty fields still fail, and "abc" against "abd" fails.
 */
package app.auth;

import com.calralix.daran.core.widget.ValidatorView;

import util.StringUtils;

public final class PasswordMatchValidator implements ValidatorView.PhraseValidator {
    public final SearchFieldView fragment;

    public PasswordMatchValidator(SearchFieldView fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean matches(String phrase) {
        SearchFieldView fragment = this.fragment;
        return !StringUtils.isEmpty(phrase) && phrase.equals(fragment.binding.emailField.getText().toString());
    }
}
