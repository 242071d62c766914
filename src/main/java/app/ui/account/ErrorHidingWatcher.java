/*
 * On each edit of emailField it calls checkRule(4) on the owner's validator view. The 4 is passed
 * as given.
 */
package app.ui.account;

import app.ui.SimpleTextWatcher;

public final class ErrorHidingWatcher extends SimpleTextWatcher {
  public final SetPasswordFragment owner;

  public ErrorHidingWatcher(SetPasswordFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    owner.binding.validatorView.checkRule(4);
  }

}
