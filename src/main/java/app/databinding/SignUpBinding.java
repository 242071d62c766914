/*
 * Connects a sign-up screen's views to a RegistrationViewModel in both directions. Forward,
 * executeBindings reads the view model's strings and four LiveData values and pushes them into the
 * fields, error layouts, submit button and hint text, doing only the work that the set bits
 * select. Backward, three inverse listeners copy each field's text into the view model as the user
 * types. setVariable (bit 16), invalidateAll (bit 32) and the LiveData callbacks (bits 1 to 8) set
 * bits and request a rebind; executeBindings takes and clears them.
 */
package app.databinding;

import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.MainActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.ui.account.RegistrationViewModel;

/**
 * Binds the sign-up layout to a RegistrationViewModel with email, password and confirmation fields and a
 * hint text.
 */
public final class SignUpBinding extends SignUpBaseBinding {
    // Bit set of pending changes; -1 marks everything as changed.
    public long dirtyFlags;
    /**
     * Copies the email field's text into viewModel.email; ignored while no view model is set.
     */
    public InverseBindingListener emailWatcher;
    /**
     * Copies the password field's text into viewModel.password.
     */
    public InverseBindingListener passwordWatcher;
    /**
     * Copies the confirmation field's text into viewModel.referralCode, the same field that
     * executeBindings writes back into the confirmation input.
     */
    public InverseBindingListener confirmWatcher;

    /**
     * Gives the logo, toolbar, terms text and footer ids slots 9 to 12 of the mapped array; none
     * of them gets a field here.
     */
    public static final SparseIntArray viewIndices;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.logoImageView, 9);
        viewIndices.put(R.id.toolBar, 10);
        viewIndices.put(R.id.termsAndConditionsTextView, 11);
        viewIndices.put(R.id.footerImageView, 12);
    }

    public SignUpBinding(DataBindingComponent dataBinding, View view) {
        // mapBindings returns 13 slots: the root at 0, the eight bound views at 1 to 8, and the
        // viewIndices views at 9 to 12.
        this(dataBinding, view, mapBindings(dataBinding, view, 13, null, viewIndices));
    }

    private SignUpBinding(DataBindingComponent dataBinding, View view, Object[] views) {

        // Slot order must match the superclass parameters: 8 submit button, 7 email field, 6 email
        // layout, 2 password field, 1 password layout, 4 confirm field, 3 confirm layout, 5 hint
        // text.
        super(dataBinding, view, (MainActionButton) views[8], (TextInputEditText) views[7], (TextInputLayout) views[6], (TextInputEditText) views[2], (TextInputLayout) views[1], (TextInputEditText) views[4], (TextInputLayout) views[3], (TextView) views[5]);

        this.emailWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String value = TextViewBindingAdapter.getTextString(SignUpBinding.this.emailField);
                RegistrationViewModel signUpViewModel = SignUpBinding.this.viewModel;
                if (signUpViewModel != null) {
                    signUpViewModel.email = value;
                }

            }
        };
        this.passwordWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String value = TextViewBindingAdapter.getTextString(SignUpBinding.this.passwordField);
                RegistrationViewModel existing = SignUpBinding.this.viewModel;
                if (existing != null) {
                    existing.password = value;
                }

            }
        };
        this.confirmWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String value = TextViewBindingAdapter.getTextString(SignUpBinding.this.confirmField);
                RegistrationViewModel existing = SignUpBinding.this.viewModel;
                if (existing != null) {
                    existing.referralCode = value;
                }

            }
        };
        // Everything is marked dirty until invalidateAll() narrows it to the initial bit 32.
        this.dirtyFlags = -1;
        // Clears the binding tags of the mapped views now that mapBindings has found them.
        this.submitButton.setTag(null);
        this.emailField.setTag(null);
        this.emailLayout.setTag(null);
        ((FrameLayout) views[0]).setTag(null);
        this.passwordField.setTag(null);
        this.passwordLayout.setTag(null);
        this.confirmField.setTag(null);
        this.confirmLayout.setTag(null);
        this.hintTextView.setTag(null);
        // Stores this binding on the root view so it can be looked up from there.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean hasConfirmationError = false;
        LiveData<String> emailErrorData;
        String email = null;
        boolean loadingValue = false;
        LiveData<String> passwordErrorData;
        LiveData<String> confirmErrorData;
        LiveData<Boolean> isLoadingData;
        // Swaps the pending bits for 0 under the lock; bits set during the pass survive for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RegistrationViewModel viewModel = this.viewModel;
        String password = null;
        String emailError = null;
        String passwordError = null;
        String confirmError = null;
        boolean errorUI = false;
        String confirm = null;
        boolean loadingUI = false;
        // Bits: 1 email error, 2 password error, 4 statusMessage, 8 isValid, 16 view model, 32
        // full invalidation. 63 is any of them; each inner mask adds one LiveData bit to 48, e.g.
        // 49 = 1 + 16 + 32.
        if ((dirtyFlags & 63) != 0) {
            if ((dirtyFlags & 48) != 0 && viewModel != null) {
                email = viewModel.email;
                password = viewModel.password;
                // These strings are re-read only for a new view model or full invalidation, since
                // the watchers write them without setting any bit.
                confirm = viewModel.referralCode;
            }

            if ((dirtyFlags & 49) != 0) {
                emailErrorData = viewModel != null ? viewModel.emailError : null;
                // Id 0 must match case 0 in onFieldChange; with no view model, passing null drops
                // any earlier registration.
                updateLiveDataRegistration(0, emailErrorData);
                if (emailErrorData != null) {
                    emailError = emailErrorData.getValue();
                }
            }

            if ((dirtyFlags & 50) != 0) {
                passwordErrorData = viewModel != null ? viewModel.passwordError : null;
                updateLiveDataRegistration(1, passwordErrorData);
                if (passwordErrorData != null) {
                    passwordError = passwordErrorData.getValue();
                }
            }

            if ((dirtyFlags & 52) != 0) {
                confirmErrorData = viewModel != null ? viewModel.statusMessage : null;
                updateLiveDataRegistration(2, confirmErrorData);
                if (confirmErrorData != null) {
                    confirmError = confirmErrorData.getValue();
                }
                // Example: statusMessage "x" enables the confirm error and hides the hint, while
                // null disables it and shows the hint.
                hasConfirmationError = confirmError != null;
                errorUI = confirmError == null;
            }

            if ((dirtyFlags & 56) != 0) {
                isLoadingData = viewModel != null ? viewModel.isValid : null;
                updateLiveDataRegistration(3, isLoadingData);
                // isValid drives the loading state here; a null LiveData or value unboxes to
                // false, leaving the inputs enabled.
                loadingValue = safeUnbox(isLoadingData != null ? isLoadingData.getValue() : null);
                loadingUI = !loadingValue;
            }
        }
        // All three inputs are enabled exactly when loadingValue is false.
        if ((dirtyFlags & 56) != 0) {
            this.submitButton.setLoading(loadingValue);
            this.emailField.setEnabled(loadingUI);
            this.passwordField.setEnabled(loadingUI);
            this.confirmField.setEnabled(loadingUI);
        }
        // setText leaves a field untouched when its text already equals the value, so this does
        // not loop back through the watchers.
        if ((dirtyFlags & 48) != 0) {
            TextViewBindingAdapter.setText(this.emailField, email);
            TextViewBindingAdapter.setText(this.passwordField, password);
            TextViewBindingAdapter.setText(this.confirmField, confirm);
        }
        // Watchers are attached only on full invalidation (bit 32), so each field gets its
        // listener once.
        if ((dirtyFlags & 32) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, this.emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, this.passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmField, null, null, null, this.confirmWatcher);
        }
        if ((dirtyFlags & 49) != 0) {
            this.emailLayout.setError(emailError);
        }
        if ((dirtyFlags & 50) != 0) {
            this.passwordLayout.setError(passwordError);
        }
        if ((dirtyFlags & 52) != 0) {
            // Error display is switched on only when a message exists; then the message itself,
            // null included, is set.
            this.confirmLayout.setErrorEnabled(hasConfirmationError);
            this.confirmLayout.setError(confirmError);
            // The hint text shows only while there is no confirm error.
            BindingAdapters.setVisible(this.hintTextView, errorUI);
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
            // Replaces all bits, including the constructor's -1, with 32. Every mask in
            // executeBindings includes 32, so the next pass updates every view.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * Reached through onFieldChange for id 0. Only fieldObj 0, meaning the value changed, sets bit
     * 1 and reports true.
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
     * Sets bit 2 when passwordError changes.
     */
    private boolean onPasswordErrorChange(int localFieldID, MutableLiveData observable, int fieldObj) {
        if (fieldObj != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
            return true;
        }
    }

    /**
     * Sets bit 4 when statusMessage changes, which refreshes the confirm error and the hint
     * visibility.
     */
    private boolean onConfirmErrorChange(int localFieldID, MutableLiveData observable, int fieldObj) {
        if (fieldObj != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
            return true;
        }
    }

    /**
     * Sets bit 8 when isValid changes, which executeBindings treats as the loading state.
     */
    private boolean onLoadingChange(int localFieldID, MutableLiveData observable, int fieldObj) {
        if (fieldObj != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldID, Object observable, int fieldObj) {
        // Local field ids follow the updateLiveDataRegistration calls in executeBindings(): 0 email error, 1 password error, 2 confirm
        // error, 3 loading.
        switch (localFieldID) {
            case 0:
                return onEmailErrorChange(localFieldID, (MutableLiveData) observable, fieldObj);
            case 1:
                return onPasswordErrorChange(localFieldID, (MutableLiveData) observable, fieldObj);
            case 2:
                return onConfirmErrorChange(localFieldID, (MutableLiveData) observable, fieldObj);
            case 3:
                return onLoadingChange(localFieldID, (MutableLiveData) observable, fieldObj);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is handled; other ids return false.
        if (3 != variableId) {
            return false;
        }
        this.viewModel = (RegistrationViewModel) variable;
        synchronized (this) {
            // Bit 16 makes the next pass re-read every value from the new view model and
            // re-register its four LiveData.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(3);
        requestRebind();
        return true;
    }
}
