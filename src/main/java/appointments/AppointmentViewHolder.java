/*
 * Binds one AppointmentSlotState to a ScheduleBinding and keeps the row's view state on that slot:
 * the chosen day (scheduleIndex), the chosen hour (hourIndex) and the expanded state, so a
 * recycled holder can restore it. loadHours binds the days, then calls updateHours and
 * updateViews, and updateViews calls updateSelection. Taps on days and hours go to
 * ScheduleChangeListener and SwitchObserver kind 5.
 */
package appointments;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calralix.daran.core.model.AppointmentTime;

import java.util.ArrayList;
import java.util.List;

import app.chapter.SwitchObserver;
import app.common2.DimenUtil;
import app.ui.BindingViewHolder;
import app.ui.ChoiceAdapter;
import app.ui.binding.ScheduleBinding;

/**
 * One adviser company row of the reservation list: the company header, and when expanded its days
 * and the hours of the chosen day.
 */
public final class AppointmentViewHolder extends BindingViewHolder<ScheduleBinding, AppointmentSlotState> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The list this row lives in; its width is used to measure the expanded height.
     */
    public final RecyclerView recyclerView;

    public AppointmentViewHolder(ScheduleBinding binding, RecyclerView recyclerView) {
        super(binding);
        this.recyclerView = recyclerView;
        // Installed once in the constructor and kept for the holder's whole life.
        binding.daysView.setOnItemClickListener(new ScheduleChangeListener(this));
        binding.hoursView.setOnItemClickListener(new SwitchObserver(this, 5));
    }

    /**
     * Expands (1) or collapses (0) the row with a height animation; the state is kept on the slot.
     */
    public final void setState(int state) {
        // Stored first, so the slot holds the new state while the animation runs.
        item.remaining = state;
        View root = binding.getRoot();
        int from = root.getHeight();
        int to;
        if (state == 1) {
            // Measuring at the list's exact width with an unspecified height gives the row's full
            // content height, for example 480 px, as the expansion target.
            root.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            to = root.getMeasuredHeight();
        } else {
            // When collapsing, the target is the bottom edge of totalText within the row.
            to = binding.totalText.getBottom();
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        // Each animation frame is handed to AnimatorUpdateHandler kind 0 with this holder.
        animator.addUpdateListener(new AnimatorUpdateHandler(this, 0));
        animator.start();
    }

    /** Shows how many of the coming days have free times. */
    public final void bindCount(int count) {
        binding.startText.setText(String.valueOf(count));
    }

    /** Binds the days of the loaded schedule, the free ones enabled, and restores the chosen day. */
    public final void loadHours() {
        // Until schedules are loaded, nothing is bound and the hours' visibility is left as it
        // was.
        if (item.schedules == null) {
            return;
        }
        binding.daysView.bind(item.schedules, item.selectedFlags);
        bindCount(item.count);
        // A negative scheduleIndex means no day is chosen, and the hours list is then not rebuilt.
        if (item.scheduleIndex >= 0) {
            binding.daysView.setSelected(item.scheduleIndex);
            updateHours();
        }
        updateViews();
    }

    public final void clearHours() {
        binding.hoursView.setAdapter(null);
        binding.hoursView.adapter = null;
    }

    /** Lists the hours of the chosen day and restores the chosen hour. */
    public final void updateHours() {
        List<String> labels = new ArrayList<>();
        if (item.hours != null) {
            for (AppointmentTime time : item.hours) {
                // One label per time, in the same order as item.hours, which the disabled-state
                // loop below relies on.
                labels.add(time.getHours(" - "));
            }
        }
        // A new adapter on every call, replacing the old one; the chosen hour carries over only
        // through item.hourIndex.
        ChoiceAdapter adapter = new ChoiceAdapter(itemView.getContext(), labels, DimenUtil.dpToPx(100), -1,
                binding.hoursView.itemClickListener);
        adapter.singleChoice = true;
        // Hours someone has already booked cannot be chosen.
        for (int i = 0; i < labels.size(); i++) {
            // labels has one entry per item.hours element, so i stays in range. With hours null
            // the list is empty and the loop never reads hours.
            adapter.disabledStates[i] = item.hours[i].isReserved();
        }
        // Kept on the view's field as well as set on the view; clearHours clears both.
        binding.hoursView.adapter = adapter;
        binding.hoursView.setAdapter(adapter);
        if (item.hourIndex >= 0) {
            // Toggled after setAdapter, so the restored hour is applied to the adapter now in use.
            adapter.toggle(item.hourIndex);
        }
    }

    /** Hours show once a day is chosen. */
    public final void updateViews() {
        // GONE rather than INVISIBLE, so the hidden hours take no space in the height setState
        // measures.
        int visibility = item.scheduleIndex >= 0 ? View.VISIBLE : View.GONE;
        binding.hoursTitle.setVisibility(visibility);
        binding.hoursView.setVisibility(visibility);
        updateSelection();
    }

    /** The row's button is enabled once an hour is chosen. */
    public final void updateSelection() {
        binding.mainButton.setEnabled(item.scheduleIndex >= 0 && item.hourIndex >= 0);
    }
}
