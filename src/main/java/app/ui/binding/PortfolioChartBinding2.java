/*
 * Base binding for a card list item that shows a pie chart, a divider, an icon and title, total,
 * percent and change texts, and that carries a ListItem viewModel field. A subclass passes the
 * views through the constructor, and they are kept in final fields. inflate builds the layout
 * through ViewDataBinding and returns the binding the library creates for it, typed as this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.calralix.daran.b2c.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.plan.ListItem;
import com.github.mikephil.charting.charts.PieChart;

public abstract class PortfolioChartBinding2 extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    public final CardView cardView;
    public final ConstraintLayout rootLayout;
    public final PieChart pieChart;
    public final View dividerView;
    public final TextView titleView;
    public final TextView totalView;
    public final ImageView iconView;
    public final TextView percentView;
    public final TextView changeView;
    /**
     * This field is public and not final, and nothing in this class writes it, so it stays null
     * until assigned elsewhere; assigning it triggers no rebind here.
     */
    public ListItem viewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public PortfolioChartBinding2(Object _bindingComponent, View _root, CardView cardView,
                                  ConstraintLayout rootLayout, PieChart pieChart,
                                  View dividerView, TextView titleView, TextView totalView,
                                  ImageView iconView, TextView percentView,
                                  TextView changeView) {
        // A local field count of 0 means this binding registers no observed fields.
        super(_bindingComponent, _root, 0);


        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.pieChart = pieChart;
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.totalView = totalView;
        this.iconView = iconView;
        this.percentView = percentView;
        this.changeView = changeView;


    }

    /** Inflates R.layout.accounts_fragment_list_item and returns its binding. */
    @NonNull
    public static PortfolioChartBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, attachToRoot true adds the inflated view to root, while false
        // uses root, which may be null, only for layout parameters. The default component from
        // DataBindingUtil is passed along.
        return ViewDataBinding.inflateInternal(inflater, R.layout.accounts_fragment_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
