/*
 * Binding for a layout with no bound views or variables. mapBindings yields one slot, the root,
 * and the dirty flag only tracks whether the initial pass has run.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.calralix.daran.b2c.R;

/**
 * Binding of smart_investment_guide_fragment: a static page with no views bound.
 */
public final class SmartInvestmentGuideFragmentBinding extends PlainBinding2 {

    /**
     * Starts with every bit set; invalidateAll in the constructor makes it 1, and executeBindings
     * makes it 0.
     */
    public long mDirtyFlags = -1L;

    public SmartInvestmentGuideFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SmartInvestmentGuideFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((View) bindings[0]).setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts no variable: every id returns false and the value is dropped.
        return false;
    }
}
