/*
 * Abstract binding for an appointment summary layout: it keeps seven text views, a frame container
 * and a details LinearLayout, plus an AppointmentItem info field for subclasses to bind.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import appointments.AppointmentItem;

public abstract class AbstractSummaryBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView valueView;
    public final TextView labelView;
    public final android.widget.FrameLayout containerView;
    public final TextView badgeView;
    public final android.widget.LinearLayout detailsLayout;
    public final TextView footerView;
    public final TextView noteView;
    public final TextView actionView;
    public AbstractSummaryBinding(Object component, android.view.View root, TextView titleView
      , TextView valueView
      , TextView labelView
      , android.widget.FrameLayout containerView
      , TextView badgeView
      , android.widget.LinearLayout detailsLayout
      , TextView footerView
      , TextView noteView
      , TextView actionView) {
        // Zero local field slots go to the base class, so nothing here is observed for changes;
        // the views are stored in the same order as the field declarations.
        super(component, root, DEFAULT_FLAG);
      this.titleView = titleView;
      this.valueView = valueView;
      this.labelView = labelView;
      this.containerView = containerView;
      this.badgeView = badgeView;
      this.detailsLayout = detailsLayout;
      this.footerView = footerView;
      this.noteView = noteView;
      this.actionView = actionView;
    }

    public static final int DEFAULT_FLAG = 0;
    public AppointmentItem info;
}
