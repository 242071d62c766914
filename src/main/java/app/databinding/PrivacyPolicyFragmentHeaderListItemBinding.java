/*
 * Finds the single text view of the policy's header item and keeps it as a field. No variables or
 * observed fields exist, so every binding method does nothing and the code that uses this binding
 * sets the text itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;

/**
 * Binds privacy_policy_fragment_header_list_item: the opening text of the policy.
 */
public final class PrivacyPolicyFragmentHeaderListItemBinding extends ViewDataBinding {
    /**
     * The text view takes slot 1, so the mapped array has 2 entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textView, 1);
    }

    public final TextView textView;

    public PrivacyPolicyFragmentHeaderListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PrivacyPolicyFragmentHeaderListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        this.textView = (TextView) bindings[1];
        // Tagging the root lets the library return this binding for the same view later.
        root.setTag(R.id.dataBinding, this);
    }

    /**
     * Empty, because there is nothing to rebind.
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
