/*
 * Binds one fund transaction row from a TransactionItem that is read directly, with no LiveData
 * observed. The primary and secondary label/value pairs fill two KeyValueViews. Up to four detail
 * pairs fill four more rows, and each row is visible only when the details list is long enough.
 * The delete icon follows the order's canBeDeleted, and the info icon follows hasDetails. Any
 * change, whether setting the item or invalidateAll, rewrites every view in one pass.
 */
package app.ui.binding;

import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.fund.TransactionItem;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.FundOrder;
import com.calralix.daran.core.widget.KeyValueView;

public final class FundOrderSummaryBinding extends FundOrderDetailBinding  {

    /**
     * Bits: 0x1 item replaced, 0x2 full refresh; -1 marks all dirty until the constructor narrows
     * it to 0x2.
     */
    public long mDirtyFlags = -1;

    /**
     * The four detail rows are held only by this class, taken from binding indexes 4 to 7.
     */
    @NonNull
    public final KeyValueView itemKeyValue1;

    @NonNull
    public final KeyValueView itemKeyValue2;

    @NonNull
    public final KeyValueView itemKeyValue3;

    @NonNull
    public final KeyValueView itemKeyValue4;

    @NonNull
    public static final SparseIntArray viewIdMap;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Atomic take-and-clear, so an item set during the write phase triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDetailKeyAt3 = null;
        boolean viewModelDetailsSize4 = false;
        java.lang.String viewModelSecondaryValue = null;
        java.lang.String viewModelPrimaryKey = null;
        boolean viewModelCanBeDeleted = false;
        FundOrder viewModelOrder = null;
        java.lang.String viewModelPrimaryValue = null;
        boolean viewModelDetailsSize2 = false;
        TransactionItem.KeyValue viewModelPrimary = null;
        int viewModelDetailsSize = 0;
        java.lang.String viewModelDetailValueAt3 = null;
        java.lang.String viewModelSecondaryKey = null;
        boolean viewModelDetailsSize1 = false;
        java.lang.String viewModelDetailValueAt1 = null;
        java.lang.String viewModelDetailKeyAt1 = null;
        java.lang.String viewModelDetailKeyAt0 = null;
        java.lang.String viewModelDetailKeyAt2 = null;
        boolean viewModelDetailsSize3 = false;
        TransactionItem.KeyValue viewModelSecondary = null;
        boolean viewModelHasDetails = false;
        java.lang.String viewModelDetailValueAt0 = null;
        java.lang.String viewModelDetailValueAt2 = null;
        TransactionItem viewModel = mViewModel;

        // Both bits share one mask, because no part of the item is tracked separately.
        if ((dirtyFlags & 0x3L) != 0) {



                // Every read happens only for a non-null item. Otherwise all strings stay null,
                // every flag false and the size 0, which hides both icons and all four detail
                // rows.
                if (viewModel != null) {
                    // read viewModel.hasDetails()
                    viewModelHasDetails = viewModel.hasDetails();
                    // read viewModel.secondary
                    viewModelSecondary = viewModel.secondary;
                    // read viewModel.primary
                    viewModelPrimary = viewModel.primary;
                    // read viewModel.detailAt(3, 0)
                    viewModelDetailKeyAt3 = viewModel.detailAt(3, 0);
                    // read viewModel.detailAt(0, 1)
                    viewModelDetailValueAt0 = viewModel.detailAt(0, 1);
                    // read viewModel.details.size()
                    viewModelDetailsSize = viewModel.details.size();
                    // read viewModel.detailAt(3, 1)
                    viewModelDetailValueAt3 = viewModel.detailAt(3, 1);
                    // read viewModel.detailAt(1, 1)
                    viewModelDetailValueAt1 = viewModel.detailAt(1, 1);
                    // read viewModel.detailAt(2, 1)
                    viewModelDetailValueAt2 = viewModel.detailAt(2, 1);
                    // read viewModel.detailAt(0, 0)
                    viewModelDetailKeyAt0 = viewModel.detailAt(0, 0);
                    // read viewModel.detailAt(2, 0)
                    viewModelDetailKeyAt2 = viewModel.detailAt(2, 0);
                    // read viewModel.detailAt(1, 0)
                    viewModelDetailKeyAt1 = viewModel.detailAt(1, 0);
                    // read viewModel.order
                    viewModelOrder = viewModel.order;


                    // The delete icon needs both a non-null order and a true canBeDeleted.
                    if (viewModelOrder != null) {
                        // read viewModel.order.canBeDeleted()
                        viewModelCanBeDeleted = viewModelOrder.canBeDeleted();
                    }
                }


                // A missing secondary or primary pair leaves its label and value null, so the
                // matching KeyValueView gets null text.
                if (viewModelSecondary != null) {
                    // read viewModel.secondary.label
                    viewModelSecondaryKey = viewModelSecondary.label;
                    // read viewModel.secondary.value
                    viewModelSecondaryValue = viewModelSecondary.value;
                }


                if (viewModelPrimary != null) {
                    // read viewModel.primary.label
                    viewModelPrimaryKey = viewModelPrimary.label;
                    // read viewModel.primary.value
                    viewModelPrimaryValue = viewModelPrimary.value;
                }


                // read viewModel.details.size() >= 1..4
                viewModelDetailsSize1 = viewModelDetailsSize >= 1;
                // Each threshold gates one row. With size 2, rows 1 and 2 are visible and rows 3
                // and 4 are hidden, though their texts are still set from detailAt(2, …) and
                // detailAt(3, …).
                viewModelDetailsSize2 = viewModelDetailsSize >= 2;
                viewModelDetailsSize3 = viewModelDetailsSize >= 3;
                viewModelDetailsSize4 = viewModelDetailsSize >= 4;
        }
        // Any dirty bit rewrites every view, because nothing finer is tracked.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setVisible(this.deleteIcon, viewModelCanBeDeleted);
            BindingAdapters.setVisible(this.infoIcon, viewModelHasDetails);
            this.primaryKeyValue.setKeyText(viewModelPrimaryKey);
            this.primaryKeyValue.setValueText(viewModelPrimaryValue);
            this.secondaryKeyValue.setKeyText(viewModelSecondaryKey);
            this.secondaryKeyValue.setValueText(viewModelSecondaryValue);
            // detailAt's second argument picks the part: 0 feeds setKeyText and 1 feeds
            // setValueText, and indexes 0 to 3 map to rows 1 to 4.
            this.itemKeyValue1.setKeyText(viewModelDetailKeyAt0);
            this.itemKeyValue1.setValueText(viewModelDetailValueAt0);
            BindingAdapters.setVisible(this.itemKeyValue1, viewModelDetailsSize1);
            this.itemKeyValue2.setKeyText(viewModelDetailKeyAt1);
            this.itemKeyValue2.setValueText(viewModelDetailValueAt1);
            BindingAdapters.setVisible(this.itemKeyValue2, viewModelDetailsSize2);
            this.itemKeyValue3.setKeyText(viewModelDetailKeyAt2);
            this.itemKeyValue3.setValueText(viewModelDetailValueAt2);
            BindingAdapters.setVisible(this.itemKeyValue3, viewModelDetailsSize3);
            this.itemKeyValue4.setKeyText(viewModelDetailKeyAt3);
            this.itemKeyValue4.setValueText(viewModelDetailValueAt3);
            BindingAdapters.setVisible(this.itemKeyValue4, viewModelDetailsSize4);
        }
    }

    public FundOrderSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 root, 1 and 2 primary and secondary, 3 delete icon, 4 to 7 detail rows, 8
        // info icon, and 9 and 10 the two layouts found through viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }
    private FundOrderSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order differs from the superclass parameter order; for example the info icon
        // comes from index 8 and the first layout from index 9.
        super(bindingComponent, root, (ImageView) bindings[3], (ImageView) bindings[8], (LinearLayout) bindings[9],
            (LinearLayout) bindings[10], (KeyValueView) bindings[1], (KeyValueView) bindings[2]
            );
        this.deleteIcon.setTag(null);
        this.infoIcon.setTag(null);
        this.primaryKeyValue.setTag(null);
        this.secondaryKeyValue.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.itemKeyValue1 = (KeyValueView) bindings[4];
        this.itemKeyValue1.setTag(null);
        this.itemKeyValue2 = (KeyValueView) bindings[5];
        this.itemKeyValue2.setTag(null);
        this.itemKeyValue3 = (KeyValueView) bindings[6];
        this.itemKeyValue3.setTag(null);
        this.itemKeyValue4 = (KeyValueView) bindings[7];
        this.itemKeyValue4.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after all four row fields are assigned, so the first pass can write them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, so the first pass binds the whole row.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every callback is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            // Only variable id 3 is handled. The item is stored straight into the field, bit 0x1
            // is set, listeners are notified and a rebind is requested; other ids return false.
            this.mViewModel = (TransactionItem) variable;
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

    static {
        // Lets mapBindings locate the two layouts by id at indexes 9 and 10.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout1, 9);
        viewIdMap.put(R.id.layout2, 10);
    }
}
