/*
 * Binds a one-time-code entry screen to an OtpViewModel through four LiveData fields:
 * timerTypeface (slot 0, bit 0x1), timerText (slot 1, bit 0x2), isLoading (slot 2, bit 0x4) and
 * isSendingOtp (slot 3, bit 0x8). setViewModel sets bit 0x10 and invalidateAll sets 0x20. Every
 * read mask includes both of these bits, so either one re-registers and reads all four fields.
 * executeBindings copies and clears the flags under the lock, reads the dirty fields, then applies
 * them to the action button, the num pad and the amount text view.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.plan.OtpViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.NumPad;
import com.calralix.daran.core.widget.Toolbar;

public final class NumPadBinding2 extends NumPadBinding {

    public static final SparseIntArray viewIdIndexes;

    public long dirtyFlags;

    static {
        viewIdIndexes = new SparseIntArray();
        // Index 5 is mapped only so that mapBindings can find it. Indexes 4 and 6, the toolbar and
        // the code-views layout, are passed to the base constructor.
        viewIdIndexes.put(R.id.toolBar, 4);
        viewIdIndexes.put(R.id.textView3, 5);
        viewIdIndexes.put(R.id.codeViewsLayout, 6);
    }

    public NumPadBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdIndexes));
    }
    private NumPadBinding2(DataBindingComponent bindingComponent, View view,
            Object[] views) {
        // The base constructor receives the views at indexes 3, 6, 2, 1 and 4, in its own
        // parameter order.
        super(bindingComponent, view, (MainActionButton) views[3]
            , (LinearLayout) views[6]
            , (NumPad) views[2]
            , (TextView) views[1]
            , (Toolbar) views[4]
            );
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.numPad.setTag(null);
        this.amountView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the all-ones starting value with 0x20. That value matches every mask in
        // executeBindings, so the first pass reads and writes everything.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 sits above the four LiveData bits and the model bit 0x10, and the outer mask
            // 0x3f in executeBindings covers all six bits.
            dirtyFlags = 0x20L;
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
            // A variable with id 3 that is not an OtpViewModel fails this cast with
            // ClassCastException, and any other id returns false.
            setViewModel((OtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(OtpViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Because every read block's mask includes 0x10, a new model re-registers all four
            // slots and stops observation of the old model's LiveData.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    // fieldId 0 means the whole observable changed
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number matches the index passed to updateLiveDataRegistration: 0
        // timerTypeface, 1 timerText, 2 isLoading, 3 isSendingOtp. Any other slot returns false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimerTypefaceLiveData((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelTimerTextLiveData((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoadingLiveData((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelIsSendingOtpLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 selects the block that applies the typeface to amountView. Returning true asks the
     * base class for a rebind, while any other fieldId returns false.
     */
    private boolean onChangeViewModelTimerTypefaceLiveData(MutableLiveData ViewModelTimerTypefaceLiveData, int fieldId) {
        if (fieldId == 0) {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 selects the block that rewrites amountView's text.
     */
    private boolean onChangeViewModelTimerTextLiveData(MutableLiveData ViewModelTimerTextLiveData, int fieldId) {
        if (fieldId == 0) {
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 selects the block that sets the action button's enabled state.
     */
    private boolean onChangeViewModelIsLoadingLiveData(MutableLiveData ViewModelIsLoadingLiveData, int fieldId) {
        if (fieldId == 0) {
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 selects the block that sets the action button's loading state and the enabled state
     * of numPad and amountView.
     */
    private boolean onChangeViewModelIsSendingOtpLiveData(MutableLiveData ViewModelIsSendingOtpLiveData, int fieldId) {
        if (fieldId == 0) {
        synchronized (this) {
            dirtyFlags |= 0x8L;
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
        // When the model or a LiveData is null, the views receive these starting values: a null
        // typeface, null text and false for every boolean.
        Typeface viewModelTimerTypefaceLiveDataGet = null;
        OtpViewModel viewModel = this.viewModel;
        boolean viewModelIsLoadingLiveDataGetBoolean0 = false;
        String viewModelTimerTextLiveDataGet = null;
        boolean viewModelIsSendingOtpLiveDataGetBoolean0Viewxml = false;
        boolean viewModelIsSendingOtpLiveDataGetBoolean0 = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            // The mask 0x31 combines the typeface bit 0x1 with the model bit 0x10 and the
            // invalidate bit 0x20.
            if ((dirtyFlags & 0x31L) != 0) {
                    LiveData viewModelTimerTypefaceLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.timerTypeface
                        viewModelTimerTypefaceLiveData = viewModel.timerTypeface;
                    }
                    // Registration runs even for null, so removing the model also unregisters the
                    // LiveData that slot 0 held before.
                    updateLiveDataRegistration(0, viewModelTimerTypefaceLiveData);
                    if(viewModelTimerTypefaceLiveData != null) {
                        // read viewModel.timerTypeface.getValue()
                        viewModelTimerTypefaceLiveDataGet = (Typeface) viewModelTimerTypefaceLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    LiveData viewModelIsSendingOtpLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.isSendingOtp
                        viewModelIsSendingOtpLiveData = viewModel.isSendingOtp;
                    }
                    updateLiveDataRegistration(3, viewModelIsSendingOtpLiveData);
                    // For example, isSendingOtp true gives setLoading(true) on the action button
                    // and disables numPad and amountView. A null or false value unboxes to false,
                    // which leaves both of them enabled.
                    viewModelIsSendingOtpLiveDataGetBoolean0 = ViewDataBinding.safeUnbox(viewModelIsSendingOtpLiveData != null
                            ? (Boolean) viewModelIsSendingOtpLiveData.getValue()
                            : null);
                    viewModelIsSendingOtpLiveDataGetBoolean0Viewxml = ViewDataBinding.safeUnbox(!viewModelIsSendingOtpLiveDataGetBoolean0);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    LiveData viewModelTimerTextLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.timerText
                        viewModelTimerTextLiveData = viewModel.timerText;
                    }
                    updateLiveDataRegistration(1, viewModelTimerTextLiveData);
                    if(viewModelTimerTextLiveData != null) {
                        // read viewModel.timerText.getValue()
                        viewModelTimerTextLiveDataGet = (String) viewModelTimerTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    LiveData viewModelIsLoadingLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoadingLiveData = viewModel.isLoading;
                    }
                    updateLiveDataRegistration(2, viewModelIsLoadingLiveData);
                    // A null or unset isLoading unboxes to false. The action button then receives
                    // setEnabled(false), while true enables it.
                    viewModelIsLoadingLiveDataGetBoolean0 = ViewDataBinding.safeUnbox(viewModelIsLoadingLiveData != null
                            ? (Boolean) viewModelIsLoadingLiveData.getValue()
                            : null);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.actionButton.setEnabled(viewModelIsLoadingLiveDataGetBoolean0);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.actionButton.setLoading(viewModelIsSendingOtpLiveDataGetBoolean0);
            this.numPad.setEnabled(viewModelIsSendingOtpLiveDataGetBoolean0Viewxml);
            this.amountView.setEnabled(viewModelIsSendingOtpLiveDataGetBoolean0Viewxml);
        }
        // Typeface and text use separate bits, so a change to timerText alone rewrites the text
        // without re-applying the typeface.
        if ((dirtyFlags & 0x31L) != 0) {
            this.amountView.setTypeface(viewModelTimerTypefaceLiveDataGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.amountView, viewModelTimerTextLiveDataGet);
        }
    }
}
