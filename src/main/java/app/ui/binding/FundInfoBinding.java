/*
 * Binds a fund detail screen to a FundDetailViewModel through three LiveData sources.
 * savingAccountName becomes the toolbar title, progress becomes the ProgressView status, and the
 * presence of a fundInfo value decides whether the tab bar is visible. Each source has one dirty
 * bit and observer slot. Callbacks and setters only mark bits and request a rebind, and
 * executeBindings consumes the bits and writes only the matching views.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.plan.FundDetailViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.UserFundInfo;
import com.calralix.daran.core.widget.ProgressView;
import com.calralix.daran.core.widget.Toolbar;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("unchecked")
public final class FundInfoBinding extends ToolbarTabsBinding  {

    /**
     * Bits: 0x1 savingAccountName, 0x2 progress, 0x4 fundInfo, 0x8 view model replaced, 0x10 full
     * refresh; -1 marks all dirty until the constructor narrows it to 0x10.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public static final SparseIntArray viewIdMap;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Atomic take-and-clear, so changes arriving during the write phase schedule another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progressViewStatus = 0;
        FundDetailViewModel viewModel = this.viewModel;
        LiveData<String> viewModelSavingAccountName = null;
        java.lang.String viewModelSavingAccountNameValue = null;
        LiveData<UserFundInfo> viewModelFundInfo = null;
        java.lang.Integer viewModelProgressValue = null;
        UserFundInfo viewModelFundInfoValue = null;
        LiveData<java.lang.Integer> viewModelProgress = null;
        boolean ViewBindingAdaptersfundInfoNull = false;

        // 0x1f is the union of all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = savingAccountName | view model | full refresh; slot 0 follows this LiveData.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.savingAccountName
                    viewModelSavingAccountName = viewModel.savingAccountName;
                }
                updateLiveDataRegistration(0, viewModelSavingAccountName);


                if (viewModelSavingAccountName != null) {
                    // read viewModel.savingAccountName.getValue()
                    viewModelSavingAccountNameValue = viewModelSavingAccountName.getValue();
                }
            }
            // 0x1a selects progress. safeUnbox maps a null Integer to 0, so status 0 is applied
            // whenever there is no view model or no value.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.progress;
                }
                updateLiveDataRegistration(1, viewModelProgress);


                if (viewModelProgress != null) {
                    // read viewModel.progress.getValue()
                    viewModelProgressValue = viewModelProgress.getValue();
                }


                // read safeUnbox(viewModel.progress.getValue())
                progressViewStatus = ViewDataBinding.safeUnbox(viewModelProgressValue);
            }
            // 0x1c selects fundInfo. Only whether the value is null matters here: a non-null
            // UserFundInfo shows the tab layout and null hides it.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.fundInfo
                    viewModelFundInfo = viewModel.fundInfo;
                }
                updateLiveDataRegistration(2, viewModelFundInfo);


                if (viewModelFundInfo != null) {
                    // read viewModel.fundInfo.getValue()
                    viewModelFundInfoValue = viewModelFundInfo.getValue();
                }


                // read (viewModel.fundInfo.getValue()) != (null)
                ViewBindingAdaptersfundInfoNull = (viewModelFundInfoValue) != (null);
            }
        }
        // Writes mirror the read masks. A progress emission alone (0x2) gives 0x1a, so only the
        // ProgressView changes.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.progressView.setStatus(progressViewStatus);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.setVisible(this.tabLayout, ViewBindingAdaptersfundInfoNull);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            toolbar.setTitleText(viewModelSavingAccountNameValue);
        }
    }

    public FundInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 ConstraintLayout root, 1 Toolbar, 2 TabLayout, 3 ProgressView, and 4 the
        // fragment container found through viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private FundInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ProgressView) bindings[3], (TabLayout) bindings[2], (Toolbar) bindings[1]
            );
        // The fragment container is mapped but kept only as a local.
        FrameLayout fragmentContainer = (FrameLayout) bindings[4];

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressView.setTag(null);
        this.tabLayout.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes all three write masks, so the first pass binds everything.
                mDirtyFlags = 0x10L;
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

    private boolean onChangeViewModelSavingAccountName(MutableLiveData ViewModelSavingAccountName, int fieldId) {
        // fieldId 0 marks the savingAccountName bit; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(MutableLiveData ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFundInfo(MutableLiveData ViewModelFundInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 are savingAccountName, progress and fundInfo, as registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSavingAccountName((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelProgress((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelFundInfo((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((FundDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable FundDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Setting 0x8 makes the next pass reread all three sources from the new view model and
            // move each observer to its LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    static {
        // Lets mapBindings locate the fragment container by id at index 4.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.fragment_container, 4);
    }
}
