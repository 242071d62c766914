/*
 * Binds a plain String title to the one TextView of its layout. mapBindings is asked for a single
 * view with no id table, so views[0] is the root, which is also the title view. setTitle, or
 * setVariable id 3, stores the text and sets bit 0x1. invalidateAll sets 0x2, and executeBindings
 * writes the text when either bit is present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.calralix.daran.b2c.R;

public final class TitleBinding3 extends TitleBaseBinding {

    public long dirtyFlags;

    public TitleBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }
    private TitleBinding3(DataBindingComponent bindingComponent, View view,
            Object[] views) {
        super(bindingComponent, view, (TextView) views[0]
            );
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate bit, and the 0x3 mask in executeBindings covers both it and
            // the title bit 0x1.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            // A variable with id 3 that is not a String throws ClassCastException here.
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTitle(String TitleText) {
        this.mTitleText = TitleText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 3 changed, then schedules the view
        // refresh.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null title is passed to TextViewBindingAdapter.setText unchanged.
        String titleText = this.mTitleText;

        // After setTitle the copied flags are 0x1, and 0x1 & 0x3 is non-zero, so the text is
        // written once. The field was already cleared, so the next setTitle starts from zero
        // again.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
    }
}
