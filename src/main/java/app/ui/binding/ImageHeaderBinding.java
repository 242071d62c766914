/*
 * Binds a SubjectItem's text into a single label inside a constraint layout. setVariable stores
 * the item and raises bit 0x1, invalidateAll raises 0x2, and executeBindings writes the label
 * whenever either bit is set. The image and guideline are located by id, and no value is bound to
 * them. The dirty bits are shared state guarded by a lock on this object.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chapter.SubjectItem;

import com.calralix.daran.b2c.R;

public final class ImageHeaderBinding extends SingleTextBinding  {

    /**
     * Views with no bound expression are found by id. Here the image and guideline fill slots 2
     * and 3 of the four-slot bindings array, and slot 1 holds the label.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.imageView, 2);
        VIEW_IDS.put(R.id.guideline, 3);
    }

    public ImageHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private ImageHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        Guideline guideline = (Guideline) bindings[3];
        ImageView imageView = (ImageView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelView.setTag(null);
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
        // Id 3 is the only variable this layout accepts. Other ids return false, and a value of
        // another type fails the cast to SubjectItem.
        if (3 == variableId) {
            this.labelState = (SubjectItem) variable;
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
        // Taking and clearing the flags under the lock keeps a concurrent setVariable from being
        // lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labelStateText = null;
        SubjectItem labelState = this.labelState;

        if (((dirtyFlags & 0x3L) != 0)) {

                // With no item set, the text stays null and null is what labelView receives, so
                // the label does not keep a previous item's text.
                if (labelState != null) {
                    // read labelState.text
                    labelStateText = labelState.text;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, labelStateText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
