/*
 * Binds a three-text row with a divider. On each pass it clears the title, subtitle and accessory
 * texts, sets the accessory's colour and removes its compound drawables. setVariable stores the
 * data object with bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the bits
 * under the lock and runs when either bit is set.
 */
package app.ui.binding;

import androidx.core.content.ContextCompat;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;


public final class DividerBinding extends TextPairBinding2 {

    /**
     * Maps the divider's view id to slot 4 so mapBindings places it there.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x2.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_ID_MAP.put(R.id.dividerView, 4);
    }

    public DividerBinding(DataBindingComponent component, View root) {
        this(component, root,
                ViewDataBinding.mapBindings(component, root, 5, null, VIEW_ID_MAP));
    }

    private DividerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        // The cast checks the divider's type when the binding is built.
        View dividerView = (View) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) this.accessoryView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The stored data is not read here, so setting it produces the same fixed output as a full
        // invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText((TextView) this.accessoryView, null);
            TextViewBindingAdapter.setText(this.subtitleText, null);
            TextViewBindingAdapter.setText(this.titleText, null);
            TextView accessory = (TextView) this.accessoryView;
            // The accessory text takes the secondary text colour.
            accessory.setTextColor(ContextCompat.getColor(accessory.getContext(), R.color.textSecondary));
            ((TextView) this.accessoryView).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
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
            // Any object is accepted for id 3; other ids return false.
            data = value;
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
