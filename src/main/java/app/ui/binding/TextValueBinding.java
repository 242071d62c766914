/*
 * Puts a plain string into one text view. setVariable with id 3 stores the string and sets dirty
 * bit 0x1, and invalidateAll sets bit 0x2. executeBindings writes the stored string whenever
 * either bit is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calralix.daran.b2c.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextValueBinding extends TextBinding  {
    public long dirtyFlags = -1;

    public TextValueBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots hold the root at 0 and the tagged text view at 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null));
    }

    private TextValueBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        super(
                bindingComponent,
                view,
                (TextView) objs[1]
        );


        ConstraintLayout bindingRoot = (ConstraintLayout) objs[0];
        bindingRoot.setTag(null);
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
        // This binding uses variable id 3, like the others.
        if (3 == variableId) {
            // The variable must be a String, or the cast throws ClassCastException. Null is
            // accepted and clears the view on the next pass.
            this.mViewModel = (String) variable;

            synchronized(this) {
                // ORing keeps a pending full invalidation; flags 0x2 become 0x3.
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
            this.dirtyFlags = 0;
        }
        String viewModelRef = (String) this.mViewModel;

        // No value is derived, so one mask covers both bits. After setVariable alone, 0x1 & 0x3 =
        // 1 and the text is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelRef);
        }
    }

}
