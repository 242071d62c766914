/*
 * Holds two text views inside a scroll view and binds nothing: no variable is read, and
 * executeBindings only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;

public final class InfoScrollBinding extends TextPairBinding {

    public static final SparseIntArray VIEW_IDS
            = new SparseIntArray();

    static {
      // Both text views are located by id, the title into slot 1 and the info text into slot 2;
      // the NestedScrollView root takes slot 0.
      VIEW_IDS.put(R.id.titleTextView, 1);
      VIEW_IDS.put(R.id.infoTextView, 2);
    }

    public InfoScrollBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }
    private InfoScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the info text view, fills titleView, and slot 1, the title text view, fills
        // subtitleView.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // With no variables the only flag is 0x1, the full-rebind flag, which
                // executeBindings drops without touching any view.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
