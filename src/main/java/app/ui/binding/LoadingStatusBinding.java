/*
 * Binds a status screen to a SejamStatusViewModel through eight LiveData fields. setViewModel, or
 * setVariable id 3, stores the model and sets bit 0x100, and invalidateAll sets 0x200. When a
 * registered LiveData changes, onFieldChange receives its slot (0 to 7) and sets bit 1 shifted
 * left by that slot. executeBindings copies and clears the flags, then re-registers and reads each
 * LiveData whose own bit, the model bit or the invalidate bit is set. A second pass then pushes
 * the read values into the views.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.plan.SejamStatusViewModel;
import com.calralix.daran.b2c.R;

public final class LoadingStatusBinding extends MainActionBinding {

    public static final SparseIntArray viewIdIndexes;

    public long dirtyFlags;

    public final TextView labelView;

    public final TextView subtitleView;

    public final TextView valueView;

    static {
        viewIdIndexes = new SparseIntArray();
        // The toolbar and scroll view take indexes 8 and 9 only so that mapBindings can find them.
        // This class keeps no field for either of them.
        viewIdIndexes.put(R.id.toolBar, 8);
        viewIdIndexes.put(R.id.scrollView, 9);
    }

    public LoadingStatusBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIdIndexes));
    }
    private LoadingStatusBinding(DataBindingComponent bindingComponent, View view,
            Object[] views) {
        // The base constructor receives the views at indexes 5, 7, 6 and 1, in its own parameter
        // order. Indexes 2 to 4 are the label, value and subtitle texts, which this class stores
        // itself.
        super(bindingComponent, view, (com.calralix.daran.core.widget.MainActionButton) views[5]
            , (com.calralix.daran.core.widget.ProgressView) views[7]
            , (com.calralix.daran.core.widget.MainActionButton) views[6]
            , (android.widget.TextView) views[1]
            );
        this.dirtyFlags = -1L;
        this.primaryButton.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.labelView = (android.widget.TextView) views[2];
        this.labelView.setTag(null);
        this.valueView = (android.widget.TextView) views[3];
        this.valueView.setTag(null);
        this.subtitleView = (android.widget.TextView) views[4];
        this.subtitleView.setTag(null);
        this.progressView.setTag(null);
        this.secondaryButton.setTag(null);
        this.messageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x200 is the invalidate-all bit, which sits above the eight LiveData bits and the
            // model bit 0x100. Every read and write mask in executeBindings includes it, so this
            // single bit refreshes every view.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            // The cast means that a variable with id 3 that is not a SejamStatusViewModel throws
            // ClassCastException.
            setViewModel((SejamStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(SejamStatusViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Every read block's mask includes 0x100. Swapping the model therefore re-registers
            // all eight slots, which drops observation of the previous model's LiveData.
            dirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that variable 3 changed, apart from the view refresh
        // that requestRebind schedules.
        notifyPropertyChanged(3);
        requestRebind();
    }

    // fieldId 0 means the whole observable changed
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number matches the index passed to updateLiveDataRegistration in
        // executeBindings: 0 title, 1 subtitle, 2 statusCode, 3 progressValue, 4 visible, 5 url, 6
        // loading, 7 message. An unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabelLiveData((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitleLiveData((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelMessageColorLiveData((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelLevelLiveData((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelPrimaryButtonVisibilityLiveData((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelValueLiveData((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelProgressVisibilityLiveData((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelMessageLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 selects the block that reads title and writes labelView's text. Returning true tells
     * the base class that a rebind is needed, while any other fieldId changes nothing and returns
     * false.
     */
    private boolean onChangeViewModelLabelLiveData(MutableLiveData ViewModelLabelLiveData, int fieldId) {
        if (fieldId == 0) {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 selects the subtitle block, which rewrites subtitleView's text.
     */
    private boolean onChangeViewModelSubtitleLiveData(MutableLiveData ViewModelSubtitleLiveData, int fieldId) {
        if (fieldId == 0) {
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 selects the statusCode block, which sets messageView's text colour.
     */
    private boolean onChangeViewModelMessageColorLiveData(MutableLiveData ViewModelMessageColorLiveData, int fieldId) {
        if (fieldId == 0) {
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 selects the progressValue block, which passes the number to progressView.setStatus.
     */
    private boolean onChangeViewModelLevelLiveData(MutableLiveData ViewModelLevelLiveData, int fieldId) {
        if (fieldId == 0) {
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 selects the visible block, which sets the visibility of both the primary and the
     * secondary button.
     */
    private boolean onChangeViewModelPrimaryButtonVisibilityLiveData(MutableLiveData ViewModelPrimaryButtonVisibilityLiveData, int fieldId) {
        if (fieldId == 0) {
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 selects the url block, which rewrites valueView's text.
     */
    private boolean onChangeViewModelValueLiveData(MutableLiveData ViewModelValueLiveData, int fieldId) {
        if (fieldId == 0) {
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 selects the loading block, which drives primaryButton.setLoading.
     */
    private boolean onChangeViewModelProgressVisibilityLiveData(MutableLiveData ViewModelProgressVisibilityLiveData, int fieldId) {
        if (fieldId == 0) {
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 selects the message block, which rewrites messageView's text without touching its
     * colour.
     */
    private boolean onChangeViewModelMessageLiveData(MutableLiveData ViewModelMessageLiveData, int fieldId) {
        if (fieldId == 0) {
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SejamStatusViewModel viewModel = this.viewModel;
        // These starting values are what the views receive when the model or a LiveData is null:
        // null for text, 0 for integers and false for booleans.
        String viewModelLabelLiveDataGet = null;
        int viewModelMessageColorLiveDataGet = 0;
        boolean viewModelPrimaryButtonVisibilityLiveDataInt0 = false;
        String viewModelSubtitleLiveDataGet = null;
        boolean viewModelPrimaryButtonVisibilityLiveDataInt0Viewxml2 = false;
        boolean viewModelProgressVisibilityLiveDataGet = false;
        String viewModelValueLiveDataGet = null;
        int viewModelLevelLiveDataGet = 0;
        String viewModelMessageLiveDataGet = null;

        if ((dirtyFlags & 0x3ffL) != 0) {


            // The mask 0x301 combines this block's own bit 0x1 with the model bit 0x100 and the
            // invalidate bit 0x200. Each block below follows the same pattern with its own bit.
            if ((dirtyFlags & 0x301L) != 0) {
                    LiveData viewModelLabelLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabelLiveData = viewModel.title;
                    }
                    // Registration runs even when the LiveData is null, so clearing the model also
                    // unregisters whatever was observed in slot 0 before.
                    updateLiveDataRegistration(0, viewModelLabelLiveData);
                    if(viewModelLabelLiveData != null) {
                        // read viewModel.label.getValue()
                        viewModelLabelLiveDataGet = (String) viewModelLabelLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    LiveData viewModelPrimaryButtonVisibilityLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.primaryButtonVisibility
                        viewModelPrimaryButtonVisibilityLiveData = viewModel.visible;
                    }
                    updateLiveDataRegistration(4, viewModelPrimaryButtonVisibilityLiveData);
                    // safeUnbox turns a null Boolean into false. A missing model or an unset value
                    // therefore passes false to setVisible for the primary button.
                    viewModelPrimaryButtonVisibilityLiveDataInt0 = ViewDataBinding.safeUnbox(viewModelPrimaryButtonVisibilityLiveData != null
                            ? (Boolean) viewModelPrimaryButtonVisibilityLiveData.getValue()
                            : null);
                    // The secondary button gets the inverse, so exactly one of the two buttons
                    // receives true. For example, visible true gives primary true and secondary
                    // false, while null gives primary false and secondary true.
                    viewModelPrimaryButtonVisibilityLiveDataInt0Viewxml2 = ViewDataBinding.safeUnbox(!viewModelPrimaryButtonVisibilityLiveDataInt0);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    LiveData viewModelSubtitleLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitleLiveData = viewModel.subtitle;
                    }
                    updateLiveDataRegistration(1, viewModelSubtitleLiveData);
                    if(viewModelSubtitleLiveData != null) {
                        // read viewModel.subtitle.getValue()
                        viewModelSubtitleLiveDataGet = (String) viewModelSubtitleLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    LiveData viewModelProgressVisibilityLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        viewModelProgressVisibilityLiveData = viewModel.loading;
                    }
                    updateLiveDataRegistration(6, viewModelProgressVisibilityLiveData);
                    // A null or unset loading value unboxes to false, so the primary button
                    // receives setLoading(false).
                    viewModelProgressVisibilityLiveDataGet = ViewDataBinding.safeUnbox(viewModelProgressVisibilityLiveData != null
                            ? (Boolean) viewModelProgressVisibilityLiveData.getValue()
                            : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    LiveData viewModelValueLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.value
                        viewModelValueLiveData = viewModel.url;
                    }
                    updateLiveDataRegistration(5, viewModelValueLiveData);
                    if(viewModelValueLiveData != null) {
                        // read viewModel.value.getValue()
                        viewModelValueLiveDataGet = (String) viewModelValueLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    LiveData viewModelLevelLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.level
                        viewModelLevelLiveData = viewModel.progressValue;
                    }
                    updateLiveDataRegistration(3, viewModelLevelLiveData);
                    // A null progressValue unboxes to 0, which is what progressView.setStatus then
                    // receives.
                    viewModelLevelLiveDataGet = ViewDataBinding.safeUnbox(viewModelLevelLiveData != null
                            ? (Integer) viewModelLevelLiveData.getValue()
                            : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    LiveData viewModelMessageColorLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.messageColor
                        viewModelMessageColorLiveData = viewModel.statusCode;
                    }
                    updateLiveDataRegistration(2, viewModelMessageColorLiveData);
                    // A null statusCode unboxes to 0, which as an ARGB colour int is fully
                    // transparent text.
                    viewModelMessageColorLiveDataGet = ViewDataBinding.safeUnbox(viewModelMessageColorLiveData != null
                            ? (Integer) viewModelMessageColorLiveData.getValue()
                            : null);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    LiveData viewModelMessageLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessageLiveData = viewModel.message;
                    }
                    updateLiveDataRegistration(7, viewModelMessageLiveData);
                    if(viewModelMessageLiveData != null) {
                        // read viewModel.message.getValue()
                        viewModelMessageLiveDataGet = (String) viewModelMessageLiveData.getValue();
                    }
            }
        }
        // All reads and registrations above finish before any view setter runs. Each write is
        // guarded by the same mask as its read block, so a view is touched only when its value was
        // actually re-read.
        if ((dirtyFlags & 0x340L) != 0) {
            this.primaryButton.setLoading(viewModelProgressVisibilityLiveDataGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            BindingAdapters.setVisible(this.primaryButton, (viewModelPrimaryButtonVisibilityLiveDataInt0));
            BindingAdapters.setVisible(this.secondaryButton, (viewModelPrimaryButtonVisibilityLiveDataInt0Viewxml2));
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, viewModelLabelLiveDataGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, viewModelValueLiveDataGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleLiveDataGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.progressView.setStatus(viewModelLevelLiveDataGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, viewModelMessageLiveDataGet);
        }
        // Colour and text use separate bits, 0x4 and 0x80, so a colour change alone leaves
        // messageView's text untouched, and the reverse also holds.
        if ((dirtyFlags & 0x304L) != 0) {
            this.messageView.setTextColor(viewModelMessageColorLiveDataGet);
        }
    }
}
