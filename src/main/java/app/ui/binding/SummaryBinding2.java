/*
 * Abstract binding base holding a divider, six text views and a details LinearLayout for a
 * BookingFormViewModel. The views are fixed at construction, and setViewModel is left to a
 * concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import appointments.BookingFormViewModel;

public abstract class SummaryBinding2 extends ViewDataBinding {
    public final View divider;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView amountText;

    public final TextView statusText;

    public final LinearLayout detailsLayout;

    public final TextView footerText;

    public final TextView hintText;

    public BookingFormViewModel viewModel;

    public SummaryBinding2(Object dataBinding, View root, View divider, TextView titleText, TextView subtitleText,
            TextView amountText, TextView statusText, LinearLayout detailsLayout, TextView footerText,
            TextView hintText) {
        // Reserves five observable slots for the subclass. The first argument, named dataBinding
        // here, is the binding component.
        super(dataBinding, root, 5);
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.detailsLayout = detailsLayout;
        this.footerText = footerText;
        this.hintText = hintText;
    }

    public abstract void setViewModel(BookingFormViewModel v);
}
