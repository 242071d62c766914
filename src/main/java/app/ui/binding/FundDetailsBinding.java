/*
 * Drives a trade form from a FundTradeViewModel whose thirteen LiveData fields each own one dirty
 * bit, from 0x1 to 0x1000. Bit 0x2000 marks replacing the model and 0x4000 marks a full
 * invalidation. setFormState swaps the model, onFieldChange routes a LiveData change by local id
 * to a handler that raises that field's bit, and executeBindings snapshots the bits, re-registers
 * and reads only the affected LiveData and pushes the values into the widgets. Every partial mask
 * also carries 0x6000, so a new model or an invalidation refreshes all views, while one LiveData
 * change touches only its own widget.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.fund.FundTradeViewModel;

import com.calralix.daran.b2c.R;

public final class FundDetailsBinding extends PaymentFormBinding {

    /**
     * Views with no bound expression are located by id rather than by binding tag. This maps the
     * title hint layout to slot 12 of the bindings array.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.titleHintLayout, 12);
    }
    // views
    public final android.widget.TextView titleView;
    public final com.calralix.daran.core.widget.KeyValueView detailView;

    public FundDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: 0 is the root ConstraintLayout, 1 to 11 are the views whose tags are
        // cleared below, and 12 is filled through VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
    }

    private FundDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.calralix.daran.core.widget.MainActionButton) bindings[10]
            , (com.calralix.daran.core.widget.KeyValueView) bindings[3]
            , (com.calralix.daran.core.widget.KeyValueView) bindings[8]
            , (com.calralix.daran.core.widget.SmallProgressLayout) bindings[7]
            , (com.calralix.daran.core.widget.NumPad) bindings[9]
            , (com.calralix.daran.core.widget.ProgressView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.calralix.daran.core.widget.Toolbar) bindings[1]
            , (com.calralix.daran.core.widget.KeyValueView) bindings[5]
            , (com.calralix.daran.core.widget.KeyValueView) bindings[4]
        );
        // Only views found by binding tag have their tags cleared; the slot-12 layout was found by
        // id and is left as it is.
        this.submitButton.setTag(null);
        this.firstKeyValue.setTag(null);
        this.secondKeyValue.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // titleView and detailView are kept on this class rather than passed to the parent
        // constructor, so they are assigned here before their tags are cleared.
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.detailView = (com.calralix.daran.core.widget.KeyValueView) bindings[6];
        this.detailView.setTag(null);
        this.progressLayout.setTag(null);
        this.numPad.setTag(null);
        this.progressView.setTag(null);
        this.toolbar.setTag(null);
        this.thirdKeyValue.setTag(null);
        this.fourthKeyValue.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4000 is part of every mask tested in executeBindings, so the next pass
                // re-registers every LiveData and rewrites every view.
                mDirtyFlags = 0x4000L;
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

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted, and it goes through setFormState so the same dirty bit and rebind
        // apply. Any other id returns false and leaves the form untouched, and a value of another
        // type fails the cast.
        if (3 == variableId) {
            setFormState((FundTradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setFormState(FundTradeViewModel FormState) {
        this.formState = FormState;
        synchronized(this) {
            // Because each read block tests a mask containing 0x2000, every LiveData is re-read
            // from the new model and the previous registrations are replaced.
            mDirtyFlags |= 0x2000L;
        }
        // Notifying id 3 lets observers of this binding's variable see the swap. The rebind is
        // then requested rather than run inline.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the first argument given to updateLiveDataRegistration in
        // executeBindings. Ids 0 to 12 here must stay in step with those calls and with bits 0x1
        // to 0x1000, or a change would raise the wrong widget's bit.
        switch (localFieldId) {
            case 0 :
                return onChangeFormStateUnitLabel((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeFormStateAmountText((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeFormStateBuyText((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeFormStateUnitsText((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeFormStateSellText((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeFormStateTabIndex((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeFormStateTotalText((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeFormStateHintText((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeFormStateFeeText((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeFormStateLoading((MutableLiveData) object, fieldId);
            case 10 :
                return onChangeFormStateButtonText((MutableLiveData) object, fieldId);
            case 11 :
                return onChangeFormStateSubmitting((MutableLiveData) object, fieldId);
            case 12 :
                return onChangeFormStateNavText((MutableLiveData) object, fieldId);
            default :
                return false;
        }
    }
    private boolean onChangeFormStateUnitLabel(MutableLiveData FormStateUnitLabel, int fieldId) {
        // Only field id 0 counts as a change. Returning true tells the base class a rebind is
        // needed, while false leaves the flags as they were; each handler below follows this rule
        // with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormStateAmountText(MutableLiveData FormStateAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormStateBuyText(MutableLiveData FormStateBuyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormStateUnitsText(MutableLiveData FormStateUnitsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormStateSellText(MutableLiveData FormStateSellText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormStateTabIndex(MutableLiveData FormStateTabIndex, int fieldId) {
        // Raises 0x20, the bit whose value later becomes the integer status given to progressView.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormStateTotalText(MutableLiveData FormStateTotalText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormStateHintText(MutableLiveData FormStateHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormStateFeeText(MutableLiveData FormStateFeeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormStateLoading(MutableLiveData FormStateLoading, int fieldId) {
        // Raises 0x200, the bit for the integer status given to progressLayout.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormStateButtonText(MutableLiveData FormStateButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormStateSubmitting(MutableLiveData FormStateSubmitting, int fieldId) {
        // Raises 0x800. This one bit covers both the submit button's loading state and the number
        // pad's enabled state, since both derive from submitting.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormStateNavText(MutableLiveData FormStateNavText, int fieldId) {
        // Raises 0x1000, which together with 0x2000 and 0x4000 forms the 0x7000 mask tested for
        // detailView.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        int loadingState = 0;
        java.lang.String formStateSellText = null;
        java.lang.String formStateButtonText = null;
        boolean submittingNot = false;
        java.lang.String formStateUnitsText = null;
        java.lang.String formStateTotalText = null;
        java.lang.String formStateHintText = null;
        java.lang.String formStateUnitLabel = null;
        java.lang.String formStateNavText = null;
        boolean formStateSubmitting1 = false;
        boolean formStateIsSale = false;
        LiveData formStateTabIndex = null;
        java.lang.String formStateFeeText = null;
        synchronized(this) {
            // Copying and clearing under the lock means a LiveData change that lands while views
            // are being updated raises a fresh bit for the next pass instead of being swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData formStateButtonText1 = null;
        java.lang.String formStateAmountText = null;
        int formStateTabIndexGetValue = 0;
        LiveData formStateSubmitting = null;
        LiveData formStateLoading = null;
        java.lang.String formStateBuyText = null;
        LiveData formStateNavText1 = null;
        FundTradeViewModel formState = this.formState;

        // 0x7fff is the union of all fifteen bits, so the reads are skipped only when nothing at
        // all is dirty.
        if (((dirtyFlags & 0x7fffL) != 0)) {

                // Each block tests 0x6000 plus the field's own bit. If only amountText posts a
                // value, the flags are 0x2, so only the 0x6002 read and the firstKeyValue value
                // update run.
                if (((dirtyFlags & 0x6001L) != 0)) {

                        // read formState.unitLabel
                        LiveData formStateUnitLabel1 = (((formState) != null) ? (formState.unitLabel) : (null));

                        // Registering at local id 0 replaces whatever LiveData was observed in
                        // that slot. With a null model, null is registered, so updates from an old
                        // model's LiveData no longer reach this binding.
                        updateLiveDataRegistration(0, formStateUnitLabel1);

                        if (formStateUnitLabel1 != null) {
                            // The value is cast to String; a null value leaves the text null and
                            // null is what the view receives.
                            formStateUnitLabel = (String) formStateUnitLabel1.getValue();
                        }
                }
                if (((dirtyFlags & 0x6002L) != 0)) {

                        // read formState.amountText
                        LiveData formStateAmountText1 = (((formState) != null) ? (formState.amountText) : (null));

                        updateLiveDataRegistration(1, formStateAmountText1);

                        if (formStateAmountText1 != null) {
                            formStateAmountText = (String) formStateAmountText1.getValue();
                        }
                }
                if (((dirtyFlags & 0x6004L) != 0)) {

                        // read formState.buyText
                        LiveData formStateBuyText1 = (((formState) != null) ? (formState.buyText) : (null));

                        updateLiveDataRegistration(2, formStateBuyText1);

                        if (formStateBuyText1 != null) {
                            formStateBuyText = (String) formStateBuyText1.getValue();
                        }
                }
                if (((dirtyFlags & 0x6008L) != 0)) {

                        // read formState.unitsText
                        LiveData formStateUnitsText1 = (((formState) != null) ? (formState.unitsText) : (null));

                        updateLiveDataRegistration(3, formStateUnitsText1);

                        if (formStateUnitsText1 != null) {
                            formStateUnitsText = (String) formStateUnitsText1.getValue();
                        }
                }
                if (((dirtyFlags & 0x6010L) != 0)) {

                        // read formState.sellText
                        LiveData formStateSellText1 = (((formState) != null) ? (formState.sellText) : (null));

                        updateLiveDataRegistration(4, formStateSellText1);

                        if (formStateSellText1 != null) {
                            formStateSellText = (String) formStateSellText1.getValue();
                        }
                }
                if (((dirtyFlags & 0x6020L) != 0)) {

                        // read formState.tabIndex
                        formStateTabIndex = (((formState) != null) ? (formState.tabIndex) : (null));

                        updateLiveDataRegistration(5, formStateTabIndex);

                        // safeUnbox turns a missing model, a missing LiveData or a null value into
                        // 0, so progressView receives status 0 in each of those cases.
                        formStateTabIndexGetValue = ViewDataBinding.safeUnbox((formStateTabIndex != null) ? (Integer) formStateTabIndex.getValue() : null);
                }
                // isSale is read by a plain method call, not through a LiveData, so no field
                // change re-evaluates it. It is recomputed only when the model is replaced or
                // everything is invalidated.
                if (((dirtyFlags & 0x6000L) != 0)) {

                        if (formState != null) {
                            // read formState.isSale()
                            formStateIsSale = formState.isSale();
                        }
                }
                if (((dirtyFlags & 0x6040L) != 0)) {

                        // read formState.totalText
                        LiveData formStateTotalText1 = (((formState) != null) ? (formState.totalText) : (null));

                        updateLiveDataRegistration(6, formStateTotalText1);

                        if (formStateTotalText1 != null) {
                            formStateTotalText = (String) formStateTotalText1.getValue();
                        }
                }
                if (((dirtyFlags & 0x6080L) != 0)) {

                        // read formState.hintText
                        LiveData formStateHintText1 = (((formState) != null) ? (formState.hintText) : (null));

                        updateLiveDataRegistration(7, formStateHintText1);

                        if (formStateHintText1 != null) {
                            formStateHintText = (String) formStateHintText1.getValue();
                        }
                }
                if (((dirtyFlags & 0x6100L) != 0)) {

                        // read formState.feeText
                        LiveData formStateFeeText1 = (((formState) != null) ? (formState.feeText) : (null));

                        updateLiveDataRegistration(8, formStateFeeText1);

                        if (formStateFeeText1 != null) {
                            formStateFeeText = (String) formStateFeeText1.getValue();
                        }
                }
                if (((dirtyFlags & 0x6200L) != 0)) {

                        // read formState.loading
                        formStateLoading = (((formState) != null) ? (formState.loading) : (null));

                        updateLiveDataRegistration(9, formStateLoading);

                        // A null loading value unboxes to 0 before it reaches progressLayout.
                        loadingState = ViewDataBinding.safeUnbox((formStateLoading != null) ? (Integer) formStateLoading.getValue() : null);
                }
                if (((dirtyFlags & 0x6400L) != 0)) {

                        // read formState.buttonText
                        formStateButtonText1 = (((formState) != null) ? (formState.buttonText) : (null));

                        updateLiveDataRegistration(10, formStateButtonText1);

                        if (formStateButtonText1 != null) {
                            formStateButtonText = (String) formStateButtonText1.getValue();
                        }
                }
                if (((dirtyFlags & 0x6800L) != 0)) {

                        // read formState.submitting
                        formStateSubmitting = (((formState) != null) ? (formState.submitting) : (null));

                        updateLiveDataRegistration(11, formStateSubmitting);

                        // A null submitting value becomes false, so the button gets false for
                        // loading and numPad.setEnabled receives true.
                        formStateSubmitting1 = ViewDataBinding.safeUnbox((formStateSubmitting != null) ? (Boolean) formStateSubmitting.getValue() : null);

                        submittingNot = ViewDataBinding.safeUnbox(!formStateSubmitting1);
                }
                if (((dirtyFlags & 0x7000L) != 0)) {

                        // read formState.navText
                        formStateNavText1 = (((formState) != null) ? (formState.navText) : (null));

                        updateLiveDataRegistration(12, formStateNavText1);

                        if (formStateNavText1 != null) {
                            formStateNavText = (String) formStateNavText1.getValue();
                        }
                }
        }
        // The view updates reuse the read masks, so a widget is written only when its source was
        // read in this pass. Values not read keep their null or zero defaults and are never
        // pushed.
        if ((dirtyFlags & 0x6004L) != 0) {
            this.submitButton.setText(formStateBuyText);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            this.submitButton.setLoading(formStateSubmitting1);
            this.numPad.setEnabled(submittingNot);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            this.firstKeyValue.setKeyText(formStateSellText);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            this.firstKeyValue.setValueText(formStateAmountText);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            this.secondKeyValue.setKeyText(formStateHintText);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            this.secondKeyValue.setValueText(formStateTotalText);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, formStateButtonText);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            this.detailView.setValueText(formStateNavText);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            this.progressLayout.setStatus(loadingState);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            this.progressView.setStatus(formStateTabIndexGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            this.toolbar.setTitleText(formStateFeeText);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // thirdKeyValue takes its flag from isSale but its value text from unitLabel, so the
            // two are refreshed under different masks.
            BindingAdapters.setVisible(this.thirdKeyValue, formStateIsSale);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            this.thirdKeyValue.setValueText(formStateUnitLabel);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            this.fourthKeyValue.setValueText(formStateUnitsText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
