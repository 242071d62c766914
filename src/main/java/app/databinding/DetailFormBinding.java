/*
 * Binds a GetCodeViewModel to a toolbar, a title text, a logo, a text input with its layout and a
 * loading action button, in both directions. Three LiveData values are observed under local ids 0,
 * 1 and 2: message, errorText and isLoading. When one changes, onFieldChange routes to a handler
 * that sets its dirty bit, and a rebind follows. executeBindings reads only the values its bits
 * select and writes only the affected views, while typing flows back through textWatcher into the
 * view model's plain phoneNumber field.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import adapters.BindingAdapters;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.auth.GetCodeViewModel;

public final class DetailFormBinding extends ToolbarFormBinding  {

    /**
     * Copies the input's current text into viewModel.phoneNumber on each edit. It is attached only
     * on a full invalidation, and the text is dropped while no view model is set.
     */
    public InverseBindingListener textWatcher;
    /**
     * Bits: 1 message, 2 errorText, 4 isLoading, 8 view model replaced, 16 full invalidation. The
     * value -1 marks all bits until invalidateAll sets 16.
     */
    public long dirtyFlags = -1;
    /**
     * The logo is found by id rather than by binding tag, so it gets its own slot, 7, out of the 8
     * passed to mapBindings.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.logoImageView, 7);
    }

    public DetailFormBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, viewIdIndex));
    }

    private DetailFormBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (MainActionButton) bindings[5], (ImageView) bindings[6], (TextInputEditText) bindings[3], (TextInputLayout) bindings[2], (TextView) bindings[4], (Toolbar) bindings[1]);
        // This view is only checked for its type.
        ImageView logoImageView = (ImageView) bindings[7];
        this.textWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String phoneNumber = TextViewBindingAdapter.getTextString(DetailFormBinding.this.inputText);
                GetCodeViewModel getCodeViewModel = DetailFormBinding.this.viewModel;
                if (getCodeViewModel != null) {
                    getCodeViewModel.phoneNumber = phoneNumber;
                }
            }
        };
        this.actionButton.setTag(null);
        this.logoImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.inputText.setTag(null);
        this.inputLayout.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Setting bit 16 makes the first executeBindings read every value, register all observers
        // and attach the watcher.
        invalidateAll();
    }

    /**
     * Runs when the message LiveData under id 0 changes. A fieldId of 0 means the whole value
     * changed; returning true asks the base class to rebind.
     */
    private boolean onChangeMessage(Object object, int fieldId) {
        MutableLiveData message = (MutableLiveData) object;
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

    private boolean onChangeIsLoading(Object object, int fieldId) {
        MutableLiveData isLoading = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String message = null;
        String phoneNumber = null;
        String errorText = null;
        boolean showTitle = false;
        boolean showLogo = false;
        boolean loading = false;
        boolean notLoading = false;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GetCodeViewModel getCodeViewModel = this.viewModel;
        // 0x1F is the union of all five bits, and every later mask is a subset of it, so with no
        // bit set nothing is read or written.
        if ((dirty & 0x1FL) != 0L) {
            if ((dirty & 0x19L) != 0L) {
                // Re-registering under id 0 moves the observer to the current model's LiveData.
                // With no model, null is passed, which drops the registration and leaves message
                // null.
                LiveData messageData = getCodeViewModel != null ? getCodeViewModel.message : null;
                this.updateLiveDataRegistration(0, messageData);
                if (messageData != null) {
                    message = (String) messageData.getValue();
                }
            }
            // actionType and phoneNumber are plain fields, not LiveData. They are re-read only on
            // a new view model (8) or a full invalidation (16), not when the user types.
            if ((dirty & 0x18L) != 0L && getCodeViewModel != null) {
                int actionType = getCodeViewModel.actionType;
                // Example: actionType 1 shows both the title and the logo, 2 shows only the logo,
                // and 3 hides both.
                showTitle = actionType == 1;
                showLogo = actionType != 3;
                phoneNumber = getCodeViewModel.phoneNumber;
            }
            if ((dirty & 0x1AL) != 0L) {
                LiveData errorTextData = getCodeViewModel != null ? getCodeViewModel.errorText : null;
                this.updateLiveDataRegistration(1, errorTextData);
                if (errorTextData != null) {
                    errorText = (String) errorTextData.getValue();
                }
            }
            if ((dirty & 0x1CL) != 0L) {
                LiveData isLoading = getCodeViewModel != null ? getCodeViewModel.isLoading : null;
                this.updateLiveDataRegistration(2, isLoading);
                // safeUnbox turns a missing or null value into false, so the button is not loading
                // and the input stays enabled.
                loading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
                notLoading = ViewDataBinding.safeUnbox(!loading);
            }
        }
        if ((dirty & 0x1CL) != 0L) {
            this.actionButton.setLoading(loading);
            this.inputText.setEnabled(notLoading);
        }
        if ((dirty & 0x18L) != 0L) {
            BindingAdapters.setVisible(this.logoImage, showLogo);
            // On the first pass this write happens before the watcher is attached below, so the
            // initial text is not copied back into the view model by this binding.
            TextViewBindingAdapter.setText(this.inputText, phoneNumber);
            BindingAdapters.setVisible(this.titleText, showTitle);
        }
        if ((dirty & 0x10L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, this.textWatcher);
        }
        if ((dirty & 0x1AL) != 0L) {
            this.inputLayout.setError(errorText);
        }
        if ((dirty & 0x19L) != 0L) {
            this.toolbar.setTitleText(message);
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
            // Every mask in executeBindings includes bit 16, so this alone forces a full pass.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases must match the local ids given to updateLiveDataRegistration: 0 message, 1
        // errorText, 2 isLoading.
        switch (localFieldId) {
            case 0: {
                return this.onChangeMessage(object, fieldId);
            }
            case 1: {
                return this.onChangeErrorText(object, fieldId);
            }
            case 2: {
                return this.onChangeIsLoading(object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void setViewModel(GetCodeViewModel getCodeViewModel) {
        this.viewModel = getCodeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            this.setViewModel((GetCodeViewModel) variable);
            return true;
        }
        return false;
    }
}
