/*
 * Binds one FeedbackItem into a row of text and visibility toggles. setVariable stores the item
 * and marks it dirty, and executeBindings later copies its title, value, date and flags into the
 * mapped views. Two dirty bits are shared under a lock on this object: 0x1 for a new item and 0x2
 * for a full invalidation. Either bit causes every view to be rewritten, since there is nothing
 * finer to track. The constructor maps and un-tags all views before invalidateAll schedules the
 * first pass.
 */
package app.ui.binding;

import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common2.PersianDate;
import app.screens.FeedbackItem;

import com.calralix.daran.b2c.R;

public final class DetailRowBinding extends DetailsBinding  {

    public DetailRowBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills eight slots from the views' binding tags,
        // with slot 0 being the root ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private DetailRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
        );
        // Once the views are mapped their binding tags are cleared, and tagging the root with this
        // object lets the binding be found again from the view.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.dividerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentLayout.setTag(null);
        this.valueView.setTag(null);
        this.footerView.setTag(null);
        this.noteView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. Setting it alone makes the next pass rewrite
                // every view, even when no item has been set yet.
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 belongs to this layout. Any other id returns false so the caller
        // knows nothing was applied, and a value that is not a FeedbackItem fails the cast.
        if (3 == variableId) {
            this.state = (FeedbackItem) variable;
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
        // No observable fields are registered here, so no change callback applies and the method
        // always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String stateDCFormatDate = null;
        boolean stateF = false;
        java.lang.String stateDCFormatHourMinute = null;
        boolean stateG = false;
        java.lang.String statePB = null;
        java.lang.String statePG = null;
        boolean stateF1 = false;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setVariable arriving mid-pass
            // raises fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNotTrue1 = false;
        PersianDate stateDC = null;
        FeedbackItem state = this.state;

        // With a null item every string stays null and every flag stays false. contentLayout and
        // noteView still get a true flag, because isNotTrue1 is the negation of the false
        // showDate.
        if (((dirtyFlags & 0x3L) != 0)) {

                if (state != null) {
                    // read state.showFooter
                    stateF = state.showFooter;
                    // read state.value
                    statePB = state.value;
                    // read state.showDate
                    stateG = state.showDate;
                    // read state.date
                    stateDC = state.date;
                    // read state.title
                    statePG = state.title;
                }



                if (stateDC != null) {
                    // read state.date.formatDate()
                    stateDCFormatDate = stateDC.formatDate();
                    // read state.date.formatHourMinute()
                    stateDCFormatHourMinute = stateDC.formatHourMinute();
                }



                // read state.title != null
                stateF1 = (statePG) != null;
                // read !state.showDate
                isNotTrue1 = !stateG;
        }
        // Worked case: showDate true and a non-null title give titleView, subtitleView and
        // dividerView a true flag, while contentLayout and noteView get false. noteView still
        // receives the formatHourMinute text whichever way its flag goes, and both date strings
        // are null when the date is null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, statePG);
            BindingAdapters.setVisible(this.titleView, stateF1);
            TextViewBindingAdapter.setText(this.subtitleView, stateDCFormatDate);
            BindingAdapters.setVisible(this.subtitleView, stateG);
            BindingAdapters.setVisible(this.dividerView, stateG);
            BindingAdapters.setVisible(this.contentLayout, isNotTrue1);
            TextViewBindingAdapter.setText(this.valueView, statePB);
            BindingAdapters.setVisible(this.footerView, stateF);
            TextViewBindingAdapter.setText(this.noteView, stateDCFormatHourMinute);
            BindingAdapters.setVisible(this.noteView, isNotTrue1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
