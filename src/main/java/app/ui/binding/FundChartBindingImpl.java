/*
 * Binds a saving account screen to SavingAccountViewModel in both directions. The model's
 * progress, isActivated, title and isLoaded LiveData drive the button, check box, subtitle,
 * content visibility and progress status, and the check box writes its state back into
 * isActivated. Each change sets a bit in mDirtyFlags and requests a rebind; executeBindings takes
 * and clears the bits, reads only the LiveData whose own bit or the model bit is set, and updates
 * the matching views. The check box listener is attached on the first pass, which the constructor
 * forces through invalidateAll.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.plan.SavingAccountViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.widget.DaranLineChart;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.ProgressView;

public final class FundChartBindingImpl extends FundChartBinding {

    /**
     * Four views have ids and no binding tag; they are placed in slots 7 to 10 of the mapped
     * array.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * One listener is reused for the life of the binding. It is attached to the check box only in
     * passes where the full-invalidation bit 0x20 is set.
     */
    public CheckedChangeListener checkedListener = new CheckedChangeListener();
    public long mDirtyFlags = -1L;
    /**
     * contentContainer and mailBackground are updated here but not declared in FundChartBinding,
     * so this class keeps its own references.
     */
    public final LinearLayout contentContainer;
    public final View mailBackground;

    static {
        VIEWS_WITH_IDS.put(R.id.scrollView, 7);
        VIEWS_WITH_IDS.put(R.id.fundNameLayout, 8);
        VIEWS_WITH_IDS.put(R.id.chartView, 9);
        VIEWS_WITH_IDS.put(R.id.policyTextView, 10);
    }

    public FundChartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: tagged views in slots 0 to 6 and id-only views in slots 7 to 10, with no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEWS_WITH_IDS));
    }

    private FundChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            (MainActionButton) bindings[5],
            (DaranLineChart) bindings[9],
            (LinearLayout) bindings[8],
            (TextView) bindings[2],
            (AppCompatCheckBox) bindings[4],
            (TextView) bindings[10],
            (ProgressView) bindings[6]);
        ScrollView scrollView = (ScrollView) bindings[7];

        ((MainActionButton) bindings[5]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentContainer = (LinearLayout) bindings[1];
        this.contentContainer.setTag(null);
        this.mailBackground = (View) bindings[3];
        this.mailBackground.setTag(null);
        ((AppCompatCheckBox) bindings[4]).setTag(null);
        ((ProgressView) bindings[6]).setTag(null);

        // Stores this binding on the root view for later lookup. The tags cleared above were only
        // needed while the views were being mapped.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 lies in every mask tested in executeBindings (0x3f, 0x30, 0x31, 0x32, 0x34,
            // 0x38 and 0x20), so a full invalidation updates every view and reattaches the check
            // box listener.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled; any other id returns false.
        if (3 == variableId) {
            setViewModel((SavingAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(SavingAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is in masks 0x30 through 0x38, so a new model rereads every LiveData and
            // the colour. It does not reattach the listener, which needs 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 match the updateLiveDataRegistration calls in executeBindings: progress,
        // isActivated, title and isLoaded.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsActivated((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoaded((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(MutableLiveData ViewModelProgress, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the bit and returns true, which makes the
        // base class request a rebind. Any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsActivated(MutableLiveData ViewModelIsActivated, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoaded(MutableLiveData ViewModelIsLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step. Changes that arrive during the view
            // updates set new bits and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsLoadedGetValue = null;
        java.lang.Integer viewModelProgressGetValue = null;
        int viewModelProgressGetValueInt1 = 0;
        boolean viewModelProgressGetValueInt1Boolean = false;
        java.lang.Boolean viewModelIsActivatedGetValue = null;
        LiveData viewModelProgress = null;

        int viewModelColor = 0;
        LiveData viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;

        LiveData viewModelIsLoaded = null;
        LiveData viewModelIsActivated = null;
        boolean viewModelIsLoadedGetBoolean = false;

        SavingAccountViewModel viewModel = mViewModel;

        boolean viewModelIsActivatedGet = false;
        // Example: progress changes to 1, so only 0x1 is set. 0x1 & 0x31 is non-zero and every
        // other inner mask gives 0, so only progress is read and only the content container and
        // the progress view are touched.
        if((dirtyFlags & 0x3fL) != 0) {
            if((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.colorRes
                        viewModelColor = viewModel.colorRes;
                    }
            }
            if((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.progress;
                    }
                    // Observes the progress LiveData in slot 0, so its changes come back through
                    // onChangeViewModelProgress.
                    updateLiveDataRegistration(0, viewModelProgress);

                    if (viewModelProgress != null) {
                        // read viewModel.progress.getValue()
                        viewModelProgressGetValue = (java.lang.Integer) viewModelProgress.getValue();
                    }
                    // A null model, LiveData or value becomes 0, giving status 0 and a false flag.
                    // A value of 1 gives status 1 and a true flag; a value of 2 gives status 2 and
                    // false.
                    viewModelProgressGetValueInt1 = ViewDataBinding.safeUnbox(viewModelProgressGetValue);

                    // read viewModel.progress.getValue() == 1
                    viewModelProgressGetValueInt1Boolean = viewModelProgressGetValueInt1 == 1;
            }
            if((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isActivated
                        viewModelIsActivated = viewModel.isActivated;
                    }
                    updateLiveDataRegistration(1, viewModelIsActivated);

                    if (viewModelIsActivated != null) {
                        // read viewModel.isActivated.getValue()
                        viewModelIsActivatedGetValue = (java.lang.Boolean) viewModelIsActivated.getValue();
                    }

                    // A null value becomes false, so the button is disabled and the box unchecked
                    // when there is no value.
                    viewModelIsActivatedGet = ViewDataBinding.safeUnbox(viewModelIsActivatedGetValue);
            }
            if((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateLiveDataRegistration(2, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGet = (java.lang.String) viewModelTitle.getValue();
                    }
            }
            if((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoaded
                        viewModelIsLoaded = viewModel.isLoaded;
                    }
                    updateLiveDataRegistration(3, viewModelIsLoaded);

                    if (viewModelIsLoaded != null) {
                        // read viewModel.isLoaded.getValue()
                        viewModelIsLoadedGetValue = (java.lang.Boolean) viewModelIsLoaded.getValue();
                    }

                    // A missing isLoaded value reads as not loading.
                    viewModelIsLoadedGetBoolean = ViewDataBinding.safeUnbox(viewModelIsLoadedGetValue);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The main button is enabled exactly when isActivated is true, so unchecking the box
            // disables the button once the write-back comes round as a LiveData change.
            this.mainButton.setEnabled(viewModelIsActivatedGet);
            // This adapter changes the box only when the value differs, so the write-back from
            // CheckedChangeListener does not echo into another check change.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelIsActivatedGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mainButton.setLoading(viewModelIsLoadedGetBoolean);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.applyVisibility(this.contentContainer, viewModelProgressGetValueInt1Boolean);
            this.progressView.setStatus(viewModelProgressGetValueInt1);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A new ColorDrawable is built in each such pass, with colorRes taken as the colour
            // value itself. With no model the value is 0, which ColorDrawable draws fully
            // transparent.
            this.mailBackground.setBackground(new ColorDrawable(viewModelColor));
        }
        // Runs only on full invalidation, so the listener is attached once after construction
        // rather than on every model or value change.
        if ((dirtyFlags & 0x20L) != 0) {
            CompoundButton checkedButton = this.checkBox;
            InverseBindingListener listener = this.checkedListener;
            // A null listener clears any check change listener. Otherwise the adapter reports each
            // check change to the inverse listener.
            if (listener == null) {
                checkedButton.setOnCheckedChangeListener(null);
            } else {
                CompoundButtonBindingAdapter.setListeners(checkedButton, null, listener);
            }
        }
    }

    // Writes the check box state back into viewModel.isActivated
    public class CheckedChangeListener implements InverseBindingListener {
        /**
         * Reads mViewModel at the moment of the click, not the model from the last pass. If the
         * model or its isActivated LiveData is null, the new state is dropped.
         */
        @Override
        public final void onChange() {
            // isActivated
            boolean isActivated = checkBox.isChecked();
            // viewModel
            SavingAccountViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isActivated
            MutableLiveData<java.lang.Boolean> viewModelIsActivated = null;
            // viewModel.isActivated != null
            boolean viewModelIsActivatedJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelIsActivated = viewModel.isActivated;

                viewModelIsActivatedJavaLangObjectNull = (viewModelIsActivated) != (null);
                if (viewModelIsActivatedJavaLangObjectNull) {

                    // Setting the value notifies the slot 1 observer, which sets 0x2 and leads to
                    // the enabled and checked updates in executeBindings.
                    viewModelIsActivated.setValue(isActivated);
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1): viewModel.progress
        flag 1 (0x2): viewModel.isActivated
        flag 2 (0x4): viewModel.title
        flag 3 (0x8): viewModel.isLoaded
        flag 4 (0x10): viewModel
        flag 5 (0x20): invalidateAll
    flag mapping end*/
}
