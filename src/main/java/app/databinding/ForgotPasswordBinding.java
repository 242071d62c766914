/*
 * Connects a forgot-password screen's views to an AuthStateViewModel in both directions, driven by
 * a long bit set of pending changes. setVariable stores the view model and sets bit 4, the two
 * LiveData callbacks set bits 1 (error text) and 2 (loading), and invalidateAll sets bit 8; each
 * of these requests a rebind. executeBindings takes and clears the bits under the lock and updates
 * only the views whose inputs changed. Text typed into the email field flows back through
 * inputListener into the view model's phoneNumber.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.auth.AuthStateViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.MainActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the forgot-password layout to a AuthStateViewModel; views are reached through the
 * fields inherited from ContentState.
 */
public final class ForgotPasswordBinding extends ContentState {
    /**
     * Maps the toolbar and logo view ids to slots 4 and 5 of the array that mapBindings fills;
     * these views get no field here.
     */
    public static final SparseIntArray viewIndices;
    // Bit set of pending changes; -1 marks everything as changed.
    public long dirtyFlags = -1L;
    /**
     * Copies the email field's text into viewModel.phoneNumber whenever the text changes, and does
     * nothing while no view model is set; executeBindings attaches it only when bit 8 is set.
     */
    public InverseBindingListener inputListener;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.toolBar, 4);
        viewIndices.put(R.id.logoImageView, 5);
    }

    public ForgotPasswordBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree into an array of 6: tagged views take slots 0 to 3
        // (root, email layout, email field, submit button), and the viewIndices ids take 4 and 5.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, viewIndices));
    }

    private ForgotPasswordBinding(DataBindingComponent dataBindingComponent, View view, Object[] itemViews) {

        super(dataBindingComponent, view, (MainActionButton) itemViews[3], (TextInputEditText) itemViews[2], (TextInputLayout) itemViews[1]);

        inputListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String inputValue = TextViewBindingAdapter.getTextString(ForgotPasswordBinding.this.emailField);
                AuthStateViewModel currentViewModel = ForgotPasswordBinding.this.viewModel;
                if (currentViewModel != null) {
                    currentViewModel.phoneNumber = inputValue;
                }

            }
        };

        // Clears the binding tags on the mapped views now that mapBindings has used them.
        this.submitButton.setTag(null);
        ((ConstraintLayout) itemViews[0]).setTag(null);
        this.emailField.setTag(null);
        this.emailLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        view.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with bit 8. Every mask in executeBindings includes 8, so the
        // first pass sets the text, watcher, error and loading state.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        LiveData<Boolean> isLoading;
        LiveData<String> error;
        String emailError = null;
        String email = null;
        boolean isLoadingMainValue = false;
        boolean isLoadingValue = false;
        // Takes the pending bits and zeroes them atomically, so bits set while this pass runs are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AuthStateViewModel viewModel = this.viewModel;
        // Bits: 1 is the error LiveData, 2 the loading LiveData, 4 the view model, 8 full
        // invalidation. 15 covers all four; the error depends on 13 (1+4+8), loading on 14
        // (2+4+8), and the text on 12 (4+8).
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                error = viewModel != null ? viewModel.errorText : null;
                // Registers the LiveData at local field 0 so its changes come back through onFieldChange with
                // id 0; a null unregisters the old one.
                updateLiveDataRegistration(0, error);
                if (error != null) {
                    emailError = error.getValue();
                }
            }

            if ((dirtyFlags & 14) != 0) {
                isLoading = viewModel != null ? viewModel.isLoading : null;
                updateLiveDataRegistration(1, isLoading);
                // A null LiveData or null value unboxes to false, so the button is not loading and
                // the field stays enabled.
                isLoadingValue = safeUnbox(isLoading != null ? isLoading.getValue() : null);
                isLoadingMainValue = safeUnbox(!isLoadingValue);
            }

            if ((dirtyFlags & 12) != 0 && viewModel != null) {
                email = viewModel.phoneNumber;
            }
        }
        if ((dirtyFlags & 14) != 0) {
            this.submitButton.setLoading(isLoadingValue);
            this.emailField.setEnabled(isLoadingMainValue);
        }
        if ((dirtyFlags & 12) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text already matches, so
            // echoing phoneNumber back does not loop through inputListener.
            TextViewBindingAdapter.setText(this.emailField, email);
        }
        if ((dirtyFlags & 8) != 0) {
            // Attached only on full invalidation, so the listener is added once rather than on
            // every pass.
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, this.inputListener);
        }
        if ((dirtyFlags & 13) != 0) {
            // A null error value clears the layout's error.
            this.emailLayout.setError(emailError);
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
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Reached through onFieldChange for id 0. Only fieldObj 0, meaning the LiveData value changed,
     * sets bit 1 and returns true so a rebind follows.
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
     * Same as onEmailErrorChange, but for isLoading at id 1, setting bit 2.
     */
    private boolean onLoadingChange(int localFieldID, MutableLiveData observable, int fieldObj) {
        if (fieldObj != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldID, Object observable, int fieldObj) {
        switch (localFieldID) {
            case 0:
                return onEmailErrorChange(localFieldID, (MutableLiveData) observable, fieldObj);
            case 1:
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
        this.viewModel = (AuthStateViewModel) variable;
        synchronized (this) {
            // Bit 4 makes the next pass re-read the text and re-register both LiveData of the new
            // view model.
            this.dirtyFlags |= 4;
        }
        // notifyPropertyChanged(3) raises the property change for id 3 before requestRebind() schedules the rebind.
        notifyPropertyChanged(3);
        requestRebind();
        return true;
    }
}
