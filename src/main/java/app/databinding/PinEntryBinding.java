/*
 * Declares the views of a code-confirmation screen: an action button, seven text views, a NumPad
 * and a Toolbar. It also holds the ConfirmCodeViewModel the concrete binding reads, and
 * PinEntryBindingImpl supplies these views from the inflated layout and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.auth.ConfirmCodeViewModel;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.NumPad;
import com.calralix.daran.core.widget.Toolbar;

public abstract class PinEntryBinding extends ViewDataBinding {
    public static final int EMPTY_INDEX = 0;
    public final MainActionButton actionButton;
    public final TextView amountText;
    public final TextView currencyText;
    public final TextView feeText;
    public final TextView balanceText;
    public final TextView errorText;
    public final TextView hintText;
    public final NumPad numPad;
    public final TextView titleText;
    public final Toolbar toolbar;
    public ConfirmCodeViewModel mViewModel;

    public PinEntryBinding(Object _bindingComponent, View _root, MainActionButton actionButton, TextView amountText, TextView currencyText, TextView feeText, TextView balanceText, TextView errorText, TextView hintText, NumPad numPad, TextView titleText, Toolbar toolbar) {
        // Six observer slots, matching the six LiveData that PinEntryBindingImpl registers:
        // typeface, timerText, resendEnabled, codeDigits, message and isLoading.
        super(_bindingComponent, _root, 6);
        this.actionButton = actionButton;
        this.amountText = amountText;
        this.currencyText = currencyText;
        this.feeText = feeText;
        this.balanceText = balanceText;
        this.errorText = errorText;
        this.hintText = hintText;
        this.numPad = numPad;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind, as PinEntryBindingImpl
     * does.
     */
    public abstract void setViewModel(ConfirmCodeViewModel viewModel);
}
