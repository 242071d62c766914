/*
 * Binds nothing: it wraps a layout whose root is a single FrameLayout and accepts a
 * UserPlanViewModel under variable id 3. It only keeps the dirty flags, so pending-binding checks
 * settle after the first pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.plan.UserPlanViewModel;
import com.calralix.daran.b2c.R;

public final class SingleFrameBinding extends FrameContainerBinding {
    public long dirtyFlags;

    @Override
    public final void refreshViews() {
    }

    public SingleFrameBinding(DataBindingComponent bindingComponent, View view) {
        // One slot; the root FrameLayout at index 0 is passed as the container.
        super(bindingComponent, view, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.dirtyFlags = -1;
        this.container.setTag(null);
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
        // A matching id sets no flag and requests no rebind.
        if (3 != variableId) {
            return false;
        }
        // the variable is accepted but not bound by this layout
        UserPlanViewModel userPlanViewModel = (UserPlanViewModel) obj;
        return true;
    }

    /**
     * Clearing the flags is the whole pass. After it, hasPendingBindings returns false until
     * invalidateAll is called again.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
