/*
 * A four-column grid of choices with 16dp side padding that items may scroll into. Selection is
 * delegated to the adapter held in the adapter field, so that field must be set before setSelected
 * is called.
 */
package com.calralix.daran.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ChoiceAdapter;

import app.common2.DimenUtil;
import app.common2.ToggleListener;

public class HoursView extends RecyclerView {

    public ChoiceAdapter adapter;

    public ToggleListener itemClickListener;

    public HoursView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
        setPaddingRelative(DimenUtil.dpToPx(16), 0, DimenUtil.dpToPx(16), 0);
        setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    /**
     * Returns the adapter field, not the adapter stored by RecyclerView.setAdapter.
     */
    @Nullable
    @Override
    public ChoiceAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(ToggleListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Calls the adapter's toggle, so this fails while the adapter field is null.
     */
    public void setSelected(int index) {
        adapter.toggle(index);
    }
}
