/*
 * Binds a layout whose toolbar title follows an AppointmentListViewModel's header LiveData.
 * Setting the view model or a header change sets a dirty bit and asks for a rebind.
 * executeBindings then re-registers observer slot 0 on the current header and writes its value to
 * the toolbar. Both the view model and toolbar fields come from ToolbarHostBinding.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import appointments.AppointmentListViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.Toolbar;

public final class ScreenHeaderBinding extends ToolbarHostBinding {
    // Bit 0: header changed, bit 1: view model set, bit 2: full rebind requested
    public long dirtyFlags = -1L;

    public ScreenHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots found by tag: the root layout and the toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ScreenHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Toolbar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        // Lets the binding be found from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the full-rebind bit.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is recognised; any other id reports false.
        if (3 == variableId) {
            setViewModel((AppointmentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable AppointmentListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // The 0x7 mask includes this bit, so a new view model always refreshes the title.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered LiveData, the header.
                return onChangeViewModelHeader((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeader(MutableLiveData ViewModelHeader, int fieldId) {
        // Other field ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear under the lock so concurrent changes are not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelHeaderValue = null;
        AppointmentListViewModel viewModel = this.viewModel;

        // 0x7 covers all three bits, so any dirty reason reruns the whole read.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<String> viewModelHeader = null;
            if (viewModel != null) {
                // read viewModel.header
                viewModelHeader = viewModel.header;
            }
            // Re-points slot 0 at the current header so later header changes reach onFieldChange.
            updateLiveDataRegistration(0, viewModelHeader);


            if (viewModelHeader != null) {
                // read viewModel.header.getValue()
                viewModelHeaderValue = viewModelHeader.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model or null header passes null as the title text.
            this.toolbar.setTitleText(viewModelHeaderValue);
        }
    }
}
