/*
 * Declares the view references and the view-model slot for the asset_fragment layout. The value
 * binding itself is left to a concrete subclass that implements setViewModel. The constructor only
 * stores the seven views it receives, and inflate is the entry point that builds the view tree and
 * returns it as this type.
 */
package app.ui.binding;

import com.calralix.daran.b2c.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ChartBinding extends ViewDataBinding{

    public final com.calralix.daran.core.widget.AssetSourceFundsView fundsView;
    public final com.calralix.daran.b2c.widget.DaranLineChart chart;
    public final com.calralix.daran.core.widget.MainActionButton buyButton;
    public final com.calralix.daran.core.widget.ProgressView progressView;
    public final com.google.android.material.tabs.TabLayout tabs;
    public final com.calralix.daran.core.widget.Toolbar toolbar;
    public final com.calralix.daran.core.widget.WhiteActionButton sellButton;

    public ChartBinding(Object bindingComponent, View root, com.calralix.daran.core.widget.AssetSourceFundsView fundsView
        , com.calralix.daran.b2c.widget.DaranLineChart chart
        , com.calralix.daran.core.widget.MainActionButton buyButton
        , com.calralix.daran.core.widget.ProgressView progressView
        , com.google.android.material.tabs.TabLayout tabs
        , com.calralix.daran.core.widget.Toolbar toolbar
        , com.calralix.daran.core.widget.WhiteActionButton sellButton
    ) {
        // The 4 is the number of local observable slots the base class allocates for this layout's
        // bound expressions to register into.
        super(bindingComponent, root, 4);
        this.fundsView = fundsView;
        this.chart = chart;
        this.buyButton = buyButton;
        this.progressView = progressView;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.sellButton = sellButton;
    }
    public abstract void setViewModel(app.plan.FundAssetViewModel ViewModel);

    public app.plan.FundAssetViewModel viewModel;

    public static final int DEFAULT_VALUE = 0;

    /** Inflates R.layout.asset_fragment and returns its binding. */
    @NonNull
    public static ChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the default component means custom binding adapters come from whatever
        // DataBindingUtil holds globally. With attachToRoot false, the inflated tree comes back
        // unattached and root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.asset_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
