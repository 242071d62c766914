/*
 * Styles and clears a summary row. The label and sub-value views get the secondary text colour and
 * the value view gets the primary one; all three texts are emptied, and the separator and spacer
 * are hidden. setVariable accepts only id 3 and, like invalidateAll, just flags a rebind.
 * executeBindings reads and clears the flags under the lock and applies the same fixed state on
 * every pass.
 */
package app.ui.binding;

import adapters.BindingAdapters;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.plan.SummaryModel;
import com.calralix.daran.b2c.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RowBinding extends SpaceRowBinding {
    public long dirtyFlags;
    /**
     * Kept in this class rather than in the superclass; it comes from slot 5 of the mapped array.
     */
    public final View separatorView;

    public RowBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots, all filled from tagged views, with no id-only map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null));
    }

    private RowBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (TextView) views[3], (Space) views[1], (TextView) views[2], (TextView) views[4]);
        this.dirtyFlags = -1;
        this.labelView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.separatorView = (View) views[5];
        this.separatorView.setTag(null);
        this.spacer.setTag(null);
        this.valueView.setTag(null);
        this.subValueView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId,
                                       Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId,
                                     Object obj) {
        if (3 != variableId) {
            return false;
        }
        // The value must be a SummaryModel or null, or the cast throws; the views written in
        // executeBindings do not depend on it.
        SummaryModel summaryModel = (SummaryModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        int subValueColor;
        int labelColor;
        int valueColor;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long changed = dirty & 3;
        if (changed != 0) {
            if (changed != 0) {
                dirty |= 84;
            }
            // The label and sub-value use the secondary text colour, the value the primary one.
            labelColor = ViewDataBinding.getColorFromResource(this.labelView, R.color.textSecondary);
            valueColor = ViewDataBinding.getColorFromResource(this.valueView, R.color.textPrimary);
            subValueColor = ViewDataBinding.getColorFromResource(this.subValueView, R.color.textSecondary);
        } else {
            subValueColor = 0;
            labelColor = 0;
            valueColor = 0;
        }
        // Both bits lead to the same writes, so a full invalidate and a setVariable call give
        // identical results.
        if ((dirty & 3) != 0) {
            this.labelView.setTextColor(labelColor);
            TextViewBindingAdapter.setText(this.labelView, null);
            BindingAdapters.setVisible(this.separatorView, false);
            BindingAdapters.setVisible(this.spacer, false);
            this.subValueView.setTextColor(subValueColor);
            TextViewBindingAdapter.setText(this.subValueView, null);
            this.valueView.setTextColor(valueColor);
            TextViewBindingAdapter.setText(this.valueView, null);
        }
    }
}
