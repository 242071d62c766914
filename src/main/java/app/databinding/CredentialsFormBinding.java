/*
 * Declares the views of an email/password form: two text fields with their layouts, an action
 * button and a ValidatorView. It also holds the CredentialsViewModel they display, and
 * CredentialsFormBindingImpl fills these fields from the inflated layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.ValidatorView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.account.CredentialsViewModel;

public abstract class CredentialsFormBinding extends ViewDataBinding {
    public static final int EMPTY_INDEX = 0;
    public final MainActionButton actionButton;
    public final TextInputEditText emailField;
    public final TextInputLayout emailLayout;
    public final TextInputEditText passwordField;
    public final TextInputLayout passwordLayout;
    public final ValidatorView validatorView;
    public CredentialsViewModel mViewModel;

    public CredentialsFormBinding(Object _bindingComponent, View _root, MainActionButton actionButton, TextInputEditText emailField, TextInputLayout emailLayout, TextInputEditText passwordField, TextInputLayout passwordLayout, ValidatorView validatorView) {
        // Four observer slots, one for each LiveData that CredentialsFormBindingImpl watches:
        // emailError, isActionEnabled, passwordError and isLoading.
        super(_bindingComponent, _root, 4);
        this.actionButton = actionButton;
        this.emailField = emailField;
        this.emailLayout = emailLayout;
        this.passwordField = passwordField;
        this.passwordLayout = passwordLayout;
        this.validatorView = validatorView;
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind, as
     * CredentialsFormBindingImpl does.
     */
    public abstract void setViewModel(CredentialsViewModel viewModel);
}
