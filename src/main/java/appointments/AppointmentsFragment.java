/*
 * Shows the user's appointments, either upcoming ones or the reservation history depending on the
 * ShowHistory argument, in a BaseListFragment list nested inside a toolbar layout. The view
 * model's items LiveData drives the list. getItemViewType maps each AppointmentItem to one of
 * three row kinds, and createBinding builds them: a five-day calendar row, a section header, and
 * an appointment card whose click opens the details screen. The list's layout state is saved when
 * the view is destroyed, and onRetry reloads with a forced refresh.
 */
package appointments;

import androidx.core.content.res.ResourcesCompat;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.DimenUtil;
import app.common2.PersianDate;
import app.common2.ShapeBuilder;
import app.main.DispatchObserver;
import app.plan.DaysClickListener;
import app.ui.BaseListFragment;
import app.ui.BindingViewHolder;
import app.ui.actions.ClickDispatcher;
import app.ui.actions.ClickDispatcher2;
import app.ui.binding.AbstractSummaryBinding;
import app.ui.binding.DatesBindingBase;
import app.ui.binding.ToolbarBinding2;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.StaticDaysView;

public class AppointmentsFragment extends BaseListFragment<ViewDataBinding, AppointmentItem> {
    public static final int DEFAULT_POSITION = 0;

    /**
     * Assigned in onViewCreated; the row-building and click code reads it, so it must be set
     * before rows are created.
     */
    public AppointmentsViewModel viewModel;
    public ToolbarBinding2 binding;
    /**
     * Layout manager state captured when the view is destroyed.
     */
    public Parcelable savedLayoutState;

    public final void saveScrollPosition() {
        this.savedLayoutState = this.recyclerView.getLayoutManager().onSaveInstanceState();
        if (!this.viewModel.showHistory) {
            RecyclerView.ViewHolder viewHolder = getViewHolder(0);
            if (viewHolder != null) {
                BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The base class's list view is added into the root of the inflated appointments layout,
        // so that root must be a ViewGroup.
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.binding = (ToolbarBinding2) DataBindingUtil.inflate(layoutInflater, R.layout.appointments_fragment, viewGroup, false);
        ((ViewGroup) this.binding.getRoot()).addView(onCreateView);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // viewModel is only assigned in onViewCreated, so it can still be null if the view is torn down before
        // that.
        if (this.viewModel != null) {
            saveScrollPosition();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The view model is scoped to this fragment; ShowHistory is copied into it before the
        // title is chosen, so the title matches the mode.
        this.viewModel = (AppointmentsViewModel) new ViewModelProvider(this).get(AppointmentsViewModel.class);
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            this.viewModel.showHistory = bundle2.getBoolean("ShowHistory");
        }
        this.binding.setLifecycleOwner(this);
        this.binding.setViewModel(this.viewModel);
        AppointmentsViewModel appointmentsViewModel = this.viewModel;
        appointmentsViewModel.title.setValue(appointmentsViewModel.getApplication().getString(appointmentsViewModel.showHistory ? R.string.reservation_history : R.string.observe_advisory_time));
        // Observed with the view lifecycle owner, so observation stops when the view is destroyed
        // even though the fragment lives on.
        this.viewModel.items.observe(getViewLifecycleOwner(), new DispatchObserver(this, 4));
        updateLoadingState();
        // Runs the posted task 250 ms later on this thread's looper.
        new Handler().postDelayed(new androidx.activity.ScreenTask(this, 3), 250L);
    }

    @Override
    public final void onBindItem(BindingViewHolder<ViewDataBinding, AppointmentItem> bindingViewHolder, int i) {
        // Only card rows get this background; its fill comes from the item's colorRes, and a
        // stroke of width 1 is drawn only when that color is item_back.
        if (bindingViewHolder.getBinding() instanceof AbstractSummaryBinding) {
            AbstractSummaryBinding abstractSummaryBinding = (AbstractSummaryBinding) bindingViewHolder.getBinding();
            ShapeBuilder shapeBuilder = new ShapeBuilder();
            shapeBuilder.setColor(getContext(), bindingViewHolder.item.colorRes);
            shapeBuilder.setStrokeColor(getContext(), R.color.border);
            shapeBuilder.setStrokeWidth(bindingViewHolder.item.colorRes == R.color.item_back ? 1 : 0);
            shapeBuilder.setCornerRadius(getResources().getInteger(R.integer.corner_radius));
            shapeBuilder.applyTo(abstractSummaryBinding.detailsLayout);
        }
    }

    @Override
    public final int getItemViewType(int i) {
        // -1 while the adapter has no item list yet.
        if (this.items == null) {
            return -1;
        }
        // header is checked before isHeader, so an item with both flags set becomes a calendar row
        // (type 0).
        if (((AppointmentItem) getItem(i)).header) {
            return 0;
        }
        if (((AppointmentItem) getItem(i)).isHeader) {
            return 1;
        }
        return 2;
    }

    @Override
    public final ViewDataBinding createBinding(ViewGroup viewGroup, int i) {
        DatesBindingBase calendarListItemBinding;
        if (i == 0) {
            calendarListItemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.appointments_fragment_calendar_list_item, viewGroup, false);
            int i2 = 0;
            // Adds one day cell per entry in timeSlots; i2 also indexes selectedSlots and
            // colorIds, which the view model sizes to the same five entries.
            for (PersianDate persianDate : this.viewModel.timeSlots) {
                StaticDaysView staticDaysView = calendarListItemBinding.daysView;
                // Three lines per cell: weekday name, day number and month name.
                String str = persianDate.getWeekdayName() + "\n" + persianDate.day + "\n" + persianDate.getMonthName();
                Context context = staticDaysView.getContext();
                // The child count is read before addView, so it is the index the new cell gets,
                // passed to its click listener.
                int childCount = staticDaysView.getChildCount();
                TextView textView = new TextView(context);
                // Width 0 with weight 1 makes all day cells share the row width equally; -1 is
                // MATCH_PARENT height.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1);
                layoutParams.weight = 1.0f;
                layoutParams.setMarginStart(DimenUtil.dpToPx(4.0f));
                layoutParams.setMarginEnd(DimenUtil.dpToPx(4.0f));
                textView.setLayoutParams(layoutParams);
                textView.setPadding(DimenUtil.dpToPx(4.0f), DimenUtil.dpToPx(4.0f), DimenUtil.dpToPx(4.0f), DimenUtil.dpToPx(4.0f));
                // 17 is Gravity.CENTER.
                textView.setGravity(17);
                textView.setLineSpacing((float) DimenUtil.dpToPx(8.0f), 1.0f);
                textView.setTypeface(ResourcesCompat.getFont(context, R.font.font_primary_regular));
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size is 12sp.
                textView.setTextSize(2, 12.0f);
                textView.setTextColor(DimenUtil.stateColors(context, R.color.textPrimary, R.color.textPrimary, R.color.white));
                textView.setText(str);
                textView.setOnClickListener(new DaysClickListener(staticDaysView, childCount, 1));
                staticDaysView.addView(textView);
                ShapeBuilder shapeBuilder = new ShapeBuilder();
                shapeBuilder.setStrokeWidth(1);
                shapeBuilder.setStrokeColor(context, R.color.border);
                shapeBuilder.setCornerRadius(staticDaysView.getResources().getInteger(R.integer.corner_radius));
                shapeBuilder.applyTo(textView);
                // getChildAt(i2) is the cell just added only while daysView has no children before
                // this loop.
                calendarListItemBinding.daysView.getChildAt(i2).setSelected(this.viewModel.selectedSlots[i2]);
                int integer = getResources().getInteger(R.integer.corner_radius);
                // The first day gets a dust-colored border, replacing the border shape set above.
                if (i2 == 0) {
                    ShapeBuilder shapeBuilder2 = new ShapeBuilder();
                    shapeBuilder2.setStrokeColor(getContext(), R.color.dust);
                    shapeBuilder2.setStrokeWidth(1);
                    shapeBuilder2.setCornerRadius(integer);
                    shapeBuilder2.applyTo(calendarListItemBinding.daysView.getChildAt(i2));
                }
                // A selected day is filled with its own color from colorIds, replacing any border
                // shape applied before.
                if (this.viewModel.selectedSlots[i2]) {
                    ShapeBuilder shapeBuilder3 = new ShapeBuilder();
                    shapeBuilder3.setColor(getContext(), this.viewModel.colorIds[i2]);
                    shapeBuilder3.setCornerRadius(integer);
                    shapeBuilder3.applyTo(calendarListItemBinding.daysView.getChildAt(i2));
                }
                i2++;
            }
            calendarListItemBinding.progressLayout.setOnRetryButtonListener(new ClickDispatcher(this, 2));
            calendarListItemBinding.actionButton.setOnClickListener(new ClickDispatcher2(this, 2));
            return calendarListItemBinding;
        } else if (i == 1) {
            return DataBindingUtil.inflate(getLayoutInflater(), R.layout.appointments_fragment_header_list_item, viewGroup, false);
        } else {
            // Card background is item_back in history mode and white otherwise.
            AbstractSummaryBinding paymentAdviseMainListItemBinding = (AbstractSummaryBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.appointments_fragment_list_item, viewGroup, false);
            ShapeBuilder shapeBuilder4 = new ShapeBuilder();
            shapeBuilder4.setColor(getContext(), this.viewModel.showHistory ? R.color.item_back : R.color.white);
            shapeBuilder4.setStrokeColor(getContext(), R.color.border);
            shapeBuilder4.setStrokeWidth(1);
            shapeBuilder4.setCornerRadius(getResources().getInteger(R.integer.corner_radius));
            shapeBuilder4.applyTo(paymentAdviseMainListItemBinding.containerView);
            // ClickHandler kind 0 opens the clicked appointment's details.
            paymentAdviseMainListItemBinding.getRoot().setOnClickListener(new ClickHandler(this, paymentAdviseMainListItemBinding, 0));
            return paymentAdviseMainListItemBinding;
        }
    }

    @Override
    public final void onRetry() {
        // Passing true forces a reload even when items already holds a list.
        updateLoadingState();
        this.viewModel.loadAppointments(true);
    }
}
