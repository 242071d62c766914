/*
 * Binds an onboarding layout that holds a ViewPager2 and a page indicator and passes both to
 * PagerIndicatorBinding. No data drives these views: dirtyFlags only records the full-rebind
 * request from invalidateAll, and executeBindings only clears it. Code that uses this binding
 * reaches the pager and indicator through the base class fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.plan.ListItem;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.PageIndicatorView;

public final class OnboardingPagerBinding extends PagerIndicatorBinding {
    public static final SparseIntArray sViewsWithIds;
    // Bit 1: full rebind requested
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        // The pager goes to index 1 and the indicator to index 2 of the mapped bindings array.
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.pageIndicatorView, 2);
    }

    public OnboardingPagerBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private OnboardingPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PageIndicatorView) bindings[2], (ViewPager2) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding on the root lets it be found from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is the only flag this binding sets, and no view reads it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Reports id 3 as accepted and any other id as unknown; the value itself drives no view
        // here.
        if (3 == variableId) {
            ListItem item = (ListItem) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered, so no field change can need a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all that is needed for hasPendingBindings to report false
            // afterwards.
            this.dirtyFlags = 0;
        }
    }
}
