/*
 * Declares the views of a form with a main button, a secondary button and a code text field inside
 * its TextInputLayout, plus the ActionViewModel they are bound to.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.WhiteActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.account.ActionViewModel;

public abstract class ActionFormBinding extends ViewDataBinding {
    public static final int EMPTY_INDEX = 0;
    public final MainActionButton actionButton;
    public final WhiteActionButton secondaryButton;
    public final TextInputEditText codeField;
    public final TextInputLayout codeLayout;
    public ActionViewModel mViewModel;

    public ActionFormBinding(Object _bindingComponent, View _root, MainActionButton actionButton, WhiteActionButton secondaryButton, TextInputEditText codeField, TextInputLayout codeLayout) {
        // Reserves two local observer slots in the base binding for values this form watches.
        super(_bindingComponent, _root, 2);
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.codeField = codeField;
        this.codeLayout = codeLayout;
    }

    public abstract void setViewModel(ActionViewModel viewModel);
}
