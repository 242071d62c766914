/*
 * Abstract binding base for a layout with a key-value amount row, a main action button, a white
 * action button and a progress view, bound to a FreemiumReportViewModel. The static inflate builds
 * it from its layout using the app-wide default binding component. A concrete subclass supplies
 * setViewModel and the binding logic.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.calralix.daran.b2c.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calralix.daran.core.widget.KeyValueView;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.ProgressView;
import com.calralix.daran.core.widget.WhiteActionButton;

import app.plan.FreemiumReportViewModel;

public abstract class PaymentFormBinding2 extends ViewDataBinding {
    public static final int UNSET = 0;

    public final KeyValueView amountView;

    public final MainActionButton submitButton;

    public final ProgressView progressView;

    public final WhiteActionButton cancelButton;

    /**
     * The constructor leaves this null.
     */
    public FreemiumReportViewModel viewModel;

    public PaymentFormBinding2(
            Object _bindingComponent, View _root,
            KeyValueView amountView, MainActionButton submitButton, ProgressView progressView, WhiteActionButton cancelButton) {
        // Reserves five observable slots for the subclass's LiveData registrations.
        super(_bindingComponent, _root, 5);
        this.amountView = amountView;
        this.submitButton = submitButton;
        this.progressView = progressView;
        this.cancelButton = cancelButton;
    }

    public abstract void setViewModel(FreemiumReportViewModel v);

    /** Inflates R.layout.fund_ranking_invoice_fragment and returns its binding. */
    @NonNull
    public static PaymentFormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates through DataBindingUtil, so the object returned is the concrete
        // binding for this layout. With attachToRoot true and a non-null root, the inflated view
        // is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fund_ranking_invoice_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
