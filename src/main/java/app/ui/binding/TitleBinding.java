/*
 * Binds the title of a ListItem to a single text view. setVariable stores the item in mViewModel
 * and raises bit 0x1, invalidateAll raises 0x2, and executeBindings copies the title whenever
 * either bit is set. Both bits live in one field guarded by a lock on this object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.plan.ListItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calralix.daran.b2c.R;

public final class TitleBinding extends TextBinding  {

    public TitleBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the title text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        // With the binding tags cleared, tagging the root with this object lets the binding be
        // recovered from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted. Any other id returns false, and a value of another type fails the
        // cast to ListItem.
        if (3 == variableId) {
            mViewModel = (ListItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset inside the lock so a setVariable racing with this pass leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelRefTitle = null;
        ListItem viewModelRef = (ListItem) mViewModel;

        // With no item set, the title stays null and null is what titleView receives. The title is
        // held as a CharSequence, so it reaches the view without conversion to String.
        if (((dirtyFlags & 0x3L) != 0)) {

                if (viewModelRef != null) {
                    // read viewModelRef.title
                    viewModelRefTitle = viewModelRef.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelRefTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
