/*
 * Wires a container layout with a toolbar, tabs, a fragment frame and an action button into
 * FragmentContainerBinding. All views are found by id through the table below, and only the root
 * carries a tag. Nothing is bound from data: setVariable accepts an action item without keeping
 * it, executeBindings only clears the dirty flags, and refresh does nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.actions.ActionItemData;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.MainActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ToolbarContainerBinding extends FragmentContainerBinding  {
    /**
     * Slots 1 to 4 come from ids. Slot 1, the toolbar, is located but not passed to the parent,
     * which takes only the tab layout, the frame and the button.
     */
    public static final SparseIntArray VIEW_INDICES;
    public long dirtyFlags = -1;
    static {
        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(R.id.actionButton, 4);
        VIEW_INDICES.put(R.id.fragmentContainer, 3);
        VIEW_INDICES.put(R.id.tabLayout, 2);
        VIEW_INDICES.put(R.id.toolBar, 1);
    }

    public ToolbarContainerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, VIEW_INDICES));
    }

    private ToolbarContainerBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        super(
                bindingComponent,
                view,
                (MainActionButton) objs[4],
                (FrameLayout) objs[3],
                (TabLayout) objs[2]
        );

        ConstraintLayout bindingRoot = (ConstraintLayout) objs[0];
        bindingRoot.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation. The rebind it schedules runs executeBindings,
            // which only resets the flags.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            // accepted but not bound to any view
            ActionItemData data = (ActionItemData) variable;
            return true;
        } else return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void refresh() {}
}
