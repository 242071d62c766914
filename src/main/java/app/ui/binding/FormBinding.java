/*
 * Holds the views shared by three form layouts, each typed as a common supertype, so one class
 * fits a check box form, a progress form and a text input form. The constructor that runs decides
 * how many observable slots are reserved and whether toolbar is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.ProgressView;
import com.calralix.daran.core.widget.Toolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBinding extends ViewDataBinding {

    public Object mViewModel;
    public final View actionView;
    public final View statusView;
    public final TextView primaryText;
    public final View secondaryView;
    public Object toolbar;

    /**
     * Check box variant: no observable slots are reserved, and toolbar is never assigned, so it
     * stays null.
     */
    public FormBinding(Object _bindingComponent, View _root, View actionView, CheckBox statusView, TextView primaryText, TextView secondaryView) {
        super(_bindingComponent, _root, 0);
        this.actionView = actionView;
        this.statusView = statusView;
        this.primaryText = primaryText;
        this.secondaryView = secondaryView;
    }

    /**
     * Progress variant: statusView is a progress view, and two observable slots are reserved.
     */
    public FormBinding(Object _bindingComponent, View _root, MainActionButton actionView, TextView primaryText, TextView secondaryView, ProgressView statusView, Toolbar toolbar) {
        super(_bindingComponent, _root, 2);
        this.actionView = actionView;
        this.primaryText = primaryText;
        this.secondaryView = secondaryView;
        this.statusView = statusView;
        this.toolbar = toolbar;
    }

    /**
     * Text input variant: primaryText is the edit field, secondaryView is its layout and
     * statusView is an image, with two observable slots.
     */
    public FormBinding(Object _bindingComponent, View _root, MainActionButton actionView, ImageView statusView, TextInputEditText primaryText, TextInputLayout secondaryView, Toolbar toolbar) {
        super(_bindingComponent, _root, 2);
        this.actionView = actionView;
        this.statusView = statusView;
        this.primaryText = primaryText;
        this.secondaryView = secondaryView;
        this.toolbar = toolbar;
    }

}
