/*
 * Keeps an email/password form in step with a CredentialsViewModel through the androidx data
 * binding runtime. setViewModel and the four LiveData observers only set bits in mDirtyFlags and
 * ask for a rebind; executeBindings later takes and clears those bits and refreshes just the views
 * whose inputs changed. Email and password are plain fields pushed to the text boxes when the view
 * model is set, and the two InverseBindingListeners write user edits back into them. All flag
 * access goes through synchronized (this), since observers and rebind requests may arrive while a
 * pass is running.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.Toolbar;
import com.calralix.daran.core.widget.ValidatorView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.account.CredentialsViewModel;

public final class CredentialsFormBindingImpl extends CredentialsFormBinding {
    /**
     * Views that carry an id but no binding expression, mapped to their slot in the array
     * mapBindings fills; slots 0 to 5 hold the tagged root and bound views, so these start at 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolBar, 6);
        sViewsWithIds.put(R.id.logoImageView, 7);
        sViewsWithIds.put(R.id.validatorView, 8);
        sViewsWithIds.put(R.id.termsAndConditionsTextView, 9);
        sViewsWithIds.put(R.id.footerImageView, 10);
    }

    // Bits 0-3: observed LiveData fields, bit 4: view model, bit 5: full rebind
    public long mDirtyFlags;

    /**
     * mapBindings walks the inflated tree into 11 slots (the six tagged views plus the five
     * id-only views in sViewsWithIds), and the private constructor casts each slot to its widget
     * type.
     */
    public CredentialsFormBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 11, null, sViewsWithIds));
    }

    private CredentialsFormBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Slot order differs from parameter order: actionButton is slot 5, emailField 4,
        // emailLayout 3, passwordField 2, passwordLayout 1, and validatorView comes from the
        // id-only slot 8.
        super(_bindingComponent, _root,
                (MainActionButton) _bindings[5],
                (TextInputEditText) _bindings[4],
                (TextInputLayout) _bindings[3],
                (TextInputEditText) _bindings[2],
                (TextInputLayout) _bindings[1],
                (ValidatorView) _bindings[8]);
        // Views without a binding field are still type-checked
        ImageView footerImageView = (ImageView) _bindings[10];
        ImageView logoImageView = (ImageView) _bindings[7];
        TextView termsAndConditionsTextView = (TextView) _bindings[9];
        Toolbar toolBar = (Toolbar) _bindings[6];
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.emailField.setTag(null);
        this.emailLayout.setTag(null);
        ((ConstraintLayout) _bindings[0]).setTag(null);
        this.passwordField.setTag(null);
        this.passwordLayout.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be found again from the
        // root view.
        _root.setTag(R.id.dataBinding, this);
        // Schedules the first pass. With no view model yet, that pass writes nulls and false
        // values; for example, a null isLoading unboxes to false, so both text fields end up
        // enabled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 5 (32) is part of every mask in executeBindings, so it
            // alone re-reads every value and re-attaches the text watchers, which makes any other
            // pending bits redundant.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings
        // (0 emailError, 1 isActionEnabled, 2 passwordError, 3 isLoading). Returning true makes
        // the base class request a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmailError((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelIsActionEnabled((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelPasswordError((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEmailError(MutableLiveData ViewModelEmailError, int fieldId) {
        // fieldId 0 is what a LiveData observer reports for a change of the whole value, and only
        // that case marks bit 0 (1) dirty. The three handlers below follow the same pattern with
        // bits 1, 2 and 3.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsActionEnabled(MutableLiveData ViewModelIsActionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPasswordError(MutableLiveData ViewModelPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(CredentialsViewModel ViewModel) {
        // The reference is stored before the flag is set, so the pass triggered by this rebind
        // reads the new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 (16) is in every read mask, so a new view model re-reads email and password
            // and re-registers all four LiveData observers against its fields.
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Any other variable id is reported as unhandled; a non-CredentialsViewModel object passed
        // with id 3 throws ClassCastException on the cast.
        if (3 == variableId) {
            setViewModel((CredentialsViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear under the lock: changes arriving after this point set fresh bits and
        // cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean viewModelPasswordErrorNotNull = false;
        boolean viewModelIsLoadingGetValueViewModelIsLoading = false;
        boolean viewModelNotLoading = false;
        CredentialsViewModel ViewModel = this.mViewModel;
        String ViewModelEmailError = null;
        String ViewModelPasswordErrorGetValue = null;
        boolean ViewModelIsActionEnabledGetValue = false;
        Boolean ViewModelIsActionEnabledValue = null;
        String viewModelEmail = null;
        String viewModelPassword = null;
        Boolean viewModelIsLoadingGetValue = null;
        LiveData<String> ViewModelEmailError2 = null;
        LiveData<String> ViewModelPasswordError2 = null;
        LiveData<Boolean> ViewModelIsActionEnabled = null;
        LiveData<Boolean> ViewModelIsLoading = null;

        // 0x3f covers all six bits. Each block below re-reads one value when its own bit, bit 4 or
        // bit 5 is set; for example, an emailError change alone gives 0x01, which matches only the
        // 0x31 block.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x30L) != 0) {


                    // With no view model, email and password stay null and both text boxes are
                    // cleared below.
                    if (ViewModel != null) {
                        // read ViewModel.email
                        viewModelEmail = ViewModel.email;
                        // read ViewModel.password
                        viewModelPassword = ViewModel.password;
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.emailError
                        ViewModelEmailError2 = ViewModel.emailError;
                    }
                // Re-registering on each read keeps slot 0 watching the current view model's
                // emailError; a null argument leaves the slot with no observer.
                updateLiveDataRegistration(0, ViewModelEmailError2);


                if (ViewModelEmailError2 != null) {
                    // read ViewModel.emailError.getValue()
                    ViewModelEmailError = ViewModelEmailError2.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.isActionEnabled
                        ViewModelIsActionEnabled = ViewModel.isActionEnabled;
                    }
                updateLiveDataRegistration(1, ViewModelIsActionEnabled);


                if (ViewModelIsActionEnabled != null) {
                    // read ViewModel.isActionEnabled.getValue()
                    ViewModelIsActionEnabledValue = ViewModelIsActionEnabled.getValue();
                }


                // read safeUnbox(ViewModel.isActionEnabled.getValue())
                ViewModelIsActionEnabledGetValue = ViewDataBinding.safeUnbox(ViewModelIsActionEnabledValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.passwordError
                        ViewModelPasswordError2 = ViewModel.passwordError;
                    }
                updateLiveDataRegistration(2, ViewModelPasswordError2);


                if (ViewModelPasswordError2 != null) {
                    // read ViewModel.passwordError.getValue()
                    ViewModelPasswordErrorGetValue = ViewModelPasswordError2.getValue();
                }


                // read ViewModel.passwordError.getValue() != null
                viewModelPasswordErrorNotNull = ViewModelPasswordErrorGetValue != null;
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.isLoading
                        ViewModelIsLoading = ViewModel.isLoading;
                    }
                updateLiveDataRegistration(3, ViewModelIsLoading);


                if (ViewModelIsLoading != null) {
                    // read ViewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = ViewModelIsLoading.getValue();
                }


                // read safeUnbox(ViewModel.isLoading.getValue())
                viewModelIsLoadingGetValueViewModelIsLoading = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                // read !safeUnbox(ViewModel.isLoading.getValue())
                viewModelNotLoading = !ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            }
        }
        // The write phase uses the same masks as the read phase, so each view is touched only when
        // the value it shows was re-read in this pass.
        if ((dirtyFlags & 0x32L) != 0) {

            this.actionButton.setEnabled(ViewModelIsActionEnabledGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.actionButton.setLoading(viewModelIsLoadingGetValueViewModelIsLoading);
            this.emailField.setEnabled(viewModelNotLoading);
            this.passwordField.setEnabled(viewModelNotLoading);
        }
        // email and password are plain fields, not LiveData, so they reach the text boxes only on
        // a new view model or a full rebind, never from typing.
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText(this.emailField, viewModelEmail);
            TextViewBindingAdapter.setText(this.passwordField, viewModelPassword);
        }
        // Watchers are attached only on a full rebind (bit 5), that is, at the first bind or after
        // invalidateAll, not on every pass.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, emailFieldAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, passwordFieldAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.emailLayout.setError(ViewModelEmailError);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.passwordLayout.setErrorEnabled(viewModelPasswordErrorNotNull);
            this.passwordLayout.setError(ViewModelPasswordErrorGetValue);
        }
    }

    // Writes the edited email back into the view model
    public InverseBindingListener emailFieldAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the box's current text as a String. If no view model is bound, the edit is
            // dropped; no rebind is requested, because email is not observed.
            java.lang.String ViewModelEmail = TextViewBindingAdapter.getTextString(emailField);
            CredentialsViewModel ViewModel = mViewModel;
            boolean ViewModelJavaLangObjectNull = false;



            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {




                ViewModel.email = ((java.lang.String) (ViewModelEmail));
            }
        }
    };
    // Writes the edited password back into the view model
    public InverseBindingListener passwordFieldAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // The same write-back for the password box, into ViewModel.password.
            java.lang.String ViewModelPassword = TextViewBindingAdapter.getTextString(passwordField);
            CredentialsViewModel ViewModel = mViewModel;
            boolean ViewModelJavaLangObjectNull = false;



            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {




                ViewModel.password = ((java.lang.String) (ViewModelPassword));
            }
        }
    };
}
