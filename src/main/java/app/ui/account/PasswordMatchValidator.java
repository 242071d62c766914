/*
 * Match rule for the validator. A phrase passes only when StringUtils.isEmpty reports it non-empty
 * and it equals the current emailField text exactly, case included.
 */
package app.ui.account;

import com.calralix.daran.core.widget.ValidatorView;

import util.StringUtils;

public final class PasswordMatchValidator implements ValidatorView.PhraseValidator {
  public final SetPasswordFragment owner;

  public PasswordMatchValidator(SetPasswordFragment owner) {
    this.owner = owner;
  }

  @Override
  public final boolean matches(String password) {
    SetPasswordFragment owner = this.owner;
    return !StringUtils.isEmpty(password)
        && password.equals(owner.binding.emailField.getText().toString());
  }
}
