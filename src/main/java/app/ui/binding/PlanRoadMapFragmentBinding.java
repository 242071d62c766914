/*
 * Concrete binding for the road map layout. The constructor maps the inflated tree into two slots
 * and hands the action button to the base class. It then schedules a first binding pass, which has
 * nothing to set and only clears the dirty flag. All flag reads and writes happen inside
 * synchronized blocks on this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.MainActionButton;

/**
 * Binding of plan_road_map_fragment: the root and its action button, with no expressions.
 */
public final class PlanRoadMapFragmentBinding extends ActionButtonBinding4 {

    /**
     * Maps the action button's id to slot 1 of the bindings array; slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.actionButton, 1);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll sets it to 1, and executeBindings
     * clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public PlanRoadMapFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private PlanRoadMapFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MainActionButton) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void performAction() {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Claims id 3 without storing the value and returns false for every other id.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable 3 is the screen's view model, which the layout does not read.
        return 3 == variableId;
    }
}
