/*
 * A horizontal scrolling row of day choices for PersianDate values. bind turns each date into a
 * three-line label and hands the list to a ChoiceAdapter, copying per-day enabled flags into the
 * adapter as disabled flags. The selected index lives in the adapter and is mapped back to the
 * date array given to bind, so bind must run before any selection call.
 */
package com.calralix.daran.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ChoiceAdapter;

import java.util.ArrayList;
import java.util.List;

import app.plan.ChartCallback;

import app.common2.DimenUtil;
import app.common2.ItemListener;
import app.common2.PersianDate;

public class DaysView extends RecyclerView {

    public PersianDate[] days;
    public ChoiceAdapter adapter;

    public ItemListener<PersianDate> itemClickListener;

    public DaysView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Turning off clipping lets items scroll into the 16dp side padding instead of being cut
        // at it.
        setClipToPadding(false);
        setPaddingRelative(DimenUtil.dpToPx(16), 0, DimenUtil.dpToPx(16), 0);
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public PersianDate getSelectedDay() {
        // Assumes bind has run and the adapter index lies within days.
        return days[adapter.selectedIndex];
    }

    public int getSelectedIndex() {
        return adapter.selectedIndex;
    }

    public final void bind(PersianDate[] days, boolean[] enabledStates) {
        this.days = days;

        List<String> list = new ArrayList<>();
        for (PersianDate day : days) {
            // Each label is the weekday name, the day number and the month name on separate lines.
            list.add(day.getWeekdayName() + "\n" + day.day + "\n" + day.getMonthName());
        }

        adapter = new ChoiceAdapter(getContext(), list, DimenUtil.dpToPx(80), -1, new ChartCallback(this, days, 1));

        // Each entry is inverted into the adapter's disabled flags at the same index; a null array
        // leaves every day at the adapter's default.
        if (enabledStates != null)
            for (int i = 0; i < enabledStates.length; i++)
                adapter.disabledStates[i] = !enabledStates[i];

        setAdapter(adapter);
    }

    public void setItems(PersianDate[] days) {
        bind(days, null);
    }

    public void setOnItemClickListener(ItemListener<PersianDate> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Selection goes through the adapter's toggle, so it needs bind to have run first.
     */
    public void setSelected(int index) {
        adapter.toggle(index);
    }
}
