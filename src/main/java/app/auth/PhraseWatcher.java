/*
 * Feeds each edit of confirmField into the validator view as its phrase, which
 * PasswordMatchValidator compares with emailField.
 */
package app.auth;

import app.ui.SimpleTextWatcher;

public final class PhraseWatcher extends SimpleTextWatcher {
    public final SearchFieldView fragment;

    public PhraseWatcher(SearchFieldView fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        this.fragment.binding.validatorView.setPhrase(text.toString());
    }
}
