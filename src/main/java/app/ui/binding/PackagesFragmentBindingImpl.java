/*
 * Binds a packages list screen to PackagesViewModel. Five LiveData fields drive the action
 * button's text and loading state, the visibility of the header, empty text, second list and
 * content layout, the progress layout's status and a formatted price line. Setters, LiveData
 * callbacks and the included header binding each set a bit in mDirtyFlags and request a rebind.
 * executeBindings reads and clears the bits, reads only the LiveData covered by set bits, updates
 * the views and then runs the header's own bindings. The header binding also receives this
 * binding's invalidation and lifecycle owner.
 */
package app.ui.binding;

import adapters.BindingAdapters;
import androidx.lifecycle.MutableLiveData;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import appointments.PackagesViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.ProgressLayout;
import com.calralix.daran.core.widget.SegmentedView;
import com.calralix.daran.core.widget.Toolbar;

public final class PackagesFragmentBindingImpl extends SegmentedListBindingBase {

    /**
     * Ten slots; the view in slot 1 holds the included list item layout.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags = -1L;

    static {
        INCLUDES.layouts[1] = new String[] {"packages_fragment_list_item"};
        // The included layout's root binding is stored at slot 6, which the constructor casts to
        // TextCheckBinding.
        INCLUDES.indexes[1] = new int[] {6};
        INCLUDES.layoutIds[1] = new int[] {R.layout.packages_fragment_list_item};
        VIEWS_WITH_IDS = new SparseIntArray();
        // Three views are found by id rather than by tag and are placed in slots 7 to 9.
        VIEWS_WITH_IDS.put(R.id.toolBar, 7);
        VIEWS_WITH_IDS.put(R.id.packagesView, 8);
        VIEWS_WITH_IDS.put(R.id.mainRecyclerView, 9);
    }

    public PackagesFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the tagged views, the id-only views and the included binding in slot
        // order, which the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private PackagesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            (MainActionButton) bindings[4],
            (TextCheckBinding) bindings[6],
            (LinearLayout) bindings[1],
            (RecyclerView) bindings[9],
            (TextView) bindings[3],
            (SegmentedView) bindings[8],
            (ProgressLayout) bindings[5],
            (RecyclerView) bindings[2]);
        Toolbar toolBar = (Toolbar) bindings[7];

        ((MainActionButton) bindings[4]).setTag(null);
        // Makes this binding the container of the included header binding, so the header's rebind
        // requests go through this binding.
        setContainedBinding(headerBar);

        ((LinearLayout) bindings[1]).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) bindings[3]).setTag(null);
        ((ProgressLayout) bindings[5]).setTag(null);
        ((RecyclerView) bindings[2]).setTag(null);

        // Stores this binding on the root view for later lookup, then forces a first full pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x80 is in every mask tested in executeBindings (0xdf, 0xc1, 0xc2, 0xc4, 0xc8
            // and 0xd0), so a full invalidation recomputes all values. headerBar is invalidated on
            // its own.
            mDirtyFlags = 128L;
        }
        headerBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The header's pending work counts too, so this reports true while either binding is
        // dirty.
        if (headerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled; any other id returns false.
        if (3 == variableId) {
            setViewModel((PackagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(PackagesViewModel ViewModel) {
        viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x40 is in each of the 0xc1 to 0xd0 masks, so a new model rereads all five
            // LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included header so its observers follow the same lifecycle.
        headerBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 are the LiveData registered in executeBindings; slot 5 is the included
        // header binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionLabel((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelPriceText((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelCount((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelIsSpecial((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeHeaderBar((TextCheckBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActionLabel(MutableLiveData ViewModelActionLabel, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the bit and returns true, which leads to a
        // rebind. Any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceText(MutableLiveData ViewModelPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(MutableLiveData ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSpecial(MutableLiveData ViewModelIsSpecial, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBar(TextCheckBinding HeaderBar, int fieldId) {
        // Bit 0x20 is outside 0xdf and every inner mask, so a header change skips the reads and
        // view updates and only reaches executeBindingsOn(headerBar) at the end.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags in one locked step, so changes during the view updates
            // schedule another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelActionLabelGet = null;
        int viewModelCountGet = 0;
        boolean countInt1 = false;
        boolean viewModelLoadingGet = false;
        java.lang.String stringValueGetResourcesGetStringR_stringPackage_amount_x = null;
        java.lang.String viewModelPriceTextGet = null;

        PackagesViewModel viewModel = this.viewModel;
        boolean viewModelIsSpecialGetBooleanGet = false;
        LiveData viewModelIsSpecial = null;
        LiveData viewModelCount = null;
        java.lang.Integer viewModelCountGetValue = null;
        LiveData viewModelLoading = null;
        LiveData viewModelPriceText = null;
        LiveData viewModelActionLabel = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        java.lang.Boolean viewModelIsSpecialGetValue = null;

        // Mask 0xdf covers every bit except the header bit 0x20. Example: only loading changes, so
        // the flags are 0x10. 0x10 & 0xd0 is non-zero while 0xc1, 0xc2, 0xc4 and 0xc8 give 0, so
        // only loading is read and only the button's loading state is updated.
        if((dirtyFlags & 0xdfL) != 0) {
            if((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.actionLabel
                        viewModelActionLabel = viewModel.actionLabel;
                    }
                    updateLiveDataRegistration(0, viewModelActionLabel);

                    if (viewModelActionLabel != null) {
                        // read viewModel.actionLabel.getValue()
                        viewModelActionLabelGet = (java.lang.String) viewModelActionLabel.getValue();
                    }
            }
            if((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.priceText
                        viewModelPriceText = viewModel.priceText;
                    }
                    updateLiveDataRegistration(1, viewModelPriceText);

                    if (viewModelPriceText != null) {
                        // read viewModel.priceText.getValue()
                        viewModelPriceTextGet = (java.lang.String) viewModelPriceText.getValue();
                    }
                // read @string/package_amount_x
                stringValueGetResourcesGetStringR_stringPackage_amount_x = this.emptyText.getResources().getString(R.string.package_amount_x, viewModelPriceTextGet);
            }
            if((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.count;
                    }
                    updateLiveDataRegistration(2, viewModelCount);

                    if (viewModelCount != null) {
                        // read viewModel.count.getValue()
                        viewModelCountGetValue = (java.lang.Integer) viewModelCount.getValue();
                    }
                    // A null value becomes 0. Count 1 gives true and status 1; count 3 gives false
                    // and status 3.
                    viewModelCountGet = ViewDataBinding.safeUnbox(viewModelCountGetValue);

                    // read viewModel.count.getValue() == 1
                    countInt1 = viewModelCountGet == 1;
            }
            if((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSpecial
                        viewModelIsSpecial = viewModel.isSpecial;
                    }
                    updateLiveDataRegistration(3, viewModelIsSpecial);

                    if (viewModelIsSpecial != null) {
                        // read viewModel.isSpecial.getValue()
                        viewModelIsSpecialGetValue = (java.lang.Boolean) viewModelIsSpecial.getValue();
                    }

                    // read !viewModel.isSpecial.getValue()
                    viewModelIsSpecialGetBooleanGet = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelIsSpecialGetValue));
            }
            if((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    updateLiveDataRegistration(4, viewModelLoading);

                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = (java.lang.Boolean) viewModelLoading.getValue();
                    }

                    // A missing loading value reads as not loading.
                    viewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.actionButton.setText(viewModelActionLabelGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.actionButton.setLoading(viewModelLoadingGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The header, empty text and second list share one flag, so they are shown or hidden
            // together.
            BindingAdapters.setVisible(this.headerBar.getRoot(), viewModelIsSpecialGetBooleanGet);
            BindingAdapters.setVisible(this.emptyText, viewModelIsSpecialGetBooleanGet);
            BindingAdapters.setVisible(this.secondList, viewModelIsSpecialGetBooleanGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            BindingAdapters.setVisible(this.contentLayout, countInt1);
            // The content layout's visibility and the progress status both come from the same
            // count value, so they always change together.
            this.progressLayout.setStatus(viewModelCountGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, stringValueGetResourcesGetStringR_stringPackage_amount_x);
        }
        // The header binding runs after this binding's own views, in every pass.
        executeBindingsOn(headerBar);
    }
    /* flag mapping
        flag 0 (0x1): viewModel.actionLabel
        flag 1 (0x2): viewModel.priceText
        flag 2 (0x4): viewModel.count
        flag 3 (0x8): viewModel.isSpecial
        flag 4 (0x10): viewModel.loading
        flag 5 (0x20): headerBar
        flag 6 (0x40): viewModel
        flag 7 (0x80): invalidateAll
    flag mapping end*/
}
