/*
 * Attaches a binding to a layout whose only id-mapped view is the toolbar, with no observed data.
 * invalidateAll marks it dirty, and executeBindings just clears the flag without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.Toolbar;
import faq.FaqViewModel;

public final class ToolbarBindingImpl extends ToolbarBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar sits in slot 1, after the root LinearLayout in slot 0.
        sViewsWithIds.put(R.id.toolBar, 1);
    }

    public long mDirtyFlags;

    public ToolbarBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root);
        Object[] _bindings = ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, sViewsWithIds);
        Toolbar toolBar = (Toolbar) _bindings[1];
        // invalidateAll below narrows the all-ones flag to bit 1, the only bit this binding uses.
        this.mDirtyFlags = -1L;
        ((LinearLayout) _bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Id 3 is reported as handled after a cast to FaqViewModel, so a value of another type
        // throws ClassCastException.
        if (3 == variableId) {
            FaqViewModel Handler = (FaqViewModel) variable;
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setHandler() {}

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No views depend on data, so a pass only clears the pending flag, which makes
            // hasPendingBindings return false.
            this.mDirtyFlags = 0;
        }
    }
}
