/*
 * Binds an ActionViewModel to a code input, its layout and a main action button, with the typed
 * code written back through textWatcher. isLoading and errorText LiveData are observed under local
 * ids 0 and 1; their handlers set dirty bits, and executeBindings applies only the updates those
 * bits select. The toolbar, logo, second action button and footer image are found by id; of these,
 * only the second button is passed to the base class, as a WhiteActionButton.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.Toolbar;
import com.calralix.daran.core.widget.WhiteActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.account.ActionViewModel;

public final class InputActionBinding extends ActionFormBinding  {

    public InverseBindingListener textWatcher;
    /**
     * Bits: 1 isLoading, 2 errorText, 4 view model replaced, 8 full invalidation. The value -1
     * marks all bits until invalidateAll sets 8.
     */
    public long dirtyFlags = -1;
    /**
     * Slots 4 to 7 are filled by id and slots 0 to 3 from the layout's binding tags, giving the 8
     * passed to mapBindings.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.toolBar, 4);
        viewIdIndex.put(R.id.logoImageView, 5);
        viewIdIndex.put(R.id.actionButton2, 6);
        viewIdIndex.put(R.id.footerImageView, 7);
    }

    public InputActionBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, viewIdIndex));
    }

    private InputActionBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (MainActionButton) bindings[3], (WhiteActionButton) bindings[6], (TextInputEditText) bindings[2], (TextInputLayout) bindings[1]);
        // These views are only checked for their types.
        ImageView footerImageView = (ImageView) bindings[7];
        ImageView logoImageView = (ImageView) bindings[5];
        Toolbar toolbar = (Toolbar) bindings[4];
        // Copies the field text into actionViewModel.code on each edit. Nothing is stored while no
        // view model is set.
        this.textWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String code = TextViewBindingAdapter.getTextString(InputActionBinding.this.codeField);
                ActionViewModel actionViewModel = InputActionBinding.this.mViewModel;
                if (actionViewModel != null) {
                    actionViewModel.code = code;
                }
            }
        };
        this.actionButton.setTag(null);
        this.codeField.setTag(null);
        this.codeLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Here local id 0 is isLoading, the reverse of FormToolbarBinding's order, so the
     * onFieldChange cases must follow this file's registrations.
     */
    private boolean onChangeIsLoading(Object object, int fieldId) {
        MutableLiveData isLoading = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeErrorText(Object object, int fieldId) {
        MutableLiveData errorText = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String code = null;
        String errorText = null;
        boolean loading = false;
        boolean notLoading = false;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ActionViewModel actionViewModel = this.mViewModel;
        if ((dirty & 0xFL) != 0L) {
            // code is a plain field, so it is refreshed only by bits 4 or 8. Between those, typing
            // updates it through textWatcher.
            if ((dirty & 0xCL) != 0L && actionViewModel != null) {
                code = actionViewModel.code;
            }
            if ((dirty & 0xDL) != 0L) {
                LiveData isLoading = actionViewModel != null ? actionViewModel.isLoading : null;
                // Re-points id 0 at the current isLoading. A null model passes null, which
                // unregisters it.
                this.updateLiveDataRegistration(0, isLoading);
                // Example: an isLoading holding null gives loading false and notLoading true, so
                // the field is enabled.
                loading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
                notLoading = ViewDataBinding.safeUnbox(!loading);
            }
            if ((dirty & 0xEL) != 0L) {
                LiveData errorTextData = actionViewModel != null ? actionViewModel.errorText : null;
                this.updateLiveDataRegistration(1, errorTextData);
                if (errorTextData != null) {
                    errorText = (String) errorTextData.getValue();
                }
            }
        }
        // 0xD is bits 1, 4 and 8, so a loading change toggles only the button and the field's
        // enabled state, not its text or error.
        if ((dirty & 0xDL) != 0L) {
            this.actionButton.setLoading(loading);
            this.codeField.setEnabled(notLoading);
        }
        if ((dirty & 0xCL) != 0L) {
            TextViewBindingAdapter.setText(this.codeField, code);
        }
        // Only a full pass attaches the watcher, and it does so after the text write above, so the
        // initial code is not copied back by this binding.
        if ((dirty & 8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.codeField, null, null, null, this.textWatcher);
        }
        if ((dirty & 0xEL) != 0L) {
            this.codeLayout.setError(errorText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone satisfies every mask in executeBindings, which forces a full pass.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeIsLoading(object, fieldId);
            }
            case 1: {
                return this.onChangeErrorText(object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void setViewModel(ActionViewModel actionViewModel) {
        // Bit 4 re-reads code, re-registers both observers and refreshes every bound view, but it
        // does not reattach the watcher.
        this.mViewModel = actionViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            // Id 3 is the only variable accepted. A value of any other type throws
            // ClassCastException in the cast.
            this.setViewModel((ActionViewModel) variable);
            return true;
        }
        return false;
    }
}
