/*
 * Shows one appointment item in a card of text views. setVariable stores the item, sets dirty bit
 * 0x1 and schedules a rebind, while invalidateAll sets bit 0x2 instead. executeBindings swaps the
 * flags out under the lock and reads every field of the item when either bit is set. It then
 * writes the values into seven text views, using the item's text color for the label and note
 * views.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import appointments.AppointmentItem;

import com.calralix.daran.b2c.R;


public final class InfoCardBinding extends AbstractSummaryBinding  {
    /**
     * Ids without binding tags get slots 8 to 12, and tagged views fill slots 1 to 7. Slot 8 is
     * passed to the parent; slots 9 to 12 are located but not passed on.
     */
    public static final SparseIntArray VIEW_INDICES;
    public long dirtyFlags = -1;
    static {
        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(R.id.datesLayout, 8);
        VIEW_INDICES.put(R.id.infoLayout, 9);
        VIEW_INDICES.put(R.id.divider1, 10);
        VIEW_INDICES.put(R.id.divider2, 11);
        VIEW_INDICES.put(R.id.moreTextView, 12);
    }

    public InfoCardBinding(DataBindingComponent bindingComponent, View view) {
        // Thirteen slots hold the root at 0 plus indices 1 to 12.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, null, VIEW_INDICES));
    }

    private InfoCardBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        super(
                bindingComponent,
                view,
                (TextView) objs[7],
                (TextView) objs[6],
                (TextView) objs[4],
                (FrameLayout) objs[0],
                (TextView) objs[1],
                (LinearLayout) objs[8],
                (TextView) objs[5],
                (TextView) objs[2],
                (TextView) objs[3]
        );


        (actionView).setTag(null);
        (badgeView).setTag(null);
        (footerView).setTag(null);
        (containerView).setTag(null);
        (labelView).setTag(null);
        (valueView).setTag(null);
        (noteView).setTag(null);
        (titleView).setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            this.info = (AppointmentItem) variable;

            synchronized(this) {
                // Bit 0x1 means the item changed. It is ORed in so that a pending full
                // invalidation (0x2) survives and one pass serves both.
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
            return true;
        } else return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change arriving during this
            // pass sets fresh bits and triggers its own rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppointmentItem info = this.info;

        String infoBadge = null;
        String infoTitle = null;
        String infoNote = null;
        String infoFooter = null;
        String infoLabel = null;
        String infoDate = null;
        String infoValue = null;
        // With a null item every string stays null and the color stays 0, which is fully
        // transparent ARGB, so the views are blanked rather than keeping old values.
        int infoColor = 0;

        if((dirtyFlags & 0x3L) != 0) {

            if(info != null) {
                infoBadge = info.remainingText;
                infoTitle = info.companyName;
                infoNote = info.hours;
                infoFooter = info.addressText;
                infoLabel = info.dateLabel;
                // The variable named infoDate carries packageName, and it is shown in actionView.
                infoDate = info.packageName;
                infoValue = info.amountText;
                infoColor = info.textColor;
            }
        }

        // Uses the same mask as the read block, so the views are written exactly when the values
        // were read. For example, flags 0x1 after setVariable give 0x1 & 0x3 = 1, and all nine
        // setter calls run.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.actionView, infoDate);
            TextViewBindingAdapter.setText(this.badgeView, infoBadge);
            TextViewBindingAdapter.setText(this.footerView, infoFooter);
            TextViewBindingAdapter.setText(this.labelView, infoLabel);
            this.labelView.setTextColor(infoColor);
            TextViewBindingAdapter.setText(this.valueView, infoValue);
            TextViewBindingAdapter.setText(this.noteView, infoNote);
            this.noteView.setTextColor(infoColor);
            TextViewBindingAdapter.setText(this.titleView, infoTitle);
        }
    }

}
