/*
 * Binds an AuthStateViewModel to a text input, its layout and a loading action button, two-way for
 * the input text. The view references are held in FormBinding as generally typed fields and are
 * cast back here on each use. errorText and isLoading LiveData are observed under local ids 0 and
 * 1; their handlers set dirty bits that executeBindings turns into targeted view updates. Typing
 * is copied into the model's phoneNumber field by textWatcher.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.Toolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.auth.AuthStateViewModel;
import app.ui.binding.FormBinding;

public final class FormToolbarBinding extends FormBinding  {

    public InverseBindingListener textWatcher;
    /**
     * Bits: 1 errorText, 2 isLoading, 4 view model replaced, 8 full invalidation. The value -1
     * marks all bits until the constructor's invalidateAll sets 8.
     */
    public long dirtyFlags = -1;
    /**
     * The logo and toolbar are located by id, so they take slots 4 and 5 out of the 6 that
     * mapBindings fills.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.logoImageView, 4);
        viewIdIndex.put(R.id.toolBar, 5);
    }

    public FormToolbarBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIdIndex));
    }

    private FormToolbarBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot order matters: 3 is the button, 4 the logo, 2 the text field, 1 its layout and 5
        // the toolbar. actionView, primaryText and secondaryView are read back with those casts.
        super(component, view, (MainActionButton) bindings[3], (ImageView) bindings[4], (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], (Toolbar) bindings[5]);
        this.textWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String phoneNumber = TextViewBindingAdapter.getTextString((TextInputEditText) FormToolbarBinding.this.primaryText);
                // This cast requires mViewModel to be an AuthStateViewModel or null. With null,
                // the typed text is dropped.
                AuthStateViewModel authStateViewModel = (AuthStateViewModel) FormToolbarBinding.this.mViewModel;
                if (authStateViewModel != null) {
                    authStateViewModel.phoneNumber = phoneNumber;
                }
            }
        };
        ((MainActionButton) this.actionView).setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        ((TextInputEditText) this.primaryText).setTag(null);
        ((TextInputLayout) this.secondaryView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for local id 0. A fieldId of 0 means the LiveData value
     * changed, so bit 1 is set and true asks for a rebind.
     */
    private boolean onChangeErrorText(Object object, int fieldId) {
        MutableLiveData errorText = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIsLoading(Object object, int fieldId) {
        MutableLiveData isLoading = (MutableLiveData) object;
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
        String phoneNumber = null;
        String errorText = null;
        boolean loading = false;
        boolean notLoading = false;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AuthStateViewModel authStateViewModel = (AuthStateViewModel) this.mViewModel;
        // 0xF covers all four bits. Each inner mask includes bits 4 and 8, so replacing the model
        // or invalidating re-reads everything.
        if ((dirty & 0xFL) != 0L) {
            if ((dirty & 0xDL) != 0L) {
                LiveData errorTextData = authStateViewModel != null ? authStateViewModel.errorText : null;
                // Moves the id-0 observer to the current errorText. Passing null unregisters it
                // and leaves the error cleared.
                this.updateLiveDataRegistration(0, errorTextData);
                if (errorTextData != null) {
                    errorText = (String) errorTextData.getValue();
                }
            }
            if ((dirty & 0xEL) != 0L) {
                LiveData isLoading = authStateViewModel != null ? authStateViewModel.isLoading : null;
                this.updateLiveDataRegistration(1, isLoading);
                // A null or missing isLoading unboxes to false, so the button idles and the input
                // stays enabled.
                loading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
                notLoading = !loading;
            }
            // phoneNumber is re-read only on a new model or a full invalidation. Edits made in
            // between reach the model through textWatcher instead.
            if ((dirty & 0xCL) != 0L && authStateViewModel != null) {
                phoneNumber = authStateViewModel.phoneNumber;
            }
        }
        if ((dirty & 0xEL) != 0L) {
            ((MainActionButton) this.actionView).setLoading(loading);
            ((TextInputEditText) this.primaryText).setEnabled(notLoading);
        }
        if ((dirty & 0xCL) != 0L) {
            TextViewBindingAdapter.setText((TextInputEditText) this.primaryText, phoneNumber);
        }
        // Bit 8 is set only by invalidateAll, so the watcher is attached on full passes. It is
        // attached after the text write above, which keeps the first write from being copied back.
        if ((dirty & 8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher((TextInputEditText) this.primaryText, null, null, null, this.textWatcher);
        }
        if ((dirty & 0xDL) != 0L) {
            ((TextInputLayout) this.secondaryView).setError(errorText);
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
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the ids given to updateLiveDataRegistration: 0 errorText, 1
        // isLoading.
        switch (localFieldId) {
            case 0: {
                return this.onChangeErrorText(object, fieldId);
            }
            case 1: {
                return this.onChangeIsLoading(object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 3 is accepted, and a value of any other non-null type throws ClassCastException
        // here. Bit 4 makes the next pass re-read all model values and re-register both observers.
        if (3 == variableId) {
            this.mViewModel = (AuthStateViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(3);
            this.requestRebind();
            return true;
        }
        return false;
    }
}
