/*
 * Binds a ListItem's index to a ProgressView as its status. setVariable stores the item in the
 * inherited item field and sets bit 0, and invalidateAll sets bit 1. executeBindings reads and
 * clears the flags under the lock before calling setStatus.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.plan.ListItem;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.ProgressView;

public final class ProgressBarBinding extends ProgressBaseBinding {
    public long dirtyFlags;

    public ProgressBarBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: the root layout at 0 and the progress view at 1. No id-only views are mapped.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ProgressBarBinding(DataBindingComponent bindingComponent,
                               View view, Object[] views) {
        super(bindingComponent, view, (ProgressView) views[1]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        this.progressView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId,
                                     Object obj) {
        if (3 != variableId) {
            return false;
        }
        // The cast throws for anything but a ListItem or null.
        this.item = (ListItem) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        int status;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // The flags are taken and reset in one locked step, so a concurrent setVariable
            // schedules a new pass rather than being dropped.
            this.dirtyFlags = 0;
        }
        ListItem listItem = this.item;
        // A null item falls back to status 0, so clearing the item resets the progress view. An
        // item with index 2 gives setStatus(2).
        if ((dirty & 3) == 0 || listItem == null) {
            status = 0;
        } else {
            status = listItem.index;
        }
        if ((dirty & 3) != 0) {
            this.progressView.setStatus(status);
        }
    }
}
