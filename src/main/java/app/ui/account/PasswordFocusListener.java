/*
 * When emailField loses focus, calls checkRuleErrored(4) on the owner's validator view. Gaining
 * focus does nothing.
 */
package app.ui.account;

import android.view.View;

public final class PasswordFocusListener implements View.OnFocusChangeListener {
  public final SetPasswordFragment owner;

  public PasswordFocusListener(SetPasswordFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onFocusChange(View v, boolean hasFocus) {
    SetPasswordFragment owner = this.owner;
    if (!hasFocus) {
      owner.binding.validatorView.checkRuleErrored(4);
    }
  }
}
