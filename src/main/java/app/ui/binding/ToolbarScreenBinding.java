/*
 * Binds a layout with a LinearLayout root and a toolbar but pushes no data into its views.
 * dirtyFlags only records the full-rebind request from invalidateAll, and executeBindings just
 * clears it. setVariable recognises id 3 and rejects others, and onFieldChange never asks for a
 * rebind, since nothing is observed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.screens.FeedbackViewModel2;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.Toolbar;

public final class ToolbarScreenBinding extends PlainBinding {
    public static final SparseIntArray sViewsWithIds;
    // Bit 1: full rebind requested
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar maps to index 1 of the bindings array.
        sViewsWithIds.put(R.id.toolBar, 1);
    }

    public ToolbarScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root layout at 0 and the toolbar at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ToolbarScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        Toolbar toolbar = (Toolbar) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // Makes the binding retrievable from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The only bit this binding uses.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for id 3 and false for others; the value does not reach any view.
        if (3 == variableId) {
            FeedbackViewModel2 item = (FeedbackViewModel2) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so a field change never needs a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag lets hasPendingBindings return false after the pass.
            this.dirtyFlags = 0;
        }
    }
}
