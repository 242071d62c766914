/*
 * Abstract base for the asset allocation screen binding. It holds a pie chart, progress view,
 * toolbar, menu view and the surrounding text views and containers, plus a PlanDetailViewModel
 * reference. Subclasses supply setViewModel and the binding logic, and the static inflate method
 * creates the binding from the asset_allocation_fragment layout with the default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.calralix.daran.b2c.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.plan.PlanDetailViewModel;
import com.calralix.daran.b2c.widget.MenuView;
import com.calralix.daran.core.widget.ProgressView;
import com.calralix.daran.core.widget.Toolbar;
import com.github.mikephil.charting.charts.PieChart;

@SuppressWarnings("unchecked")
public abstract class PortfolioChartBinding extends ViewDataBinding {

    /**
     * Not assigned here; setViewModel is abstract, so storing the model is left to subclasses.
     */
    public PlanDetailViewModel mViewModel;

    @NonNull
    public final LinearLayout sourceContainer;

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MenuView menuView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final Toolbar toolbar;

    public PortfolioChartBinding(Object _bindingComponent,
            View _root,
            LinearLayout sourceContainer,
            LinearLayout actionContainer,
            TextView titleText,
            MenuView menuView,
            TextView subtitleText,
            LinearLayout footerLayout,
            ConstraintLayout rootLayout,
            View divider,
            TextView valueText,
            TextView labelText,
            PieChart pieChart,
            ProgressView progressView,
            TextView primaryText,
            TextView secondaryText,
            Toolbar toolbar
        ) {
            // Reserves 8 observed local field slots for subclasses to register LiveData or
            // observables against.
            super(_bindingComponent, _root, 8);
            this.sourceContainer = sourceContainer;
            this.actionContainer = actionContainer;
            this.titleText = titleText;
            this.menuView = menuView;
            this.subtitleText = subtitleText;
            this.footerLayout = footerLayout;
            this.rootLayout = rootLayout;
            this.divider = divider;
            this.valueText = valueText;
            this.labelText = labelText;
            this.pieChart = pieChart;
            this.progressView = progressView;
            this.primaryText = primaryText;
            this.secondaryText = secondaryText;
            this.toolbar = toolbar;
    }

    /**
     * Subclasses implement this to store the view model and schedule the view updates.
     */
    public abstract void setViewModel(PlanDetailViewModel value);

        public static final int NONE;

    static {
        NONE = 0;
    }

    /** Inflates R.layout.asset_allocation_fragment and returns its binding. */
    @NonNull
    public static PortfolioChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The caller's root and attachToRoot control where the inflated view is placed.
        return ViewDataBinding.inflateInternal(inflater, R.layout.asset_allocation_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
