/*
 * Binds an AssetPredictionViewModel to a chart screen toolbar: the view model's state LiveData
 * drives the progress view's status and its planName LiveData drives the toolbar title.
 * setViewModel sets bit 0x4 and invalidateAll sets bit 0x8. A change in state or planName arrives
 * through onFieldChange as bit 0x1 or 0x2. executeBindings takes and clears these bits under the
 * lock, re-registers each LiveData it reads, and updates only the views whose bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.widget.DaranLineChart;
import com.calralix.daran.core.widget.ProgressView;
import com.calralix.daran.core.widget.Toolbar;

import app.plan.AssetPredictionViewModel;

public final class ChartToolbarBinding3 extends ChartToolbarBinding2 {

    /**
     * Maps the chart and info text view ids to slots 3 and 4 of the five-slot bindings array.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        VIEW_ID_MAP.put(R.id.chartView, 3);
        VIEW_ID_MAP.put(R.id.infoTextView, 4);
    }

    public ChartToolbarBinding3(DataBindingComponent component, View root) {
        this(component, root,
                ViewDataBinding.mapBindings(component, root, 5, null, VIEW_ID_MAP));
    }

    // Receives the mapped views so they can be handed to the super constructor.
    private ChartToolbarBinding3(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (DaranLineChart) bindings[3],
                (ProgressView) bindings[2],
                (Toolbar) bindings[1]);
        TextView infoTextView = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressView.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        int progressViewStatus = 0;
        String toolbarTitleText = null;

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        AssetPredictionViewModel viewModel = this.mViewModel;

        // 0xd is 0x8|0x4|0x1 and 0xe is 0x8|0x4|0x2, so a new view model or a full invalidation
        // refreshes both views, while a LiveData change refreshes only its own view. Example:
        // flags 0x1 passes 0xd but not 0xe, so only the progress status is set.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Integer> state = null;

                if (viewModel != null) {
                    state = viewModel.state;
                }

                // Registering in slot 0 is what routes later state changes into onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, state);

                Integer stateValue = state != null ? state.getValue() : null;
                // safeUnbox turns a null value, or a missing view model, into status 0.
                progressViewStatus = safeUnbox(stateValue);
            }

            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<String> planName = null;

                if (viewModel != null) {
                    planName = viewModel.planName;
                }

                updateLiveDataRegistration(1, planName);

                // With no view model or no LiveData, the title stays null.
                if (planName != null) {
                    toolbarTitleText = planName.getValue();
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            this.progressView.setStatus(progressViewStatus);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.toolbar.setTitleText(toolbarTitleText);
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
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId, Object object, int fieldId
    ) {
        // The slot numbers match the registrations in executeBindings: 0 for state and 1 for
        // planName.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelState((MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangeViewModelPlanName((MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelState(MutableLiveData liveData, int fieldId) {
        final int field = fieldId;
        // Only a field id of 0 marks the state dirty. Returning true lets the base class schedule
        // a rebind, and the next executeBindings picks up the bit.
        if (field == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPlanName(MutableLiveData liveData, int fieldId) {
        final int field = fieldId;
        if (field == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(AssetPredictionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean sync = false;
        if (3 == variableId) {
            sync = true;
            setViewModel((AssetPredictionViewModel) value);
        }
        return sync;
    }
}
