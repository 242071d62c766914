/*
 * Binds a static layout that has no data variables. The constructor maps the views, hands the
 * image at index 1 to the base class as the logo and marks the root with this binding. Dirty flags
 * here only record that a rebind is pending, and executeBindings just clears them because no view
 * takes a bound value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;

public final class AboutBinding extends LogoBaseBinding {

    public static final SparseIntArray viewIdIndexes;

    public long dirtyFlags;

    static {
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root
        // NestedScrollView that the constructor casts, and slot 1 is the logo image.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.logoImageView, 1);
        viewIdIndexes.put(R.id.infoTextView, 2);
    }

    public AboutBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdIndexes));
    }
    private AboutBinding(DataBindingComponent bindingComponent, View view,
            Object[] views) {
        super(bindingComponent, view, (ImageView) views[1]
            );
        this.dirtyFlags = -1L;
        ((NestedScrollView) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the all-ones starting value with the single bit 0x1 and requests the first
        // rebind. After that rebind, hasPendingBindings returns false.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
    public final boolean setVariable(int variableId, Object variable) {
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
            this.dirtyFlags = 0;
        }
    }
}
