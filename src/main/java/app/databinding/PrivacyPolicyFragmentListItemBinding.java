/*
 * Finds the title and text views of one policy list item and keeps them as fields. With no
 * variables or observed fields, every binding method is a no-op, so the caller fills both views
 * directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;

/**
 * Binds privacy_policy_fragment_list_item: one rule, its title and text.
 */
public final class PrivacyPolicyFragmentListItemBinding extends ViewDataBinding {
    /**
     * The title takes slot 1 and the text slot 2, so the mapped array has 3 entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.textView, 2);
    }

    public final TextView titleView;
    public final TextView textView;

    public PrivacyPolicyFragmentListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PrivacyPolicyFragmentListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        this.titleView = (TextView) bindings[1];
        this.textView = (TextView) bindings[2];
        // Tagging the root lets the library return this binding for that view.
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
