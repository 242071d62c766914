/*
 * Holds a reservation banner's views in BaseBannerBinding's shape and accepts a HistoryViewModel
 * as variable 3 or through setViewModel. Both only store the model, with no dirty flag and no
 * rebind request, and executeBindings only clears the flags, so setting the model changes no view
 * here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;
import appointments.HistoryViewModel;

public final class ReservationBinding extends BaseBannerBinding {

    public static final SparseIntArray VIEW_IDS
            = new SparseIntArray();

    static {
      // All eight child views, a guideline among them, are located by id into slots 1 to 8; slot 0
      // is the root ConstraintLayout.
      VIEW_IDS.put(R.id.artImageView, 1);
      VIEW_IDS.put(R.id.logoTitleTextView, 2);
      VIEW_IDS.put(R.id.logoImageView, 3);
      VIEW_IDS.put(R.id.titleTextView, 4);
      VIEW_IDS.put(R.id.descriptionTextView, 5);
      VIEW_IDS.put(R.id.reservationButton, 6);
      VIEW_IDS.put(R.id.reservedButton, 7);
      VIEW_IDS.put(R.id.guideline4, 8);
    }

    public ReservationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }
    private ReservationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the art image in slot 1, the reservation button in slot 6 and the reserved button
        // in slot 7 are handed to the base class, with 0 and null in the other two positions.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , null
            , (com.calralix.daran.core.widget.MainActionButton) bindings[6]
            , (com.calralix.daran.core.widget.WhiteActionButton) bindings[7]
            );
        // views with ids that this binding does not keep; only their types are checked
        TextView descriptionView = (TextView) bindings[5];
        Guideline guideline = (Guideline) bindings[8];
        ImageView logoImageView = (ImageView) bindings[3];
        TextView logoTitleView = (TextView) bindings[2];
        TextView titleTextView = (TextView) bindings[4];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root carries this binding under R.id.dataBinding so it can be looked up from the
        // view later.
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag defined, and no method here marks any other.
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
            // Other ids return false; an object of the wrong type for id 3 throws
            // ClassCastException.
            this.viewModel = (HistoryViewModel) variable;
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
    public final void setViewModel(HistoryViewModel model) {
        // Stores the same field as setVariable with id 3, but takes a typed argument, so no cast
        // is needed.
        this.viewModel = model;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
