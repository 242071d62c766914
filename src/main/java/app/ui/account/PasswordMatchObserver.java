/*
 * Serves two roles for SetPasswordFragment. As a ValidatorView listener it turns the mismatch
 * count into isActionEnabled. As a LiveData observer it notifies a WizardListener activity and
 * opens SetReferralFragment when matchResult delivers true.
 */
package app.ui.account;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.common2.FragmentNavigator;
import app.common2.WizardListener;

import com.calralix.daran.core.widget.ValidatorView;

public final class PasswordMatchObserver implements ValidatorView.NotMatchesListener, Observer {
  public final SetPasswordFragment owner;

  public PasswordMatchObserver(SetPasswordFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onChanged(Object object) {
    Fragment owner = this.owner;
    Boolean matched = (Boolean) object;
    // A null or false value leaves the screen where it is.
    if (matched != null && matched) {
      if (owner.getActivity() instanceof WizardListener) {
        ((WizardListener) owner.getActivity()).onNext();
      }
      FragmentNavigator.addFragmentWithBackStack(owner.getActivity(), new SetReferralFragment());
    }
  }

  @Override
  public final void onNotMatchesChanged(int i) {
    // Only a count of 0 enables the action; a count of 1 or more disables it.
    owner.viewModel.isActionEnabled.setValue(i == 0);
  }
}
