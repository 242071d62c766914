/*
 * Declares the views and the model slot shared by bindings of an asset prediction chart screen: a
 * line chart, a progress view and a toolbar. Subclasses supply setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.plan.AssetPredictionViewModel;
import com.calralix.daran.b2c.widget.DaranLineChart;
import com.calralix.daran.core.widget.ProgressView;
import com.calralix.daran.core.widget.Toolbar;

public abstract class ChartToolbarBinding2 extends ViewDataBinding {
    public AssetPredictionViewModel mViewModel;

    public ChartToolbarBinding2(Object _bindingComponent, View _root, DaranLineChart chartView, ProgressView progressView, Toolbar toolbar) {
        // Reserves two local field slots, so a subclass can observe two LiveData or observable
        // fields through onFieldChange.
        super(_bindingComponent, _root, 2);
        this.chartView = chartView;
        this.progressView = progressView;
        this.toolbar = toolbar;
    }

    public final DaranLineChart chartView;
    public static final int Default_value = 0;
    public final ProgressView progressView;
    public abstract void setViewModel(AssetPredictionViewModel ViewModel);

    public final Toolbar toolbar;
}
