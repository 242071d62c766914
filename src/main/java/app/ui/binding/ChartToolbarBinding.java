/*
 * Holds the views of the fund info screen together with the current FundInfoViewModel: two line
 * charts, their container, a legend container, a text view, a progress view and a toolbar. A
 * concrete subclass implements setViewModel and fills the views, and inflate obtains that binding
 * through the data binding library.
 */
package app.ui.binding;

import com.calralix.daran.b2c.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.plan.FundInfoViewModel;
import com.calralix.daran.b2c.widget.DaranLineChart;
import com.calralix.daran.core.widget.ProgressView;
import com.calralix.daran.core.widget.Toolbar;

public abstract class ChartToolbarBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final FrameLayout chartContainer;
    public FundInfoViewModel viewModel;
    public final DaranLineChart primaryChart;
    public final LinearLayout legendContainer;
    public final ProgressView progressView;
    public final DaranLineChart secondaryChart;
    public final Toolbar toolbar;
    public final TextView textView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ChartToolbarBinding(Object obj, View view, DaranLineChart primaryChart, DaranLineChart secondaryChart, FrameLayout chartContainer, LinearLayout legendContainer, TextView textView,
                               ProgressView progressView, Toolbar toolbar) {
        // The 4 tells ViewDataBinding how many observable slots a subclass may register for change
        // tracking.
        super(obj, view, 4);
        this.chartContainer = chartContainer;
        this.primaryChart = primaryChart;
        this.secondaryChart = secondaryChart;
        this.legendContainer = legendContainer;
        this.textView = textView;
        this.progressView = progressView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(FundInfoViewModel viewModel);

    /** Inflates R.layout.fund_info_fragment and returns its binding. */
    @NonNull
    public static ChartToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated hierarchy is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fund_info_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
