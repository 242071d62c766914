/*
 * Binds a String to a single TextView that is the layout's root. setVariable stores the string
 * with bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the bits under the
 * lock and writes the text when either bit is set.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;

public final class TitleBinding2 extends TextBinding {

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x2.
     */
    public long dirtyFlags = -1;

    public TitleBinding2(DataBindingComponent component, View root) {
        // The one-slot bindings array holds only the root view, which is the title.
        this(component, root,
                ViewDataBinding.mapBindings(component, root, 1, null, null));
    }

    private TitleBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (TextView) bindings[0]);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String viewModelRef = null;

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Example: setVariable(3, "Hi") leaves flags 0x1, and 0x1 & 0x3 is non-zero, so the title
        // shows Hi; a null value writes null.
        viewModelRef = (String) this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelRef);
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
        if (3 == variableId) {
            // A value that is not a String throws ClassCastException before any flag is set.
            mViewModel = (String) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
            return true;
        }
        return false;
    }
}
