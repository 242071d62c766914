/*
 * Shows a transaction item's date text in a single text view. setVariable stores the item and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings copies model.dateText into the
 * view when either bit is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calralix.daran.b2c.R;

import app.fund.TransactionItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SimpleTextBinding extends AbstractButtonBinding  {
    public long dirtyFlags = -1;

    public SimpleTextBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots hold the root at 0 and the tagged text view at 1, so no id table is needed.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null));
    }

    private SimpleTextBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        super(
                bindingComponent,
                view,
                (TextView) objs[1]
        );


        (titleView).setTag(null);
        ConstraintLayout bindingRoot = (ConstraintLayout) objs[0];
        bindingRoot.setTag(null);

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
            this.model = (TransactionItem) variable;

            synchronized(this) {
                // ORing keeps a pending full invalidation, so flags 0x2 become 0x3 and one pass
                // handles both.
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
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags under the lock lets a setVariable call made during this pass set
            // bit 0x1 again for the next pass.
            this.dirtyFlags = 0;
        }
        TransactionItem model = this.model;

        String modelDateText = null;

        if((dirtyFlags & 0x3L) != 0) {

            if(model != null) {
                // read model.dateText
                modelDateText = model.dateText;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, modelDateText);
        }
    }

}
