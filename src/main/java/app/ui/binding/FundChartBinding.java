/*
 * Declares the views of the saving account fragment layout and the SavingAccountViewModel slot,
 * and inflates that layout through the default data binding component. FundChartBindingImpl fills
 * these fields from the mapped view tree, stores the model in setViewModel and schedules a rebind.
 */
package app.ui.binding;

import com.calralix.daran.b2c.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import app.plan.SavingAccountViewModel;
import com.calralix.daran.b2c.widget.DaranLineChart;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.ProgressView;

public abstract class FundChartBinding extends ViewDataBinding {

    public FundChartBinding(Object _bindingComponent, View _root, MainActionButton mainButton, DaranLineChart chartView, LinearLayout contentLayout, TextView subtitleView, AppCompatCheckBox checkBox, TextView detailView, ProgressView progressView) {
        // Four local field slots, one for each LiveData that FundChartBindingImpl observes:
        // progress, isActivated, title and isLoaded.
        super(_bindingComponent, _root, 4);
        this.mainButton = mainButton;
        this.chartView = chartView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.checkBox = checkBox;
        this.detailView = detailView;
        this.progressView = progressView;
    }

    public SavingAccountViewModel mViewModel;
    public abstract void setViewModel(SavingAccountViewModel ViewModel);
    public final MainActionButton mainButton;
    public final TextView subtitleView;
    public final AppCompatCheckBox checkBox;
    public static final int Default_value = 0;
    public final ProgressView progressView;
    public final DaranLineChart chartView;
    public final LinearLayout contentLayout;
    public final TextView detailView;

    /** Inflates R.layout.saving_account_fragment and returns its binding. */
    @NonNull
    public static FundChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // returned view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.saving_account_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
