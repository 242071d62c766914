/*
 * Binds a layout that holds only a root LinearLayout and a toolbar, with no bound expressions or
 * observed fields. executeBindings just clears the flags and onFieldChange always returns false,
 * so in this class only the constructor and invalidateAll schedule a pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.screens.AppointmentsViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.Toolbar;

public final class ToolbarBindingImpl extends SimpleBindingBase {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // The toolbar is found by id and lands in slot 1; slot 0 is the tagged root.
        VIEWS_WITH_IDS.put(R.id.toolBar, 1);
    }

    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root);
        Toolbar toolBar = (Toolbar) bindings[1];

        ((LinearLayout) bindings[0]).setTag(null);

        // Stores this binding on the root view for later lookup, then marks it dirty for a first
        // pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit, 2, marks the binding dirty until executeBindings clears it, so
            // hasPendingBindings is true only between an invalidation and the next pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            AppointmentsViewModel viewModel = (AppointmentsViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setNoArgs() {}

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only resets the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
