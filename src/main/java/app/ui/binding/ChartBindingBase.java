/*
 * Declares the view references and the AssetPredictionViewModel variable shared by a chart screen
 * binding, and leaves setViewModel to a subclass. The constructor only stores the views it is
 * handed. The subclass locates those views in the inflated layout and passes them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.plan.AssetPredictionViewModel;
import com.calralix.daran.b2c.widget.DaranLineChart;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.ProgressView;

public abstract class ChartBindingBase extends ViewDataBinding {

    public final MainActionButton actionButton;
    public final DaranLineChart chartView;
    public final ImageView iconImage;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final ProgressView progressView;
    public AssetPredictionViewModel viewModel;

    public ChartBindingBase(Object _bindingComponent, View _root, MainActionButton actionButton
        , DaranLineChart chartView
        , ImageView iconImage
        , LinearLayout contentLayout
        , LinearLayout footerLayout
        , ProgressView progressView
        ) {
        // The third argument reserves seven local field slots for observed values. A subclass
        // registers those values and receives their changes through onFieldChange.
        super(_bindingComponent, _root, 7);
        this.actionButton = actionButton;
        this.chartView = chartView;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.progressView = progressView;
    }

    public abstract void setViewModel(AssetPredictionViewModel ViewModel);
}
