/*
 * Fills a funds list row from a StepInfo. The first text shows the absolute count with an up or
 * down arrow, and the second shows the numbered label. setVariable stores the data and sets dirty
 * bit 1, and invalidateAll sets bit 2. executeBindings snapshots and clears the flags under the
 * lock, then rewrites both texts and the arrow when either bit is set.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.plan.StepInfo;
import com.calralix.daran.b2c.R;

public final class FundsFragmentListItemBinding extends FundsListItemBinding {

    public long mDirtyFlags = -1L;

    public FundsFragmentListItemBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 3, null, null));

    }

    private FundsFragmentListItemBinding(DataBindingComponent bindingComponent,
                                         View root, Object[] bindings) {
        // Slot 2 becomes firstText and slot 1 becomes secondText. Slot 0 is the root layout.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);

        this.firstText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.secondText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        int drawableRes = 0;

        String labelText = null;
        String countText = null;

        StepInfo info = this.viewData;
        long infoDirty = dirtyFlags & 3L;
        if ((infoDirty != 0L) && (info != null)) {

            int count = info.count;

            // Zero shows "-". Otherwise the sign is dropped, so -3 shows "3" and the arrow carries
            // the direction.
            countText = (count == 0) ? "-" : String.valueOf(Math.abs(count));
            // For index 2 and label "Rent" this gives "2. Rent".
            labelText = info.index + ". " + info.label;
            // A count of 0 gives no drawable, -3 picks the red down arrow, and 5 picks the green
            // up arrow.
            drawableRes = count == 0 ? 0 : count < 0 ? R.drawable.ic_arrow_down_red : R.drawable.ic_arrow_up_green;
        }
        // When info is null both texts are set to null and drawableRes stays 0.
        if (infoDirty != 0L) {
            TextViewBindingAdapter.setText(this.firstText, countText);
            // Only the end position takes a drawable. Passing 0 there clears any arrow set by an
            // earlier binding.
            this.firstText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRes, 0);
            TextViewBindingAdapter.setText(this.secondText, labelText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (3 == variableId) {
            this.viewData = (StepInfo) value;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
            return true;
        }
        return false;
    }
}
