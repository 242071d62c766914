/*
 * Adapter for fixed-size text chips in one of three modes chosen by singleChoice. toggle updates
 * the state for the current mode and notifies only the rows that changed. onBindViewHolder reads
 * all the state arrays to style each ChoiceChip and set its enabled and selected flags, which
 * drive the chip's color states. The three boolean arrays are sized once from the initial list, so
 * items should keep that length.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.common2.DimenUtil;
import app.common2.ShapeBuilder;
import app.common2.ToggleListener;
import app.ui.actions.ClickListener;

import com.calralix.daran.b2c.R;

import java.util.List;

/**
 * Adapter of text choices that manages their selection.
 */
public final class ChoiceAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final int itemWidth, itemHeight;

    public List<String> items;
    public final ToggleListener listener;

    /** Set to true for check-able type, false for radio, or null for view-only (read-only) */
    public Boolean singleChoice = false;
    /**
     * Per-row checked flags, used only when singleChoice is true.
     */
    public boolean[] checkedStates;

    /** Single selection index */
    public int selectedIndex = -1;
    /**
     * Rows flagged here get a primary-color fill and are disabled, whatever the mode.
     */
    public boolean[] selectedStates;

    /**
     * Rows flagged here are disabled but keep the chip's own state background.
     */
    public boolean[] disabledStates;

    public ChoiceAdapter(Context context, List<String> items,
                         int itemWidth, int itemHeight,
                         ToggleListener listener) {
        this.context = context;
        this.items = items;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.listener = listener;
        this.checkedStates = new boolean[items.size()];
        this.selectedStates = new boolean[items.size()];
        this.disabledStates = new boolean[items.size()];
    }

    /** Toggles the item's selection as set by {@link #singleChoice}; returns whether anything changed. */
    public boolean toggle(int position) {
        if (singleChoice == null) {
            return false;
        }
        if (singleChoice) {
            // Check mode flips only this row, so in this mode toggle always reports a change.
            boolean state = !checkedStates[position];
            checkedStates[position] = state;
            notifyItemChanged(position);
        } else {
            // Radio mode: starting from selectedIndex -1, toggle(2) selects row 2 and refreshes
            // only that row. A second toggle(2) returns false, and toggle(0) then refreshes rows 2
            // and 0.
            int previousIndex = selectedIndex;
            if (position == previousIndex) {
                return false;
            }
            selectedIndex = position;
            if (previousIndex != -1) {
                notifyItemChanged(previousIndex);
            }
            if (selectedIndex != -1) {
                notifyItemChanged(selectedIndex);
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChoiceChip view = new ChoiceChip(context);

        // LayoutParams
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                itemWidth, itemHeight);

        // Each chip gets a 4dp margin on every side, in addition to the fixed width and height
        // passed to the constructor.
        int spacing = DimenUtil.dp(4);
        layoutParams.setMargins(spacing, spacing, spacing, spacing);

        view.setLayoutParams(layoutParams);

        return new ChoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChoiceViewHolder choiceHolder = (ChoiceViewHolder) holder;
        
        // Set item text
        choiceHolder.chip.setText(items.get(position));

        // Set background based on selection state
        if (selectedStates[position]) {
            // The background is set on every bind because a recycled chip may still carry another
            // row's background; the else branch restores the state background for the same reason.
            ShapeBuilder shapeBuilder = new ShapeBuilder();
            shapeBuilder.setColor(context, R.color.colorPrimary);
            shapeBuilder.setCornerRadius(8);
            shapeBuilder.applyTo(choiceHolder.chip);
        } else {
            // This will apply the state handlers
            choiceHolder.chip.updateBackground();
        }

        // Set enabled state
        choiceHolder.chip.setEnabled(!disabledStates[position] && !selectedStates[position]);

        // Set selected status for the chip state handler
        if (singleChoice != null) {
            // Check mode reflects checkedStates and radio mode marks only selectedIndex. View-only
            // mode clears the flag so a recycled chip loses stale selection.
            if (singleChoice) {
                choiceHolder.chip.setSelected(checkedStates[position]);
            } else {
                choiceHolder.chip.setSelected(selectedIndex == position);
            }
        } else {
            choiceHolder.chip.setSelected(false);
        }
    }

    public final class ChoiceViewHolder extends RecyclerView.ViewHolder {

        public ChoiceChip chip;

        public ChoiceViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always passes a ChoiceChip.
            chip = (ChoiceChip) itemView;
            itemView.setOnClickListener(new ClickListener(this, 22));
        }
    }
}
