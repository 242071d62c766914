/*
 * Binds a layout that has a LinearLayout root and a Toolbar at index 1. It accepts a
 * SurveyViewModel as variable id 3 but binds nothing from it. Dirty flags only mark a pending
 * rebind: invalidateAll sets 0x2 and executeBindings just clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.screens.SurveyViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.Toolbar;

public final class ToolbarLayoutBinding extends ToolbarBaseBinding {

    public static final SparseIntArray viewIdIndexes;

    public long dirtyFlags;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.toolBar, 1);
    }

    public ToolbarLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // Two views are mapped: the root at index 0 and the toolbar at index 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIdIndexes));
    }
    private ToolbarLayoutBinding(DataBindingComponent bindingComponent, View view,
            Object[] views) {
        super(bindingComponent, view, (Toolbar) views[1]
            );
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            // the layout binds nothing from this variable
            SurveyViewModel viewModel = (SurveyViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work done here, and it makes hasPendingBindings
            // return false after each pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void updateView() {
    }
}
