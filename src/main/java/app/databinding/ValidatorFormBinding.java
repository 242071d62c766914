/*
 * Connects a change-password form to a ChangePasswordViewModel in both directions. setViewModel
 * (bit 32), invalidateAll (bit 64) and five LiveData callbacks (bits 1 to 16) set bits in
 * dirtyFlags and request a rebind. executeBindings takes and clears the bits and updates only the
 * views that depend on them: the three texts, the field errors, the loading state, whether the
 * button is enabled, and whether the password layout is shown. Three inverse listeners copy typed
 * text back into the view model's email, password and confirmPassword.
 */
package app.databinding;

import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.auth.ChangePasswordViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.ValidatorView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the validator form to a ChangePasswordViewModel; the password field is hidden when the view
 * model has a preset password.
 */
public final class ValidatorFormBinding extends FormBaseBinding {
    // Bit set of pending changes; -1 marks everything as changed.
    public long dirtyFlags;
    /**
     * Copies the email field's text into viewModel.email; does nothing while no view model is set.
     */
    public InverseBindingListener emailWatcher;
    /**
     * Copies the password field's text into viewModel.password.
     */
    public InverseBindingListener passwordWatcher;
    /**
     * Copies the confirmation field's text into viewModel.confirmPassword.
     */
    public InverseBindingListener confirmWatcher;

    /**
     * Puts the toolbar and validator view at slots 8 and 9 of the mapped array; slot 9 becomes
     * validatorView.
     */
    public static final SparseIntArray viewIndices;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.toolBar, 8);
        viewIndices.put(R.id.validatorView, 9);
    }

    public ValidatorFormBinding(DataBindingComponent dataBinding, View view) {
        // mapBindings returns 10 slots: the root at 0, the bound views at 1 to 7, and the
        // viewIndices views at 8 and 9.
        this(dataBinding, view, mapBindings(dataBinding, view, 10, null, viewIndices));
    }

    private ValidatorFormBinding(DataBindingComponent dataBinding, View view, Object[] views) {

        // Slot order must match the superclass parameters: 7 submit button, 6 email field, 5 email
        // layout, 2 password field, 1 password layout, 4 confirm field, 3 confirm layout, 9
        // validator view.
        super(dataBinding, view, (MainActionButton) views[7], (TextInputEditText) views[6], (TextInputLayout) views[5], (TextInputEditText) views[2], (TextInputLayout) views[1], (TextInputEditText) views[4], (TextInputLayout) views[3], (ValidatorView) views[9]);

        // Everything stays marked as changed until invalidateAll below narrows it to bit 64.
        this.dirtyFlags = -1L;
        this.emailWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String value = TextViewBindingAdapter.getTextString(ValidatorFormBinding.this.emailField);
                ChangePasswordViewModel val = ValidatorFormBinding.this.viewModel;
                if (val != null) {
                    val.email = value;
                }

            }
        };
        this.passwordWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String value = TextViewBindingAdapter.getTextString(ValidatorFormBinding.this.passwordField);
                ChangePasswordViewModel val = ValidatorFormBinding.this.viewModel;
                if (val != null) {
                    val.password = value;
                }

            }
        };
        this.confirmWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String value = TextViewBindingAdapter.getTextString(ValidatorFormBinding.this.confirmField);
                ChangePasswordViewModel val = ValidatorFormBinding.this.viewModel;
                if (val != null) {
                    val.confirmPassword = value;
                }

            }
        };

        // Clears the binding tags the mapped views carried now that they have been found.
        this.submitButton.setTag(null);
        this.emailField.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordField.setTag(null);
        this.passwordLayout.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.confirmField.setTag(null);
        this.confirmLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and zeroes the pending bits atomically, so bits set during this pass wait for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChangePasswordViewModel viewModel = this.viewModel;
        boolean noPresetPassword = false;
        String emailError = null;
        boolean loading = false;
        boolean enabled = false;
        boolean submitEnabled = false;
        String confirmPassword = null;
        String confirmError = null;
        String email = null;
        String passwordError = null;
        boolean hasPasswordError = false;
        String password = null;
        boolean hasConfirmError = false;
        // Bits: 1 emailError, 2 confirmPasswordError, 4 isLoading, 8 passwordError, 16
        // buttonEnabled, 32 view model, 64 full invalidation. 127 is any of them; each inner mask
        // is one LiveData bit plus 96, e.g. 104 = 8 + 32 + 64.
        if ((dirtyFlags & 127L) != 0) {

            if ((dirtyFlags & 96L) != 0) {
                String presetPassword = null;

                if (viewModel != null) {
                    email = viewModel.email;
                    presetPassword = viewModel.confirmKey;
                    password = viewModel.password;
                    confirmPassword = viewModel.confirmPassword;
                }

                // With no view model, or with a null confirmKey, presetPassword stays null, so
                // noPresetPassword is true and the password layout is shown.
                noPresetPassword = presetPassword == null;
            }

            if ((dirtyFlags & 97L) != 0) {
                LiveData<String> emailErrorLiveData = viewModel != null ? viewModel.emailError : null;
                // Id 0 must match case 0 in onFieldChange; passing null drops any earlier
                // registration.
                updateLiveDataRegistration(0, emailErrorLiveData);
                if (emailErrorLiveData != null) {
                    emailError = emailErrorLiveData.getValue();
                }
            }

            if ((dirtyFlags & 98L) != 0) {
                LiveData<String> confirmErrorLiveData = viewModel != null ? viewModel.confirmPasswordError : null;
                updateLiveDataRegistration(1, confirmErrorLiveData);
                if (confirmErrorLiveData != null) {
                    confirmError = confirmErrorLiveData.getValue();
                }
                hasConfirmError = confirmError != null;
            }

            if ((dirtyFlags & 100L) != 0) {
                LiveData<Boolean> loadingLiveData = viewModel != null ? viewModel.isLoading : null;
                updateLiveDataRegistration(2, loadingLiveData);
                // A null LiveData or value unboxes to false: not loading, so the inputs are
                // enabled.
                loading = safeUnbox(loadingLiveData != null ? loadingLiveData.getValue() : null);
                enabled = !loading;
            }

            if ((dirtyFlags & 104L) != 0) {
                LiveData<String> passwordErrorLiveData = viewModel != null ? viewModel.passwordError : null;
                updateLiveDataRegistration(3, passwordErrorLiveData);
                if (passwordErrorLiveData != null) {
                    passwordError = passwordErrorLiveData.getValue();
                }
                hasPasswordError = passwordError != null;
            }

            if ((dirtyFlags & 112L) != 0) {
                LiveData<Boolean> submitEnabledLiveData = viewModel != null ? viewModel.buttonEnabled : null;
                updateLiveDataRegistration(4, submitEnabledLiveData);
                // The same unboxing applies here, so a missing value disables the submit button.
                submitEnabled = safeUnbox(submitEnabledLiveData != null ? submitEnabledLiveData.getValue() : null);
            }
        }
        // When bits 4 and 16 are both set, setLoading runs before setEnabled on the submit button.
        if ((dirtyFlags & 100L) != 0) {
            this.submitButton.setLoading(loading);
            this.emailField.setEnabled(enabled);
            this.passwordField.setEnabled(enabled);
            this.confirmField.setEnabled(enabled);
        }
        if ((dirtyFlags & 112L) != 0) {
            this.submitButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 96L) != 0) {
            TextViewBindingAdapter.setText(this.emailField, email);
            TextViewBindingAdapter.setText(this.passwordField, password);
            // Hides the password layout while viewModel.confirmKey is non-null; the password field
            // still receives the password text.
            BindingAdapters.setVisible(this.passwordLayout, noPresetPassword);
            TextViewBindingAdapter.setText(this.confirmField, confirmPassword);
        }
        if ((dirtyFlags & 64L) != 0) {
            // Watchers are attached only when bit 64 is set, once per full invalidation.
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, this.emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, this.passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmField, null, null, null, this.confirmWatcher);
        }
        if ((dirtyFlags & 97L) != 0) {
            this.emailLayout.setError(emailError);
        }
        if ((dirtyFlags & 104L) != 0) {
            // Error display is switched on only when a message exists; then the message, possibly
            // null, is set.
            this.passwordLayout.setErrorEnabled(hasPasswordError);
            this.passwordLayout.setError(passwordError);
        }
        if ((dirtyFlags & 98L) != 0) {
            this.confirmLayout.setErrorEnabled(hasConfirmError);
            this.confirmLayout.setError(confirmError);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the constructor's -1 with 64. Every mask includes 64, so the next pass
            // updates every view.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * Reached through onFieldChange for id 0. Only fieldObj 0 sets bit 1 and reports the change as
     * handled.
     */
    private boolean onEmailErrorChange(int localFieldID, MutableLiveData observable, int fieldObj) {
        if (fieldObj != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
            return true;
        }
    }

    /**
     * Sets bit 2 when confirmPasswordError changes.
     */
    private boolean onConfirmErrorChange(int localFieldID, MutableLiveData observable, int fieldObj) {
        if (fieldObj != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
            return true;
        }
    }

    /**
     * Sets bit 4 when isLoading changes, which refreshes the button's loading state and all three
     * inputs.
     */
    private boolean onLoadingChange(int localFieldID, MutableLiveData observable, int fieldObj) {
        if (fieldObj != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
            return true;
        }
    }

    /**
     * Sets bit 8 when passwordError changes.
     */
    private boolean onPasswordErrorChange(int localFieldID, MutableLiveData observable, int fieldObj) {
        if (fieldObj != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
            return true;
        }
    }

    /**
     * Sets bit 16 when buttonEnabled changes, which updates only whether the submit button is
     * enabled.
     */
    private boolean onSubmitEnabledChange(int localFieldID, MutableLiveData observable, int fieldObj) {
        if (fieldObj != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldID, Object observable, int fieldObj) {
        // Ids follow the registration order in executeBindings: 0 email error, 1 confirm error, 2
        // loading, 3 password error, 4 submit enabled.
        switch (localFieldID) {
            case 0:
                return onEmailErrorChange(localFieldID, (MutableLiveData) observable, fieldObj);
            case 1:
                return onConfirmErrorChange(localFieldID, (MutableLiveData) observable, fieldObj);
            case 2:
                return onLoadingChange(localFieldID, (MutableLiveData) observable, fieldObj);
            case 3:
                return onPasswordErrorChange(localFieldID, (MutableLiveData) observable, fieldObj);
            case 4:
                return onSubmitEnabledChange(localFieldID, (MutableLiveData) observable, fieldObj);
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(ChangePasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 makes the next pass re-read all values and re-register the five LiveData of
            // the new view model.
            this.dirtyFlags |= 32;
        }
        // notifyPropertyChanged(3) raises the property change for the view model id before the rebind is scheduled.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 3 is accepted and routed through setViewModel; other ids return false.
        if (3 != variableId) {
            return false;
        }
        this.setViewModel((ChangePasswordViewModel) variable);
        return true;
    }
}
