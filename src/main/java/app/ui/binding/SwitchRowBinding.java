/*
 * Abstract binding base that holds the views of a settings row with a toggle switch, plus a
 * SettingsViewModel reference. Subclasses supply setViewModel and the binding logic that fills
 * these views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import settings.SettingsViewModel;

public abstract class SwitchRowBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public SettingsViewModel viewModel;
  public final TextView titleText;
  public final LinearLayout container;
  public final SwitchMaterial toggleSwitch;
  public final TextView subtitleText;
  public final TextView hintText;
  public final TextView valueText;
  public final ConstraintLayout rootLayout;
  public final TextView statusView;

  static {
    // Assigned in the static initializer rather than at the declaration.
    DEFAULT_VALUE = 0;
  }

  public SwitchRowBinding(Object _bindingComponent, View root, TextView titleText
      , LinearLayout container, SwitchMaterial toggleSwitch
      , TextView subtitleText, TextView hintText, TextView valueText
      , ConstraintLayout rootLayout, TextView statusView
       ) {
    // The third argument reserves one local observer id for subclasses to register an observable
    // under.
    super(_bindingComponent, root, 1);
      this.titleText = titleText;
      this.container = container;
      this.toggleSwitch = toggleSwitch;
      this.subtitleText = subtitleText;
      this.hintText = hintText;
      this.valueText = valueText;
      this.rootLayout = rootLayout;
      this.statusView = statusView;
}
  /**
   * Implementations store the view model and are expected to schedule the rows' rebind.
   */
  public abstract void setViewModel(SettingsViewModel viewModel);
}
