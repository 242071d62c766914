/*
 * Holds the eight text views of the profile screen and the ChartViewModel they show.
 * ProfileFragmentBinding fills these fields and implements setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.account.ChartViewModel;

public abstract class BaseProfileBinding extends ViewDataBinding {
  public final TextView aboutText;

  public final TextView invitationText;

  public final TextView logoutText;

  public final TextView nameText;

  public final TextView reportsText;

  public final TextView supportText;

  public final TextView titleText;

  public final TextView userInfoText;

  public static final int ROOT_ID = 0;

  /**
   * The subclass reads this field on each binding pass. When it is null, the title and name are
   * set to null.
   */
  public ChartViewModel viewModel;

  public BaseProfileBinding(Object bindingComponent, View root, TextView aboutText,
                               TextView invitationText, TextView logoutText, TextView reportsText,
                               TextView titleText, TextView supportText, TextView nameText,
                               TextView userInfoText) {
    // Declares two local fields, which ProfileFragmentBinding uses to observe the credit LiveData
    // (slot 0) and the name LiveData (slot 1).
    super(bindingComponent, root, 2);
    this.aboutText = aboutText;
    this.invitationText = invitationText;
    this.logoutText = logoutText;
    this.reportsText = reportsText;
    this.titleText = titleText;
    this.supportText = supportText;
    this.nameText = nameText;
    this.userInfoText = userInfoText;
  }

  public abstract void setViewModel(ChartViewModel model);
}
