/*
 * Declares the views of a fund trade form: a submit button, a numeric pad, progress widgets, a
 * toolbar and up to four key/value rows. It also declares a bindable FundTradeViewModel that
 * subclasses set through setFormState. The constructor stores the views and reserves 13 local
 * field slots for the observables a subclass registers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.fund.FundTradeViewModel;
import com.calralix.daran.core.widget.KeyValueView;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.NumPad;
import com.calralix.daran.core.widget.ProgressView;
import com.calralix.daran.core.widget.SmallProgressLayout;
import com.calralix.daran.core.widget.Toolbar;

public abstract class PaymentFormBinding extends ViewDataBinding {
    // fields
    @Bindable
    public FundTradeViewModel formState;
    // views
    @NonNull
    public final MainActionButton submitButton;
    /**
     * Nullable like the other key/value rows, so check each one before use.
     */
    @Nullable
    public final KeyValueView firstKeyValue;
    @Nullable
    public final KeyValueView secondKeyValue;
    @NonNull
    public final SmallProgressLayout progressLayout;
    @NonNull
    public final NumPad numPad;
    @NonNull
    public final ProgressView progressView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    public final KeyValueView thirdKeyValue;
    @Nullable
    public final KeyValueView fourthKeyValue;
    public static final int NO_INDEX = 0;

    public PaymentFormBinding(Object _bindingComponent, View _root, MainActionButton submitButton, KeyValueView firstKeyValue, KeyValueView secondKeyValue, SmallProgressLayout progressLayout, NumPad numPad, ProgressView progressView, LinearLayout rootLayout, Toolbar toolbar, KeyValueView thirdKeyValue, KeyValueView fourthKeyValue) {
        // 13 is the number of observable slots a subclass can register through
        // updateLiveDataRegistration.
        super(_bindingComponent, _root, 13);
        this.submitButton = submitButton;
        this.firstKeyValue = firstKeyValue;
        this.secondKeyValue = secondKeyValue;
        this.progressLayout = progressLayout;
        this.numPad = numPad;
        this.progressView = progressView;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.thirdKeyValue = thirdKeyValue;
        this.fourthKeyValue = fourthKeyValue;
    }

    /**
     * Implementations store the state and schedule a rebind so the form reflects it.
     */
    public abstract void setFormState(@Nullable FundTradeViewModel formState);
}
