/*
 * Abstract binding for a detail layout: it keeps title, subtitle and caption text views, an icon,
 * a divider and three action buttons, and leaves setModel to subclasses so each decides how a
 * SavedPlanViewModel reaches those views.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.plan.SavedPlanViewModel;

public abstract class AbstractDetailBinding extends ViewDataBinding {

    public final TextView titleView;
    public final com.calralix.daran.core.widget.MainActionButton primaryButton;
    public final android.view.View dividerView;
    public final android.widget.ImageView iconView;
    public final com.calralix.daran.core.widget.WhiteActionButton tertiaryButton;
    public final TextView subtitleView;
    public final com.calralix.daran.core.widget.MainActionButton secondaryButton;
    public final TextView captionView;

  public abstract void setModel(SavedPlanViewModel value);
    /**
     * Arguments come in a different order from the field declarations: secondaryButton comes
     * before subtitleView and captionView, and tertiaryButton comes last, so callers must follow
     * this parameter list, not the field list.
     */
    public AbstractDetailBinding(Object component, android.view.View root, TextView titleView
      , com.calralix.daran.core.widget.MainActionButton primaryButton
      , android.view.View dividerView
      , android.widget.ImageView iconView
      , com.calralix.daran.core.widget.MainActionButton secondaryButton
      , TextView subtitleView
      , TextView captionView
      , com.calralix.daran.core.widget.WhiteActionButton tertiaryButton) {
        super(component, root, DEFAULT_FLAG);
      this.titleView = titleView;
      this.primaryButton = primaryButton;
      this.dividerView = dividerView;
      this.iconView = iconView;
      this.secondaryButton = secondaryButton;
      this.subtitleView = subtitleView;
      this.captionView = captionView;
      this.tertiaryButton = tertiaryButton;
    }

    public static final int DEFAULT_FLAG = 0;
    public SavedPlanViewModel model;
}
