/*
 * Shows an AppointmentsViewModel's title LiveData as the toolbar title. Bit 1 marks a title
 * change, bit 2 a new view model and bit 4 a full invalidation. Setters and the change callback
 * only set bits and request a rebind; executeBindings re-reads the title whenever any bit is set.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import appointments.AppointmentsViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.Toolbar;

public final class ToolbarTitleBinding extends ToolbarBinding2 {
    public long pendingFlags = -1L;

    public ToolbarTitleBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots, root and toolbar, are both found by binding tag because no id map is passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ToolbarTitleBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (Toolbar) objArr[1]);
        ((LinearLayout) objArr[0]).setTag(null);
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets bit 4 so the first pass writes the title.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        String str = null;
        synchronized (this) {
            // Reading and clearing under the lock ensures a title change during the pass sets a
            // new bit rather than being lost.
            j = this.pendingFlags;
            this.pendingFlags = 0;
        }
        AppointmentsViewModel viewModel = this.viewModel;
        // 7 = 1|2|4, so any dirty bit re-reads the title and moves slot 0's observer to the
        // current LiveData.
        if ((j & 7) != 0) {
            LiveData liveData;
            if (viewModel != null) {
                liveData = viewModel.title;
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                str = (String) liveData.getValue();
            }
        }
        if ((j & 7) != 0) {
            // With no view model or no title value, null is passed as the title text.
            this.toolbar.setTitleText(str);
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
            // Assigning 4 is enough, because 4 is covered by mask 7.
            this.pendingFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeTitle((MutableLiveData) obj, i2);
    }

    private boolean onChangeTitle(MutableLiveData liveData, int i) {
        // Only whole-value changes (field id 0) set bit 1; returning true asks the base class to
        // rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setViewModel(AppointmentsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        // notifyPropertyChanged(3) reports the change of variable 3, the same id that setVariable
        // accepts.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (3 != i) {
            return false;
        }
        setViewModel((AppointmentsViewModel) obj);
        return true;
    }
}
