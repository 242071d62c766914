/*
 * Maps the toolbar, tab layout and view pager of a tab layout but binds no data: the dirty flags
 * only record that a full rebind was requested, and executeBindings just clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import app.fund.ReportsViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.Toolbar;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TabPagerBinding2 extends TabPagerBinding {

    // Slots 1 to 3 are found by layout id and slot 0 holds the root; the constructor passes slots
    // 2 and 3 up to the superclass.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolBar, 1);
        VIEW_IDS.put(R.id.tabLayout, 2);
        VIEW_IDS.put(R.id.viewPager, 3);
    }

    public long dirtyFlags = -1L;

    public TabPagerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, VIEW_IDS));
    }

    private TabPagerBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view
                , (TabLayout) bindings[2]
                , (ViewPager2) bindings[3]
        );
        Toolbar toolBar = (Toolbar) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void updateContent() {
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind; any nonzero value keeps hasPendingBindings true until
            // executeBindings clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // nothing is bound; only the pending flags are cleared
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object viewModel_variable) {
        boolean variableSet = true;
        // Id 3 returns true after a cast to ReportsViewModel, which throws ClassCastException for
        // any other non-null type; every other id returns false.
        if (3 == variableId) {
            ReportsViewModel viewModel = (ReportsViewModel) viewModel_variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
