package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.plan.CashFlowViewModel;
import com.calralix.daran.core.widget.KeyValueView;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.ProgressView;
import com.calralix.daran.core.widget.WhiteActionButton;

/**
 * Base for the cash flow details binding; the 9 is the number of observable fields subclasses may
 * register.
 */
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
    public CashFlowViewModel mViewModel;

    /**
     * Argument order must match the slots subclasses pass from mapBindings; the rows come first to
     * fifth.
     */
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
}
