/*
 * Maps a layout whose root FrameLayout holds an ExpandableDescriptionView, found by id, and hands
 * that view to ExpandableDescriptionBinding. It follows the dirty-flag cycle, but executeBindings
 * only clears the flags and writes nothing to the views. onFieldChange reports no change because
 * nothing is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.ExpandableDescriptionView;

import faq.FaqItem;

public final class QuestionBinding extends ExpandableDescriptionBinding  {

    /**
     * Bit 2 marks a full invalidation. The value -1 marks all bits until the constructor's
     * invalidateAll.
     */
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.questionView, 1);
    }

    public QuestionBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, viewIdIndex));
    }

    private QuestionBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 is filled from the id map and slot 0 is the root, which is why mapBindings sizes
        // the array at 2.
        super(component, view, (ExpandableDescriptionView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is what makes hasPendingBindings return false after a pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            FaqItem containerPresenter = (FaqItem) variable;
            return true;
        }
        return false;
    }
}
