/*
 * Shows a FundsViewModel's title LiveData as the toolbar title. Bit 1 marks a title change, bit 2
 * a new view model and bit 4 a full invalidation. Setters and the change callback only set bits
 * and request a rebind; executeBindings re-reads the title whenever any bit is set.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.plan.FundsViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.Toolbar;

public final class DiffTitleBinding extends TitledToolbarBinding {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        // Title and diffTextView are found by id into slots 2 and 3. The constructor uses only
        // slot 0 (root) and slot 1 (toolbar).
        VIEW_INDEXES.put(R.id.title, 2);
        VIEW_INDEXES.put(R.id.diffTextView, 3);
    }

    public long pendingFlags = -1L;

    public DiffTitleBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_INDEXES));
    }

    private DiffTitleBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (Toolbar) objArr[1]);
        ((LinearLayout) objArr[0]).setTag(null);
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets bit 4 so that the first pass writes the title.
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
        FundsViewModel viewModel = this.viewModel;
        // 7 = 1|2|4, so any dirty bit re-reads the title. Registering slot 0 to the current
        // LiveData lets later title updates reach onFieldChange.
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
            // With no view model or no title value, str stays null and null is passed as the title
            // text.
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
        // Only slot 0, the title LiveData, is registered, so every other slot reports no change.
        if (i != 0) {
            return false;
        }
        return onChangeTitle((MutableLiveData) obj, i2);
    }

    private boolean onChangeTitle(MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Only whole-value changes (field id 0) set bit 1; returning true asks the base class
            // to rebind.
            this.pendingFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setViewModel(FundsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next pass re-register against the new model's title.
            this.pendingFlags |= 2;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (3 != i) {
            return false;
        }
        setViewModel((FundsViewModel) obj);
        return true;
    }
}
