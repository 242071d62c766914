/*
 * Abstract base that holds the submit button, the email input and its layout, and a view-model
 * reference. A concrete binding passes these views in from its own layout and implements the
 * binding methods of ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.auth.AuthStateViewModel;
import com.calralix.daran.core.widget.MainActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base for the email form: one email input with its layout and a submit button, bound to a
 * AuthStateViewModel.
 */
public abstract class ContentState extends ViewDataBinding {
    public final MainActionButton submitButton;
    public final TextInputEditText emailField;
    public final TextInputLayout emailLayout;
    /**
     * Public and not final, so it is assigned from outside this class and stays null until set.
     */
    public AuthStateViewModel viewModel;

    /**
     * Takes the views already found in the layout, so this class never searches the view tree
     * itself.
     */
    public ContentState(Object bindingComponent, View root, MainActionButton submitButton,
                        TextInputEditText emailField, TextInputLayout emailLayout) {
        // Two local observable fields: the email error and the loading flag.
        super(bindingComponent, root, 2);
        this.submitButton = submitButton;
        this.emailField = emailField;
        this.emailLayout = emailLayout;
    }
}
