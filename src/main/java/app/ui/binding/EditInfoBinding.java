/*
 * Binds an EditInfoViewModel to an edit-info form. The errorMessage LiveData fills the secondary
 * text view, the errorCode LiveData sets the progress view's status, and the action button is
 * hidden. Bit 1 marks an errorMessage change, bit 2 an errorCode change, bit 4 a new view model
 * and bit 8 a full invalidation. The view model is kept in FormBinding's mViewModel field and cast
 * back to EditInfoViewModel on each pass.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.ProgressView;
import com.calralix.daran.core.widget.Toolbar;
import app.account.EditInfoViewModel;

public final class EditInfoBinding extends FormBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Toolbar and editInfoTextView are found by id into slots 4 and 5; the other slots are
        // found by binding tag.
        sViewsWithIds.put(R.id.toolBar, 4);
        sViewsWithIds.put(R.id.editInfoTextView, 5);
    }

    public long pendingFlags = -1L;

    public EditInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 scroll view root, 1 secondary text, 2 action button, 3 progress view, 4
        // toolbar, 5 edit-info text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private EditInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MainActionButton) bindings[2], (TextView) bindings[5], (TextView) bindings[1], (ProgressView) bindings[3], (Toolbar) bindings[4]);
        ((MainActionButton) this.actionView).setTag(null);
        ((TextView) this.secondaryView).setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        ((ProgressView) this.statusView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        LiveData liveData;
        int state;
        synchronized (this) {
            // Reading and zeroing the flags under the lock lets a LiveData change during the pass
            // set a new bit and trigger another pass.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        EditInfoViewModel viewModel = (EditInfoViewModel) ((FormBinding) this).mViewModel;
        CharSequence description = null;
        // 15 is the union of all four bits. With none set, description stays null, state stays 0
        // and no view is written.
        if ((dirtyFlags & 15) != 0) {
            // 13 = 8|4|1, so errorMessage is re-read when it changed or the view model changed.
            // Slot 0 follows the current LiveData.
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    liveData = viewModel.errorMessage;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    description = (CharSequence) liveData.getValue();
                }
            }
            // 14 = 8|4|2. A null errorCode or a missing view model unboxes to status 0.
            if ((dirtyFlags & 14) != 0) {
                Integer status = null;
                if (viewModel != null) {
                    liveData = viewModel.errorCode;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    status = (Integer) liveData.getValue();
                }
                state = ViewDataBinding.safeUnbox(status);
            } else {
                state = 0;
            }
        } else {
            state = 0;
        }
        // 12 = 8|4, so the button is hidden only after a new view model or a full invalidation.
        // errorMessage or errorCode changes alone leave its visibility untouched.
        if ((dirtyFlags & 12) != 0) {
            BindingAdapters.bindVisibility((MainActionButton) this.actionView, false);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText((TextView) this.secondaryView, description);
        }
        if ((dirtyFlags & 14) != 0) {
            ((ProgressView) this.statusView).setStatus(state);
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
            // 8 is covered by every mask above, so a single bit forces a full pass.
            this.pendingFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 (errorCode) sets bit 2 and slot 0 (errorMessage) sets bit 1, each only for a
        // whole-value change (field id 0). Any other slot reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.pendingFlags |= 2;
            }
            return true;
        }
        MutableLiveData liveData2 = (MutableLiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (3 != variableId) {
            return false;
        }
        ((FormBinding) this).mViewModel = (EditInfoViewModel) variable;
        synchronized (this) {
            this.pendingFlags |= 4;
        }
        notifyPropertyChanged(3);
        requestRebind();
        return true;
    }
}
