/*
 * Holds final references to a form's views (four text inputs, an error label, a progress view and
 * a submit button) plus an AccountViewModel slot. A concrete subclass supplies setViewModel and
 * the binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.ProgressView;
import com.google.android.material.textfield.TextInputEditText;

import app.account.AccountViewModel;

public abstract class FormBinding2 extends ViewDataBinding {
    public static final int UNSET = 0;

    public final FrameLayout container;

    public final TextView errorText;

    public final TextInputEditText emailInput;

    public final TextInputEditText phoneInput;

    public final TextInputEditText noteInput;

    public final TextInputEditText passwordInput;

    public final ProgressView progressView;

    public final MainActionButton submitButton;

    /**
     * The constructor never assigns this, so it stays null until something sets it.
     */
    public AccountViewModel viewModel;

    public FormBinding2(
            Object _bindingComponent, View _root, MainActionButton submitButton, TextInputEditText emailInput,
            TextInputEditText passwordInput, TextInputEditText phoneInput, FrameLayout container,
            TextInputEditText noteInput, TextView errorText, ProgressView progressView) {
        // 8 is the number of observable slots the base class reserves for the subclass's
        // registrations, so any slot id the subclass uses must stay below 8.
        super(_bindingComponent, _root, 8);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.container = container;
        this.noteInput = noteInput;
        this.errorText = errorText;
        this.progressView = progressView;
    }

    public abstract void setViewModel(AccountViewModel v);
}
