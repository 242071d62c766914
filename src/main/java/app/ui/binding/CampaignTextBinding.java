/*
 * Shows an AppointmentItem's dateLabel in a single text view. Variable 3 stores the item in
 * answerInfo, marks flag 0x1 and requests a rebind; executeBindings copies the pending flags under
 * the lock and sets the text when flag 0x1 or the full-rebind flag 0x2 is pending.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;
import appointments.AppointmentItem;

public final class CampaignTextBinding extends BaseAnswerBinding {

    public CampaignTextBinding(DataBindingComponent bindingComponent, View root) {
        // No id table is passed, so both slots come from the views the layout marks for binding:
        // the root in slot 0 and the text view in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private CampaignTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        this.textView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            // Other ids return false; an object that is not an AppointmentItem throws
            // ClassCastException.
            this.answerInfo = (AppointmentItem) variable;
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String AppointmentText = null;
        // Read once into a local, so the null check and the read below see the same item even if
        // answerInfo changes in the meantime.
        AppointmentItem Appointment = this.answerInfo;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the text null, so the view is cleared instead of keeping an
                // earlier label.
                if (Appointment != null) {
                    AppointmentText = Appointment.dateLabel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, AppointmentText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appointment
        flag 1 (0x2L): null
    flag mapping end*/
}
