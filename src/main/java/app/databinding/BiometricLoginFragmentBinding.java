/*
 * Finds the authenticate and cancel buttons in the inflated layout and keeps them as fields. There
 * are no variables and no observed fields, so invalidateAll only schedules a rebind that has
 * nothing to do.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;

/**
 * Binding for biometric_login_fragment: biometric sign-in; the layout binds no variables.
 */
public final class BiometricLoginFragmentBinding extends ViewDataBinding {
    /**
     * The two buttons take slots 1 and 2, so mapBindings is asked for an array of 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.authenticateButton, 1);
        sViewsWithIds.put(R.id.cancelButton, 2);
    }

    public final Button authenticateButton;
    public final Button cancelButton;

    public BiometricLoginFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BiometricLoginFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        this.authenticateButton = (Button) bindings[1];
        this.cancelButton = (Button) bindings[2];
        // Tagging the root lets later lookups on the same view return this binding.
        root.setTag(R.id.dataBinding, this);
    }

    /**
     * Requests a rebind, although executeBindings is empty.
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
     * Returns false for every id, because no variable exists.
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
