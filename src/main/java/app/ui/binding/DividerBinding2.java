/*
 * Binds a divider row whose views get constant values rather than values from data.
 * executeBindings writes them whenever bit 1 (an item passed to setVariable) or bit 2
 * (invalidateAll) is dirty. No LiveData is registered, so onFieldChange never schedules a pass.
 */
package app.ui.binding;

import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;

/**
 * Binds the divider row. Both texts are always cleared and the accessory image is always hidden;
 * the bound item is stored but never read.
 */
public final class DividerBinding2 extends TextPairBinding2 {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        // dividerView is found by id into slot 4. The constructor uses slots 0 to 3, which
        // mapBindings finds by binding tag.
        VIEW_INDEXES.put(R.id.dividerView, 4);
    }

    public long pendingFlags = -1L;

    public DividerBinding2(DataBindingComponent bindingComponent, View view) {
        // Five slots: 0 root layout, 1 subtitle text, 2 title text, 3 accessory image, 4 divider.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_INDEXES));
    }

    private DividerBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (TextView) objArr[2], (ImageView) objArr[3], (TextView) objArr[1]);
        this.titleText.setTag(null);
        ((ImageView) this.accessoryView).setTag(null);
        this.subtitleText.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // 3 = 1|2. The same constant values are written on every pass that has either bit set.
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, null);
            BindingAdapters.bindVisibility((ImageView) this.accessoryView, false);
            TextViewBindingAdapter.setText(this.subtitleText, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 is enough, because 2 is covered by mask 3.
            this.pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (3 != i) {
            return false;
        }
        // The object is stored without a cast, so any object is accepted for variable id 3.
        this.data = obj;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
        return true;
    }
}
