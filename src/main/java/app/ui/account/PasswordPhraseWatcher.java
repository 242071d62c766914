/*
 * Feeds each edit of passwordField to the validator view through setPhrase, so the validator holds
 * the current password text.
 */
package app.ui.account;

import app.ui.SimpleTextWatcher;

public final class PasswordPhraseWatcher extends SimpleTextWatcher {
  public final SetPasswordFragment owner;

  public PasswordPhraseWatcher(SetPasswordFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    owner.binding.validatorView.setPhrase(s.toString());
  }
}
