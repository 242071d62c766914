/*
 * Binds an AppointmentItem to a calendar list row, and the only value it writes is the item's
 * type, which becomes the status of the progress layout. setVariable stores the item and sets
 * dirty bit 1. invalidateAll sets bit 2 and asks for a rebind, and executeBindings then applies
 * whatever bits are set. The dirty flags are shared between these methods and are read, set and
 * cleared only while holding the object lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import appointments.AppointmentItem;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.ProgressLayout;
import com.calralix.daran.core.widget.StaticDaysView;
import com.calralix.daran.core.widget.WhiteActionButton;

public final class AppointmentsFragmentCalendarListItemBinding extends DatesBindingBase {

    /**
     * Gives the date strip and action button ids fixed slots, 2 and 3, in the 4-slot array that
     * mapBindings fills. Slot 0 is the root layout and slot 1 the progress layout.
     */
    public static final SparseIntArray ID_MAP;

    static {
        ID_MAP = new SparseIntArray();
        ID_MAP.put(R.id.datesLayout, 2);
        ID_MAP.put(R.id.actionButton, 3);
    }

    /**
     * Bit 1 means the item changed and bit 2 means a full rebind. All bits start set, so the first
     * executeBindings() writes everything.
     */
    public long mDirtyFlags = -1L;

    public AppointmentsFragmentCalendarListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 4, null, ID_MAP));
    }

    private AppointmentsFragmentCalendarListItemBinding(DataBindingComponent bindingComponent, View root,
                                                        Object[] bindings) {
        // Slot 3 becomes the action button, slot 2 the days view and slot 1 the progress layout.
        // The setTag(null) calls then remove the layout's binding tags from the root and the
        // progress layout.
        super(bindingComponent, root, (WhiteActionButton) bindings[3],
                (StaticDaysView) bindings[2], (ProgressLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a setVariable that runs
            // during this pass sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int status = 0;
        AppointmentItem item = this.item;
        // Bits 1 and 2 both mean the item must be rewritten. After construction the flags are 2,
        // and 2 & 3 is non-zero.
        long itemDirty = dirtyFlags & 3L;
        if ((itemDirty != 0L) && (item != null)) {
            // A null item leaves status at 0, and that 0 is still written to the progress layout.
            status = item.type;
        }
        if (itemDirty != 0L) {
            this.progressLayout.setStatus(status);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the initial all-ones value with bit 2 alone, which is enough because
            // the mask in executeBindings includes it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 3 is accepted. A value of another type throws ClassCastException, and
        // any other id returns false without changing the flags.
        if (3 == variableId) {
            this.item = (AppointmentItem) value;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
            return true;
        }
        return false;
    }
}
