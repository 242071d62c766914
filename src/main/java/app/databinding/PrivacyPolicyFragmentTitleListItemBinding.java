/*
 * Finds the title and description views of a category item in the policy list and keeps them as
 * fields. With no variables or observed fields, every binding method is a no-op, so the caller
 * sets both texts itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;

/**
 * Binds privacy_policy_fragment_title_list_item: a category title and its description.
 */
public final class PrivacyPolicyFragmentTitleListItemBinding extends ViewDataBinding {
    /**
     * The title takes slot 1 and the description slot 2, so mapBindings is asked for an array of
     * 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.descriptionView, 2);
    }

    public final TextView titleView;
    public final TextView descriptionView;

    public PrivacyPolicyFragmentTitleListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PrivacyPolicyFragmentTitleListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        this.titleView = (TextView) bindings[1];
        this.descriptionView = (TextView) bindings[2];
        // Tagging the root lets the library return this binding for that view later.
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
