/*
 * Wraps a layout of a toolbar and a tab strip whose binding writes nothing: executeBindings only
 * clears the dirty bits set by invalidateAll. The constructor maps the toolbar and tabs by view
 * id, clears the root layout's tag, registers the binding on the root and invalidates it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.Toolbar;
import com.google.android.material.tabs.TabLayout;

import app.fund.SummaryViewModel;

public final class TabToolbarBinding extends BaseBinding {

    /**
     * Maps the toolbar and tab layout ids to slots 1 and 2 of the three-slot bindings array.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        VIEW_ID_MAP.put(R.id.toolBar, 1);
        VIEW_ID_MAP.put(R.id.tabLayout, 2);
    }

    public TabToolbarBinding(DataBindingComponent component, View root) {
        this(component, root,
                ViewDataBinding.mapBindings(component, root, 3, null, VIEW_ID_MAP));
    }

    private TabToolbarBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        // The casts check the mapped views' types when the binding is built.
        TabLayout pagerTabs = (TabLayout) bindings[2];
        Toolbar toolBar = (Toolbar) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock makes hasPendingBindings report false after the first pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId, Object object, int fieldId
    ) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        var sync = false;
        // Only id 3 is accepted, and a value that is not a SummaryViewModel throws
        // ClassCastException.
        if (3 == variableId) {
            SummaryViewModel viewModel = (SummaryViewModel) value;
            sync = true;
        }
        return sync;
    }
}
