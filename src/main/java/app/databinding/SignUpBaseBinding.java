/*
 * Abstract base that holds the sign-up views: email, password and confirmation inputs with their
 * layouts, a hint text and a submit button, plus a RegistrationViewModel reference. A concrete
 * binding finds the views in its layout, passes them in here, and implements the binding logic
 * that ViewDataBinding leaves abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calralix.daran.core.widget.MainActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.account.RegistrationViewModel;

/**
 * Base for the sign-up form: email, password and confirmation inputs, a hint text and a submit
 * button, bound to a RegistrationViewModel.
 */
public abstract class SignUpBaseBinding extends ViewDataBinding {
    public final MainActionButton submitButton;
    public final TextInputEditText emailField;
    public final TextInputLayout emailLayout;
    public final TextInputEditText passwordField;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText confirmField;
    public final TextInputLayout confirmLayout;
    public final TextView hintTextView;
    /**
     * Public and not final, so it is set from outside this class and stays null until then.
     */
    public RegistrationViewModel viewModel;

    /**
     * Takes views that are already found, so this class never searches the view tree itself.
     */
    public SignUpBaseBinding(Object bindingComponent, View root, MainActionButton submitButton,
                             TextInputEditText emailField, TextInputLayout emailLayout,
                             TextInputEditText passwordField, TextInputLayout passwordLayout,
                             TextInputEditText confirmField, TextInputLayout confirmLayout,
                             TextView hintTextView) {
        // Four local observable fields: the three errors and the loading flag.
        super(bindingComponent, root, 4);
        this.submitButton = submitButton;
        this.emailField = emailField;
        this.emailLayout = emailLayout;
        this.passwordField = passwordField;
        this.passwordLayout = passwordLayout;
        this.confirmField = confirmField;
        this.confirmLayout = confirmLayout;
        this.hintTextView = hintTextView;
    }
}
