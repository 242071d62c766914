/*
 * Abstract base that holds the view references and the ChangePasswordViewModel shared by a form
 * with three inputs, a submit button and a validator view. A subclass maps its layout, hands the
 * found views to this constructor, and implements setViewModel to store the model and schedule a
 * rebind. The view fields are final and assigned once here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.auth.ChangePasswordViewModel;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.ValidatorView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base for layouts with email, password and confirmation inputs, a submit button and a
 * ValidatorView bound to a ChangePasswordViewModel.
 */
public abstract class FormBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public ChangePasswordViewModel viewModel;
    public final MainActionButton submitButton;
    public final TextInputEditText emailField;
    public final TextInputLayout emailLayout;
    public final TextInputEditText passwordField;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText confirmField;
    public final TextInputLayout confirmLayout;
    public final ValidatorView validatorView;

    static {
        DEFAULT_VALUE = 0;
    }

    public FormBaseBinding(Object data, View view, MainActionButton btn, TextInputEditText emailField, TextInputLayout emailLayout,
                           TextInputEditText passwordField, TextInputLayout passwordLayout,
                           TextInputEditText confirmField, TextInputLayout confirmLayout, ValidatorView validatorView) {
        // Reserves 5 local observable slots; ValidatorFormBinding registers LiveData at ids 0
        // through 4.
        super(data, view, 5);
        this.submitButton = btn;
        this.emailField = emailField;
        this.emailLayout = emailLayout;
        this.passwordField = passwordField;
        this.passwordLayout = passwordLayout;
        this.confirmField = confirmField;
        this.confirmLayout = confirmLayout;
        this.validatorView = validatorView;
    }

    /**
     * ValidatorFormBinding implements this by storing the model, setting bit 32 and requesting a
     * rebind.
     */
    public abstract void setViewModel(ChangePasswordViewModel vm);
}
