/*
 * Binds a chapters screen layout that has a single linear root and no bound values, so the binding
 * only tracks whether a rebind is pending. The constructor clears the root's tag, registers this
 * binding on the root view and calls invalidateAll to queue the first pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.chapter.ChaptersViewModel;
import com.calralix.daran.b2c.R;

/**
 * This binding has no expressions, so executeBindings() only clears the dirty flags.
 */
public final class ChaptersFragmentBinding extends ActionBinding2 {

    /**
     * Starts with every bit set. invalidateAll replaces it with 2 during construction.
     */
    public long mDirtyFlags = -1L;

    public ChaptersFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ChaptersFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public final void executeBindings() {
        // Clearing the flags under the lock makes hasPendingBindings return false once this pass
        // has run.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }


    @Override
    public final void performAction() {
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // For id 3 the value is cast, which throws ClassCastException for a non-ChaptersViewModel,
        // and true is returned. Any other id returns false.
        if (3 == variableId) {
            ChaptersViewModel viewModel = (ChaptersViewModel) value;
            return true;
        }
        return false;
    }
}
