/*
 * Finds the toolbar in privacy_policy_fragment while mapping but keeps it in no field. There are
 * no variables, so every binding method is a no-op and the binding only tags the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;

/**
 * Binds privacy_policy_fragment: the toolbar that holds the policy list. Nothing is bound by
 * expression.
 */
public final class PrivacyPolicyFragmentBinding extends ViewDataBinding {
    /**
     * The toolbar takes slot 1, so mapBindings is asked for an array of 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolBar, 1);
    }


    public PrivacyPolicyFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PrivacyPolicyFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        // Tags the root with this binding so later lookups from the view return it.
        root.setTag(R.id.dataBinding, this);
    }

    /**
     * Empty, because nothing is bound by expression.
     */
    @Override
    public final void invalidateAll() {
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
    }
}
