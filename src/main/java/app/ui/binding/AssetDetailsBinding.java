/*
 * Binds an asset-details screen to a FundAssetViewModel, with four of its LiveData values driving
 * the scroll view's visibility, the progress status, the toolbar title and the sell button's text
 * and enabled state. Each LiveData and the model itself own one bit in mDirtyFlags. setViewModel
 * and onFieldChange set bits and ask for a rebind. executeBindings takes and clears the bits under
 * the lock, re-reads only the values whose masks hit, and pushes them into the views. All views
 * come from one mapBindings array, so the index map and the constructor casts must stay in step.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.plan.FundAssetViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.widget.DaranLineChart;
import com.calralix.daran.core.widget.AssetSourceFundsView;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.ProgressView;
import com.calralix.daran.core.widget.Toolbar;
import com.calralix.daran.core.widget.WhiteActionButton;
import com.google.android.material.tabs.TabLayout;

public final class AssetDetailsBinding extends ChartBinding {

    /**
     * Maps layout ids to slots in the bindings array. Only slots 5 to 11 are found by id; slots 0
     * to 4 are the views whose tags the constructor clears.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark the message, loadingState, enabled and title LiveData, 0x10
     * marks a new view model and 0x20 a full refresh. The starting -1 is replaced when the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public final NestedScrollView scrollView;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();


        VIEW_INDEX_MAP.put(R.id.chartLayout, 5);
        VIEW_INDEX_MAP.put(R.id.chartView, 6);
        VIEW_INDEX_MAP.put(R.id.tabLayout, 7);
        VIEW_INDEX_MAP.put(R.id.detailsList, 8);
        VIEW_INDEX_MAP.put(R.id.assetSourceView, 9);

        VIEW_INDEX_MAP.put(R.id.actionButtonsLayout, 10);
        VIEW_INDEX_MAP.put(R.id.depositButton, 11);
    }

    public AssetDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The size 12 must exceed the highest slot used, which is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEW_INDEX_MAP));
    }

    /**
     * Each cast throws ClassCastException if its slot holds another view type, so these slot
     * numbers must match VIEW_INDEX_MAP and the layout.
     */
    private AssetDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (AssetSourceFundsView) bindings[9],
                (DaranLineChart) bindings[6],
                (MainActionButton) bindings[11],
                (ProgressView) bindings[4],
                (TabLayout) bindings[7],
                (Toolbar) bindings[1],
                (WhiteActionButton) bindings[3]);

        // These views are only type-checked, no references are kept.
        LinearLayout actionButtonsLayout = (LinearLayout) bindings[10];
        FrameLayout chartLayout = (FrameLayout) bindings[5];
        RecyclerView detailsList = (RecyclerView) bindings[8];

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.scrollView = (NestedScrollView) bindings[2];


        this.scrollView.setTag(null);
        this.progressView.setTag(null);
        this.toolbar.setTag(null);
        this.sellButton.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets code that holds only the
        // root view find this binding.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll sets only 0x20, which lies inside every mask checked in executeBindings,
        // so the first pass reads all four LiveData values.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x20 alone already selects every
            // binding.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        String sellButtonText;
        int progressViewStatus;
        boolean progressViewScrollViewBindingAdapterBoolean;
        boolean sellButtonEnabled;
        String toolbarTitleText;
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a change flagged during the pass sets
        // a fresh bit and causes another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass uses one model reference even if setViewModel
        // runs meanwhile.
        FundAssetViewModel viewModel = this.viewModel;
        // 0x3f is the union of all six bits. When none is set, every value falls back to null, 0
        // or false, but no view setter below runs either.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData data0;
                if (viewModel != null) {
                    data0 = viewModel.message;
                } else {
                    data0 = null;
                }
                // Registering under local id 0 routes later message changes to case 0 of
                // onFieldChange. A null here removes any earlier registration for that id.
                updateLiveDataRegistration(0, data0);
                if (data0 != null) {
                    sellButtonText = (String) data0.getValue();
                } else {
                    sellButtonText = null;
                }
            } else {
                sellButtonText = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData data1;
                if (viewModel != null) {
                    data1 = viewModel.loadingState;
                } else {
                    data1 = null;
                }
                progressViewScrollViewBindingAdapterBoolean = true;
                updateLiveDataRegistration(1, data1);
                // A null LiveData or a null value unboxes to 0, which gives status 0 and a hidden
                // scroll view.
                progressViewStatus = safeUnbox(data1 != null ? (Integer) data1.getValue() : null);
                // The scroll view is shown only for status 1.
                if (progressViewStatus != 1) {
                    progressViewScrollViewBindingAdapterBoolean = false;
                }
            } else {
                progressViewStatus = 0;
                progressViewScrollViewBindingAdapterBoolean = false;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData data3;
                if (viewModel != null) {
                    data3 = viewModel.enabled;
                } else {
                    data3 = null;
                }
                updateLiveDataRegistration(2, data3);
                // A null enabled value unboxes to false, which leaves the sell button disabled.
                sellButtonEnabled = safeUnbox(data3 != null ? (Boolean) data3.getValue() : null);
            } else {
                sellButtonEnabled = false;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData modelTitleViewModelTitle;
                if (viewModel != null) {
                    modelTitleViewModelTitle = viewModel.title;
                } else {
                    modelTitleViewModelTitle = null;
                }
                updateLiveDataRegistration(3, modelTitleViewModelTitle);
                if (modelTitleViewModelTitle != null) {
                    toolbarTitleText = (String) modelTitleViewModelTitle.getValue();
                } else {
                    toolbarTitleText = null;
                }
            } else {
                toolbarTitleText = null;
            }
        } else {
            sellButtonEnabled = false;
            sellButtonText = null;
            progressViewStatus = 0;
            progressViewScrollViewBindingAdapterBoolean = false;
            toolbarTitleText = null;
        }
        // Each view setter runs only when its own mask hits, so the fallback values never reach a
        // view whose data did not change. For example, a title change sets 0x8, and only
        // setTitleText runs.
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setVisible(scrollView, progressViewScrollViewBindingAdapterBoolean);
            progressView.setStatus(progressViewStatus);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            toolbar.setTitleText(toolbarTitleText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The sell button's text comes from the message LiveData.
            sellButton.setText(sellButtonText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            sellButton.setEnabled(sellButtonEnabled);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 3 is the only variable id accepted. Any other id returns false and changes nothing, and
        // a value of another type throws ClassCastException.
        if (3 == variableId) {
            setViewModel((FundAssetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(FundAssetViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is in every mask, so a new model, or null, re-reads and re-registers all four
            // LiveData values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local ids 0 to 3 match the updateLiveDataRegistration calls. Only fieldId 0 sets the
        // matching bit, and any other local id returns false.
        switch (localFieldId) {
            case 0 -> {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 -> {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2 -> {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 3 -> {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
        return false;
    }
}
