/*
 * Binds an AppointmentItem to a row: its summary goes to the title view and its date text to the
 * subtitle view. The constructor maps the layout's views, clears their tags and calls
 * invalidateAll, so the first executeBindings pass writes both texts. setVariable stores the item
 * and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under the lock and rewrites the texts when either bit is set.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.ActionButton;

import app.screens.AppointmentItem;

public final class ActionButtonTextBinding extends ActionButtonBinding2 {

    /**
     * Maps the action button's view id to slot 3 of the bindings array so mapBindings places it
     * there.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x2.
     */
    public long dirtyFlags = -1;

    public final TextView subtitleView;

    static {
        VIEW_ID_MAP.put(R.id.actionButton, 3);
    }

    public ActionButtonTextBinding(DataBindingComponent component, View root) {
        this(component, root,
                ViewDataBinding.mapBindings(component, root, 4, null, VIEW_ID_MAP));
    }

    private ActionButtonTextBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (ActionButton) bindings[3],
                (TextView) bindings[1]);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        // Storing the binding on the root under the dataBinding tag lets it be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String viewModelDateText = null;
        String viewModelSummary = null;

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        AppointmentItem viewModel = this.viewModel;

        // Example: setVariable(3, item) leaves flags 0x1, and 0x1 & 0x3 is non-zero, so both texts
        // are rewritten; a null item writes null to both.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelDateText = viewModel.dateText;
                viewModelSummary = viewModel.summary;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelSummary);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelDateText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId, Object object, int fieldId
    ) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (3 == variableId) {
            viewModel = (AppointmentItem) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
            return true;
        }
        return false;
    }
}
