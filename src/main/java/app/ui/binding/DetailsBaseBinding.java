/*
 * Abstract binding for a cash-flow screen layout. It holds final references to an action button,
 * five key-value rows, a status label, a progress view and a footer button, along with the
 * CashFlowViewModel that a subclass binds. The constructor reserves 9 local observable field slots
 * in ViewDataBinding, and a subclass registers its observables against those slots. inflate
 * creates the binding for the cash_flow_fragment layout through the default DataBindingComponent.
 */
package app.ui.binding;

import com.calralix.daran.b2c.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.plan.CashFlowViewModel;
import com.calralix.daran.core.widget.KeyValueView;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.ProgressView;
import com.calralix.daran.core.widget.WhiteActionButton;

public abstract class DetailsBaseBinding extends ViewDataBinding {

    public final MainActionButton actionButton;
    public final KeyValueView firstRow;
    public final KeyValueView fifthRow;
    public final KeyValueView fourthRow;
    public final KeyValueView secondRow;
    public final TextView statusView;
    public final KeyValueView thirdRow;
    public final ProgressView progressView;
    public final WhiteActionButton footerButton;
    /**
     * Set only through a subclass's setViewModel, and null until that call.
     */
    public CashFlowViewModel mViewModel;

    public DetailsBaseBinding(Object bindingComponent, View root_
        , MainActionButton actionButton
        , KeyValueView firstRow
        , KeyValueView secondRow
        , KeyValueView thirdRow
        , KeyValueView fourthRow
        , KeyValueView fifthRow
        , TextView statusView
        , ProgressView progressView
        , WhiteActionButton footerButton
        ) {
        // The 9 is the number of local observable field slots. It bounds the localFieldId values
        // that a subclass can register and later receive in onFieldChange.
        super(bindingComponent, root_, 9);
        this.actionButton = actionButton;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.statusView = statusView;
        this.progressView = progressView;
        this.footerButton = footerButton;
    }

    public abstract void setViewModel(CashFlowViewModel viewModel);

    /** Inflates R.layout.cash_flow_fragment and returns its binding. */
    @NonNull
    public static DetailsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal is generic, so the result is cast to DetailsBaseBinding at this return.
        // If the layout yields any other binding type, a ClassCastException is thrown here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cash_flow_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
