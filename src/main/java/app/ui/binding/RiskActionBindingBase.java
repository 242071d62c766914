/*
 * Declares the views and the RiskValueViewModel variable of a risk screen with an IndicatorBar, an
 * action button, a layout and three text views. RiskBarBindingImpl supplies the views and
 * implements setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calralix.daran.core.widget.IndicatorBar;
import com.calralix.daran.core.widget.MainActionButton;
import risk.ui.RiskValueViewModel;

public abstract class RiskActionBindingBase extends ViewDataBinding {

    public final MainActionButton actionButton;
    public final IndicatorBar riskBar;
    public final TextView titleText;
    public final LinearLayout infoLayout;
    public final TextView valueText;
    public final TextView labelText;
    public RiskValueViewModel viewModel;

    public RiskActionBindingBase(Object _bindingComponent, View _root, MainActionButton actionButton
        , IndicatorBar riskBar
        , TextView titleText
        , LinearLayout infoLayout
        , TextView valueText
        , TextView labelText
        ) {
        // Five local field slots match the five LiveData values that RiskBarBindingImpl registers
        // under ids 0 to 4.
        super(_bindingComponent, _root, 5);
        this.actionButton = actionButton;
        this.riskBar = riskBar;
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.valueText = valueText;
        this.labelText = labelText;
    }

    public abstract void setViewModel(RiskValueViewModel ViewModel);
}
