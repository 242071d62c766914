/*
 * Shows a SurveyItem's text field in a single TextView. The item is a plain object, not LiveData.
 * The text is refreshed only when setVariable assigns an item (bit 1) or invalidateAll runs (bit
 * 2), so later changes to the item's text appear only after one of those calls.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.screens.SurveyItem;
import com.calralix.daran.b2c.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ValueTextBinding extends ValueBinding {
    public long pendingFlags = -1L;

    public ValueTextBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots, root and value view, are both found by binding tag because no id map is
        // passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ValueTextBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (TextView) objArr[1]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.valueView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        synchronized (this) {
            j = this.pendingFlags;
            this.pendingFlags = 0;
        }
        SurveyItem surveyItem = this.valueModel;
        // If nothing is dirty, or the item is null, str is null. With a null item and bit 1 set,
        // the text view is cleared.
        if ((j & 3) == 0 || surveyItem == null) {
            str = null;
        } else {
            str = surveyItem.text;
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.valueView, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 is enough, because 2 is covered by mask 3.
            this.pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No LiveData or observable field is registered, so no change callback ever schedules a
        // pass.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (3 != i) {
            return false;
        }
        // The cast throws ClassCastException for a non-null object that is not a SurveyItem. Null
        // is accepted and clears the text on the next pass.
        this.valueModel = (SurveyItem) obj;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
        return true;
    }
}
