/*
 * Declares the views of the asset-allocation loading layout (title, subtitle, value text and a
 * progress view) and a bindable AssetAllocationViewModel. It reserves two observable slots,
 * matching the two LiveData fields ProgressStatusTextBinding registers. The static inflate method
 * builds the binding with the default DataBindingComponent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calralix.daran.b2c.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.plan.AssetAllocationViewModel;
import com.calralix.daran.core.widget.ProgressView;

public abstract class ProgressStatusBinding extends ViewDataBinding {
    // fields
    @Bindable
    public AssetAllocationViewModel state;
    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final ProgressView progressView;
    public static final int NO_INDEX = 0;

    public ProgressStatusBinding(Object _bindingComponent, View _root, TextView titleView, TextView subtitleView, TextView valueView, ProgressView progressView) {
        // Two local fields: ProgressStatusTextBinding uses slot 0 for stepLabel and slot 1 for
        // stepLabelId.
        super(_bindingComponent, _root, 2);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.progressView = progressView;
    }

    public abstract void setState(@Nullable AssetAllocationViewModel state);

    /** Inflates R.layout.asset_allocation_loading_fragment and returns its binding. */
    @NonNull
    public static ProgressStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so any custom adapters come from whatever
        // component was set globally.
        return ViewDataBinding.inflateInternal(inflater, R.layout.asset_allocation_loading_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
