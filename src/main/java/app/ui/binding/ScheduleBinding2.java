/*
 * Binds an AppointmentSlotState to a scheduling screen. The company name, logo, load message, load
 * state and booked flag go into the total text, the icon, the progress layout and the main button.
 * The model's fields are read directly and are not observed, so only setVariable and invalidateAll
 * mark the binding dirty, and executeBindings then copies all five values at once.
 */
package app.ui.binding;

import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import appointments.AppointmentSlotState;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.DaysView;
import com.calralix.daran.core.widget.HoursView;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.ProgressLayout;

public final class ScheduleBinding2 extends ScheduleBinding {

    /**
     * Slots 5 to 9 are found by id. Slots 0 to 4 are the root, icon, total text, progress layout
     * and main button, whose tags the constructor clears.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;

    /**
     * Bit 0x1 marks a new model and 0x2 a full refresh; executeBindings tests both through the
     * mask 0x3.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.datesTitleTextView, 5);
        VIEW_INDEX_MAP.put(R.id.activeDaysCountTextView, 6);
        VIEW_INDEX_MAP.put(R.id.daysView, 7);
        VIEW_INDEX_MAP.put(R.id.timesTitleTextView, 8);
        VIEW_INDEX_MAP.put(R.id.timesView, 9);
    }

    public ScheduleBinding2(DataBindingComponent bindingComponent, View root) {
        // The size 10 covers slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEW_INDEX_MAP));
    }

    /**
     * The superclass takes the slots in its own parameter order, not in slot order, so any change
     * must keep each cast on the right slot.
     */
    private ScheduleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (MainActionButton) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (DaysView) bindings[7],
                (ImageView) bindings[1],
                (ProgressLayout) bindings[3],
                (TextView) bindings[8],
                (HoursView) bindings[9],
                (TextView) bindings[2]);

        mainButton.setTag(null);
        iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        progressLayout.setTag(null);

        totalText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // These defaults reach the views whenever the model is null.
        String baseDescriptionString = null;
        int additionalPrice = 0;
        String companyLogoString = null;
        String totalDescriptionString = null;
        boolean loading = false;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AppointmentSlotState slot = this.model;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, the button is not loading, the logo and texts are null and the
            // status is 0.
            if (slot != null) {
                totalDescriptionString = slot.companyName;
                baseDescriptionString = slot.loadMessage;
                // additionalPrice carries loadState into setStatus on the progress layout.
                additionalPrice = slot.loadState;
                loading = slot.booked;
                companyLogoString = slot.companyLogo;
            }
        }
        // All five views are updated together; no view is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {
            mainButton.setLoading(loading);
            BindingAdapters.loadImage(iconView, companyLogoString);
            progressLayout.setStatus(additionalPrice);
            progressLayout.setEmptyText(baseDescriptionString);
            TextViewBindingAdapter.setText(totalText, totalDescriptionString);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            // The model is stored directly, without a setter. A later change to a field of the
            // same object shows only after setVariable or invalidateAll runs again.
            this.model = (AppointmentSlotState) variable;

            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so no change arrives here and the result is always false.
        return false;
    }
}
