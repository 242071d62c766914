/*
 * Base binding for a row that shows an icon and title, subtitle and value texts inside a
 * ConstraintLayout, plus a SubjectItem viewModel field; it passes a local field count of 0, so it
 * observes no fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chapter.SubjectItem;

public abstract class SummaryBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    /**
     * Nothing in this class writes this field, so it stays null until assigned.
     */
    public SubjectItem viewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Subclasses must pass the views in this parameter order (title, root layout, subtitle, icon,
     * value), which differs from the field order.
     */
    public SummaryBinding(Object _bindingComponent, View _root,
                          TextView titleView,
                          ConstraintLayout rootLayout,
                          TextView subtitleView,
                          ImageView iconView,
                          TextView valueView) {
        super(_bindingComponent, _root, 0);

        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.valueView = valueView;


    }
}
