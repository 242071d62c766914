/*
 * Binds a layout made of a single root view with no bound expressions. The constructor maps one
 * slot, clears the root's tag and registers itself on the view. invalidateAll sets bit 4 and
 * requests a rebind, and executeBindings then zeroes the flags so that hasPendingBindings reports
 * false.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.calralix.daran.b2c.R;
import common.ViewState;

/**
 * Binding of a single root layout with no expressions; executeBindings() only clears the dirty bits.
 */
public final class SimpleFormBinding extends SimpleBaseBinding {
    public long dirtyFlags;

    public SimpleFormBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings is given 1 slot and no id map, so it finds only the root view at slot 0.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, null, null));
    }

    private SimpleFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view);
        // Overwritten by invalidateAll below, which leaves only bit 4.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Nothing is bound, so a pass only resets the flags, making hasPendingBindings() false afterwards.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            // No code here reads bit 4; it only keeps hasPendingBindings true until the next pass.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    private boolean onBindingChange(int localFieldID, ViewDataBinding observable, int fieldObj) {
        if (fieldObj != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is set for local field 0 with fieldObj 0; like bit 4, it only keeps a pass
            // pending.
            this.dirtyFlags |= 1;
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldID, Object observable, int fieldObj) {
        if (localFieldID != 0) {
            return false;
        }
        return this.onBindingChange(localFieldID, (ViewDataBinding) observable, fieldObj);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        // Id 1 stores the ViewState without setting a bit or requesting a rebind; id 3 is cast to
        // ViewDataBinding and returns true; any other id returns false.
        if (1 == variableId) {
            this.viewState = (ViewState) variable;
        } else if (3 == variableId) {
            ViewDataBinding binding = (ViewDataBinding) variable;
        } else {
            result = false;
        }
        return result;
    }
}
