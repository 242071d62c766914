/*
 * Binds a SettingsViewModel to the settings screen. The only data-driven effect is showing or
 * hiding the container, based on the containerVisible LiveData. The row texts, fingerprint switch
 * and version text are only passed to SwitchRowBinding, and nothing here binds data to them. Bit 1
 * marks a containerVisible change, bit 2 a new view model and bit 4 a full invalidation.
 */
package app.ui.binding;

import adapters.BindingAdapters;
import androidx.lifecycle.MutableLiveData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.calralix.daran.b2c.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import settings.SettingsViewModel;

public final class SettingsBinding extends SwitchRowBinding {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        // Eight views are found by id into slots 2 to 9. Slots 0 (root) and 1 (container) are
        // found by binding tag.
        VIEW_INDEXES.put(R.id.toolBar, 2);
        VIEW_INDEXES.put(R.id.personalInfoTextView, 3);
        VIEW_INDEXES.put(R.id.changePasswordTextView, 4);
        VIEW_INDEXES.put(R.id.fingerPrintTextView, 5);
        VIEW_INDEXES.put(R.id.fingerPrintSwitch, 6);
        VIEW_INDEXES.put(R.id.policiesTextView, 7);
        VIEW_INDEXES.put(R.id.rateAppTextView, 8);
        VIEW_INDEXES.put(R.id.versionText, 9);
    }

    public long pendingFlags = -1L;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots are mapped. The constructor passes them to the superclass in the order it
        // declares, not in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEW_INDEXES));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[4], (LinearLayout) bindings[1], (SwitchMaterial) bindings[6], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[8], (ConstraintLayout) bindings[0], (TextView) bindings[9]);
        // Only the container and the root were located by binding tag, so only their tags are
        // cleared.
        this.container.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean inflateValue;
        LiveData liveData;
        synchronized (this) {
            // Reading and clearing under the lock ensures a visibility change during the pass sets
            // a new bit rather than being lost.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        SettingsViewModel viewModel = ((SwitchRowBinding) this).viewModel;
        // 7 = 1|2|4, so any dirty bit re-reads containerVisible and points slot 0's observer at
        // the current LiveData.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                liveData = viewModel.containerVisible;
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(0, liveData);
            // A missing view model or a null value unboxes to false, so the container is hidden.
            inflateValue = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            inflateValue = false;
        }
        if ((dirtyFlags & 7) != 0) {
            BindingAdapters.bindVisibility(this.container, inflateValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 is enough, because 4 is covered by mask 7.
            this.pendingFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered. A whole-value change (field id 0) sets bit 1 and asks for a
        // rebind.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData liveData = (MutableLiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        return true;
    }

    @Override // app.ui.binding.SwitchRowBinding
    public final void setViewModel(SettingsViewModel viewModel) {
        ((SwitchRowBinding) this).viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next pass observe the new model's containerVisible instead of the
            // old one.
            this.pendingFlags |= 2;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (3 != variableId) {
            return false;
        }
        setViewModel((SettingsViewModel) variable);
        return true;
    }
}
