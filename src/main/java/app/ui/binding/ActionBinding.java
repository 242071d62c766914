/*
 * Holds the views of a layout with a primary and a secondary action button, a title and a nested
 * summary binding, plus the form view model; subclasses supply setDetailView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import appointments.BookingFormViewModel;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.WhiteActionButton;

public abstract class ActionBinding extends ViewDataBinding {

    public static final int STATE_NONE = 0;
    public final MainActionButton primaryButton;
    public final TextView titleView;
    public final SummaryBinding2 summaryBlock;
    public final WhiteActionButton secondaryButton;

    public BookingFormViewModel mDetailView;

    public ActionBinding(Object component, View root, MainActionButton primary, SummaryBinding2 summary,
                         WhiteActionButton secondary, TextView title) {
        // Reserves two local observable slots in ViewDataBinding for subclasses to register
        // LiveData or observable fields against.
        super(component, root, 2);

        primaryButton = primary;
        summaryBlock = summary;
        secondaryButton = secondary;
        titleView = title;
    }

    public abstract void setDetailView(BookingFormViewModel view);
}
