/*
 * Binds ProgressStatusBinding's views to an AssetAllocationViewModel. stepLabel sets the subtitle
 * text, and stepLabelId controls whether the three text views are visible and what status the
 * progress view shows. setState and LiveData changes set bits in dirtyFlags and request a rebind.
 * executeBindings reads and clears the bits, re-registers the two observers and updates only the
 * views whose inputs changed.
 */
package app.ui.binding;

import adapters.BindingAdapters;
import androidx.lifecycle.MutableLiveData;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.plan.AssetAllocationViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.ProgressView;

public final class ProgressStatusTextBinding extends ProgressStatusBinding {
    // Bit 0: step label changed, bit 1: step label id changed, bit 2: state set, bit 3: full rebind requested
    public long dirtyFlags = -1L;

    public ProgressStatusTextBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots and no id map, so all views are found through their binding tags: root 0,
        // progress 1, then title, subtitle and value at 2 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ProgressStatusTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (ProgressView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears each mapped view's binding tag now that the lookup is done.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.progressView.setTag(null);
        // Lets the binding be retrieved from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 3 sits inside both the 0xd and 0xe masks, so the first pass fills every
                // view.
                dirtyFlags = 0x8L;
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
        // Id 3 is the state variable; any other id returns false.
        if (3 == variableId) {
            setState((AssetAllocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setState(@Nullable AssetAllocationViewModel state) {
        this.state = state;
        synchronized(this) {
            // Bit 2 sets off both blocks, because a new state changes both LiveData sources.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is stepLabel and slot 1 is stepLabelId, matching the registrations in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeStateStepLabel((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeStateStepLabelId((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateStepLabel(MutableLiveData StateStepLabel, int fieldId) {
        // Only fieldId 0 counts as a value change.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateStepLabelId(MutableLiveData StateStepLabelId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and resetting it under the lock lets updates that arrive during
        // binding schedule a new pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<String> stateStepLabel = null;
        int stateStepLabelIdValue = 0;
        Integer stateStepLabelIdBoxed = null;
        AssetAllocationViewModel state = this.state;
        LiveData<Integer> stateStepLabelId = null;
        String stateStepLabelValue = null;
        boolean stateStepLabelIdIsZero = false;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd covers the stepLabel bit, the state bit and the full-rebind bit.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (state != null) {
                            // read state.stepLabel
                            stateStepLabel = state.stepLabel;
                        }
                        // Moves observer slot 0 to the current state's stepLabel, or to none when
                        // the state is null.
                        updateLiveDataRegistration(0, stateStepLabel);


                        if (stateStepLabel != null) {
                            // read state.stepLabel.getValue()
                            stateStepLabelValue = stateStepLabel.getValue();
                        }
                }
                // 0xe covers the stepLabelId bit, the state bit and the full-rebind bit; a
                // stepLabel change alone (0x1) skips this block.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (state != null) {
                            // read state.stepLabelId
                            stateStepLabelId = state.stepLabelId;
                        }
                        updateLiveDataRegistration(1, stateStepLabelId);


                        if (stateStepLabelId != null) {
                            // read state.stepLabelId.getValue()
                            stateStepLabelIdBoxed = stateStepLabelId.getValue();
                        }


                        // read state.stepLabelId.getValue() == 0
                        stateStepLabelIdIsZero = ViewDataBinding.safeUnbox(stateStepLabelIdBoxed)
                            == 0;
                        // read state.stepLabelId.getValue()
                        stateStepLabelIdValue = ViewDataBinding.safeUnbox(stateStepLabelIdBoxed);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // subtitleView gets its text from stepLabel but its visibility from stepLabelId, so
            // the two blocks touch it independently.
            TextViewBindingAdapter.setText(this.subtitleView, stateStepLabelValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // For example, stepLabelId 2 makes setVisible get false for all three views and sets
            // progress status 2, while a null state or id gives true and status 0.
            BindingAdapters.setVisible(this.titleView, stateStepLabelIdIsZero);
            BindingAdapters.setVisible(this.subtitleView, stateStepLabelIdIsZero);
            BindingAdapters.setVisible(this.valueView, stateStepLabelIdIsZero);
            this.progressView.setStatus(stateStepLabelIdValue);
        }
    }
}
