/*
 * Finds the activate and later buttons in the inflated layout and keeps them as fields. There are
 * no variables and no observed fields, so invalidateAll only schedules a rebind whose
 * executeBindings does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;

/**
 * Binding for biometric_activation_fragment: the offer to turn on biometric sign-in; the layout binds no variables.
 */
public final class BiometricActivationFragmentBinding extends ViewDataBinding {
    /**
     * The two buttons take slots 1 and 2, so mapBindings is asked for an array of 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.activateButton, 1);
        sViewsWithIds.put(R.id.laterButton, 2);
    }

    public final Button activateButton;
    public final Button laterButton;

    public BiometricActivationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BiometricActivationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        this.activateButton = (Button) bindings[1];
        this.laterButton = (Button) bindings[2];
        // Tagging the root lets later lookups on the same view return this binding.
        root.setTag(R.id.dataBinding, this);
    }

    /**
     * Schedules a rebind even though executeBindings is empty, unlike the bindings whose
     * invalidateAll does nothing.
     */
    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Returns false for every id, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
