/*
 * Binds one selectable package row to a PackageOption. setViewModel, or setVariable with id 3,
 * stores the option, sets bit 0x1 and requests a rebind. invalidateAll sets 0x2, so the mask 0x3
 * in executeBindings reacts to either. executeBindings takes a copy of the flags and clears them
 * under the lock, then derives the price text, the selected state and the visibility of two views.
 * When the option's checked field is true, the checkbox is hidden and subtitleView shows the
 * title; otherwise the checkbox is shown and subtitleView is hidden.
 */
package app.ui.binding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appointments.PackageOption;
import app.common2.AppUtils;
import com.calralix.daran.b2c.R;

public final class CheckItemBinding extends TextCheckBinding {

    public static final SparseIntArray viewIdIndexes;

    public long dirtyFlags;

    static {
        // Index 4 is a divider that is mapped but never bound. Index 0 is the root, and indexes 1
        // to 3 are the three views handed to the base constructor.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.dividerView, 4);
    }

    public CheckItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdIndexes));
    }
    private CheckItemBinding(DataBindingComponent bindingComponent, View view,
            Object[] views) {
        super(bindingComponent, view, (TextView) views[3]
            , (CheckBox) views[2]
            , (TextView) views[1]
            );
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.checkBox.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        // Id 3 is the only variable this binding accepts. Any other id leaves the state unchanged
        // and returns false.
        if (3 == variableId) {
            setViewModel((PackageOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(PackageOption ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // The flag is set under the same lock that executeBindings uses to copy and clear the
            // flags, so a change made during a rebind is picked up by the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PackageOption viewModel = this.viewModel;
        String priceText = null;
        boolean isSelected = false;
        String title;
        boolean checkBoxVisible;
        boolean labelVisible;

        // Trace for a non-null option whose checked field is false: titleView gets the
        // currency-formatted packagePrice, the checkbox gets packageName as its text along with
        // the selected state and is visible, and subtitleView is hidden. With a null option, the
        // price and title stay null, isSelected stays false, the checkbox is visible and
        // subtitleView is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean isNegotiable = false;
            if (viewModel != null) {
                // negotiable packages show a fixed label instead of a price
                priceText = viewModel.checked ? "\u062a\u0648\u0627\u0641\u0642\u06cc" : AppUtils.formatCurrencyWithPersianSuffix(viewModel.packagePrice, true);
                title = viewModel.packageName;
                isSelected = viewModel.selected;
                isNegotiable = viewModel.checked;
            } else {
                title = null;
            }
            checkBoxVisible = !isNegotiable;
            labelVisible = isNegotiable;
        } else {
            // These values exist only so the variables are definitely assigned. The write block
            // below uses the same 0x3 mask, so these values are never pushed to views.
            title = null;
            checkBoxVisible = false;
            labelVisible = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, priceText);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, isSelected);
            // The checkbox's own text carries the package name, while titleView carries the price
            // text.
            TextViewBindingAdapter.setText(this.checkBox, title);
            BindingAdapters.setVisible(this.checkBox, checkBoxVisible);
            TextViewBindingAdapter.setText(this.subtitleView, title);
            BindingAdapters.setVisible(this.subtitleView, labelVisible);
        }
    }
}
