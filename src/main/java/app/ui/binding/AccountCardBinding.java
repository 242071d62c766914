/*
 * Binds a list item to an account card: it shows or hides a pie chart, an amount, a status icon
 * and a description, and sets the title text. setVariable stores the item and sets bit 0, and
 * invalidateAll sets bit 1; both schedule a rebind. executeBindings later reads and clears the
 * flags under the object lock and pushes values to the views. No observable fields are watched, so
 * changes inside an already bound item appear only after setVariable or invalidateAll is called
 * again.
 */
package app.ui.binding;

import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common2.AppUtils;
import app.plan.ListItem;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.Property;
import com.github.mikephil.charting.charts.PieChart;

public final class AccountCardBinding extends PortfolioChartBinding2 {
    /**
     * Maps layout ids to slots in the array built by mapBindings. These four views have ids but no
     * binding tag, while slots 0 to 5 are filled from tagged views.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.backLayout, 6);
        VIEWS_WITH_IDS.put(R.id.optionTitleTextView, 7);
        VIEWS_WITH_IDS.put(R.id.accountCard, 8);
        VIEWS_WITH_IDS.put(R.id.indicatorView, 9);
    }

    public AccountCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, VIEWS_WITH_IDS));
    }

    private AccountCardBinding(DataBindingComponent bindingComponent,
                               View view, Object[] views) {
        super(bindingComponent, view, (CardView) views[8], (ConstraintLayout) views[6], (PieChart) views[2], (View) views[9], (TextView) views[7], (TextView) views[1], (ImageView) views[5], (TextView) views[4], (TextView) views[3]);
        // All bits are set until invalidateAll below narrows the value to bit 1, so the binding
        // reports pending work from construction on.
        this.dirtyFlags = -1;
        // Clears the binding tags that mapBindings used to locate each bound view.
        this.pieChart.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.totalView.setTag(null);
        this.iconView.setTag(null);
        this.changeView.setTag(null);
        this.percentView.setTag(null);
        // Storing the binding on the root view under R.id.dataBinding lets the data binding
        // library find it again from that view.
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
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId,
                                     Object obj) {
        if (3 != variableId) {
            return false;
        }
        // The cast throws ClassCastException for any object that is not a ListItem. Null is
        // accepted and binds as an empty item.
        this.viewModel = (ListItem) obj;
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
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Taking and clearing the flags in one locked step means that a change arriving while
            // views are updated sets fresh bits and triggers another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        ListItem listItem = this.viewModel;
        boolean showChart = false;
        boolean showAmount = false;
        boolean showStatus = false;
        boolean showDescription = false;
        CharSequence amountText = null;
        CharSequence description = null;
        CharSequence title = null;
        if ((dirty & 3) != 0) {
            if (listItem != null) {
                title = listItem.title;
                // Example: a registered item with an amount and no target gives anyState true and
                // showChart false, so the amount and icon show while the chart and description
                // hide. A target alone shows the chart and the icon.
                boolean anyState = listItem.hasTarget() || listItem.isRegistered() || listItem.hasAmount();
                showChart = listItem.hasTarget() || (listItem.isRegistered() && !listItem.hasAmount());
                showAmount = listItem.hasAmount();
                description = listItem.description;
                Property property = listItem.property;
                // A missing property yields an empty string, so the amount view is cleared rather
                // than left with old text.
                amountText = property == null ? "" : AppUtils.formatCurrencyWithPersianSuffix(property.amount, true);
                showStatus = anyState;
            }
            // the description is shown only when no other state applies
            showDescription = !showStatus;
        }
        // Every view is rewritten whenever bit 0 or bit 1 is set, even if only one value changed.
        if ((dirty & 3) != 0) {
            BindingAdapters.setVisible(this.pieChart, showChart);
            TextViewBindingAdapter.setText(this.totalView, amountText);
            BindingAdapters.setVisible(this.totalView, showAmount);
            BindingAdapters.setVisible(this.iconView, showStatus);
            TextViewBindingAdapter.setText(this.changeView, description);
            BindingAdapters.setVisible(this.changeView, showDescription);
            TextViewBindingAdapter.setText(this.percentView, title);
        }
    }
}
