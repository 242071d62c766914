/*
 * Binds a code-confirmation screen to a ConfirmCodeViewModel using dirty bits. Six LiveData
 * observers plus setViewModel set bits in mDirtyFlags, and executeBindings takes and clears them,
 * re-reads only the affected values and writes them to the views. The codeDigits list is spread
 * over four text views by position, timerText and typeface both style titleText, message becomes
 * the toolbar title, and isLoading puts the action button in its loading state and disables the
 * entry views. mobileNumber is a plain field, so it is written only when the view model is
 * replaced or everything is rebound.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.auth.ConfirmCodeViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.NumPad;
import com.calralix.daran.core.widget.Toolbar;

import java.util.List;

public final class PinEntryBindingImpl extends PinEntryBinding {
    /**
     * The id-only views (logo, textView3, footer) take slots 11 to 13, after the root and the ten
     * bound views in slots 0 to 10.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.logoImageView, 11);
        sViewsWithIds.put(R.id.textView3, 12);
        sViewsWithIds.put(R.id.footerImageView, 13);
    }

    // Bits 0-5: observed LiveData fields, bit 6: view model, bit 7: full rebind
    public long mDirtyFlags;

    /**
     * mapBindings fills 14 slots, and the private constructor casts them in parameter order; for
     * example, actionButton comes from slot 10, numPad from 9 and toolbar from 1.
     */
    public PinEntryBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 14, null, sViewsWithIds));
    }

    private PinEntryBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root,
                (MainActionButton) _bindings[10],
                (TextView) _bindings[7],
                (TextView) _bindings[3],
                (TextView) _bindings[4],
                (TextView) _bindings[5],
                (TextView) _bindings[6],
                (TextView) _bindings[2],
                (NumPad) _bindings[9],
                (TextView) _bindings[8],
                (Toolbar) _bindings[1]);
        // Views without a binding field are still type-checked
        ImageView footerImageView = (ImageView) _bindings[13];
        ImageView logoImageView = (ImageView) _bindings[11];
        TextView textView3 = (TextView) _bindings[12];
        // invalidateAll below replaces this all-ones value with the full-rebind bit before the
        // first pass runs.
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.amountText.setTag(null);
        this.currencyText.setTag(null);
        this.feeText.setTag(null);
        this.balanceText.setTag(null);
        this.errorText.setTag(null);
        ((ConstraintLayout) _bindings[0]).setTag(null);
        this.hintText.setTag(null);
        this.numPad.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be found again from the
        // root view.
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 7 (128) is in every mask in executeBindings, so this single bit re-reads and
            // rewrites every value.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateLiveDataRegistration: 0 typeface, 1 timerText, 2 resendEnabled,
        // 3 codeDigits, 4 message, 5 isLoading. Unknown slots return false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTypeface((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelTimerText((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelResendEnabled((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelCodeDigits((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelMessage((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTypeface(MutableLiveData ViewModelTypeface, int fieldId) {
        // Only a whole-value change (fieldId 0) marks bit 0; the five handlers below do the same
        // for bits 1 to 5 (2, 4, 8, 16, 32).
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTimerText(MutableLiveData ViewModelTimerText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelResendEnabled(MutableLiveData ViewModelResendEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCodeDigits(MutableLiveData ViewModelCodeDigits, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMessage(MutableLiveData ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ConfirmCodeViewModel ViewModel) {
        // The reference is stored before the flag is set, so the pass triggered by this rebind
        // reads the new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 6 (64) is in every read mask, so swapping the view model re-reads mobileNumber
            // and moves all six observers onto the new view model's LiveData.
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only id 3 is handled; other ids return false, and a non-ConfirmCodeViewModel object
        // passed with id 3 throws ClassCastException on the cast.
        if (3 == variableId) {
            setViewModel((ConfirmCodeViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving mid-pass set fresh bits and
        // trigger another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ConfirmCodeViewModel ViewModel = this.mViewModel;
        Boolean ViewModelResendEnabledGetValue = null;
        Typeface ViewModelTypefaceGetValue = null;
        String viewModelTimerTextGetValue = null;
        LiveData<Typeface> ViewModelTypeface = null;
        List<String> ViewModelCodeDigitsGetValue = null;
        String viewModelMobileNumber = null;
        String currencyTextValue = null;
        String feeTextValue = null;
        String balanceTextValue = null;
        String errorTextValue = null;
        String viewModelMessageGetValue = null;
        LiveData<Boolean> ViewModelResendEnabled = null;
        LiveData<String> viewModelTimerText = null;
        LiveData<String> ViewModelMessage = null;
        LiveData<List<String>> ViewModelCodeDigits = null;
        boolean ViewModelResendEnabledGetValueViewModelResendEnabled = false;
        boolean viewModelIsLoadingGetValueViewModelIsLoading = false;
        boolean viewModelNotLoading = false;
        Boolean viewModelIsLoadingGetValue = null;
        LiveData<Boolean> viewModelIsLoading = null;

        // 0xff covers all eight bits. For example, a timerText change alone gives 0x02, which
        // matches only the 0xc2 read and write blocks, so only titleText's text is reset.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.typeface
                        ViewModelTypeface = ViewModel.typeface;
                    }
                // Passing null when no view model is bound leaves slot 0 without an observer; the
                // same holds for slots 1 to 5 below.
                updateLiveDataRegistration(0, ViewModelTypeface);


                if (ViewModelTypeface != null) {
                    // read ViewModel.typeface.getValue()
                    ViewModelTypefaceGetValue = ViewModelTypeface.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.timerText
                        viewModelTimerText = ViewModel.timerText;
                    }
                updateLiveDataRegistration(1, viewModelTimerText);


                if (viewModelTimerText != null) {
                    // read ViewModel.timerText.getValue()
                    viewModelTimerTextGetValue = viewModelTimerText.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.resendEnabled
                        ViewModelResendEnabled = ViewModel.resendEnabled;
                    }
                updateLiveDataRegistration(2, ViewModelResendEnabled);


                if (ViewModelResendEnabled != null) {
                    // read ViewModel.resendEnabled.getValue()
                    ViewModelResendEnabledGetValue = ViewModelResendEnabled.getValue();
                }


                // read safeUnbox(ViewModel.resendEnabled.getValue())
                ViewModelResendEnabledGetValueViewModelResendEnabled = ViewDataBinding.safeUnbox(ViewModelResendEnabledGetValue);
            }
            if ((dirtyFlags & 0xc0L) != 0) {


                    // mobileNumber has no observer slot, so later changes to it show only after
                    // setViewModel or invalidateAll.
                    if (ViewModel != null) {
                        // read ViewModel.mobileNumber
                        viewModelMobileNumber = ViewModel.mobileNumber;
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.codeDigits
                        ViewModelCodeDigits = ViewModel.codeDigits;
                    }
                updateLiveDataRegistration(3, ViewModelCodeDigits);


                if (ViewModelCodeDigits != null) {
                    // read ViewModel.codeDigits.getValue()
                    ViewModelCodeDigitsGetValue = ViewModelCodeDigits.getValue();
                }


                // getFromList returns null for a missing index, and a null list skips all four
                // reads. So a short list clears the later views: for ["4","7"], currencyText gets
                // "4", feeText gets "7", and balanceText and errorText get null.
                if (ViewModelCodeDigitsGetValue != null) {
                    // read ViewModel.codeDigits.getValue().get(0)
                    currencyTextValue = ViewDataBinding.getFromList(ViewModelCodeDigitsGetValue, 0);
                }
                if (ViewModelCodeDigitsGetValue != null) {
                    // read ViewModel.codeDigits.getValue().get(2)
                    balanceTextValue = ViewDataBinding.getFromList(ViewModelCodeDigitsGetValue, 2);
                }
                if (ViewModelCodeDigitsGetValue != null) {
                    // read ViewModel.codeDigits.getValue().get(3)
                    errorTextValue = ViewDataBinding.getFromList(ViewModelCodeDigitsGetValue, 3);
                }
                if (ViewModelCodeDigitsGetValue != null) {
                    // read ViewModel.codeDigits.getValue().get(1)
                    feeTextValue = ViewDataBinding.getFromList(ViewModelCodeDigitsGetValue, 1);
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.message
                        ViewModelMessage = ViewModel.message;
                    }
                updateLiveDataRegistration(4, ViewModelMessage);


                if (ViewModelMessage != null) {
                    // read ViewModel.message.getValue()
                    viewModelMessageGetValue = ViewModelMessage.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.isLoading
                        viewModelIsLoading = ViewModel.isLoading;
                    }
                updateLiveDataRegistration(5, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read ViewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // read safeUnbox(ViewModel.isLoading.getValue())
                viewModelIsLoadingGetValueViewModelIsLoading = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                // read !safeUnbox(ViewModel.isLoading.getValue())
                viewModelNotLoading = ViewDataBinding.safeUnbox(!viewModelIsLoadingGetValueViewModelIsLoading);
            }
        }
        // While loading, the action button is put in its loading state and amountText, numPad and
        // titleText are disabled.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.actionButton.setLoading(viewModelIsLoadingGetValueViewModelIsLoading);
            this.amountText.setEnabled(viewModelNotLoading);
            this.numPad.setEnabled(viewModelNotLoading);
            this.titleText.setEnabled(viewModelNotLoading);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // resendEnabled alone drives the action button's enabled state, independent of
            // isLoading.
            this.actionButton.setEnabled(ViewModelResendEnabledGetValueViewModelResendEnabled);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.currencyText, currencyTextValue);
            TextViewBindingAdapter.setText(this.feeText, feeTextValue);
            TextViewBindingAdapter.setText(this.balanceText, balanceTextValue);
            TextViewBindingAdapter.setText(this.errorText, errorTextValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            TextViewBindingAdapter.setText(this.hintText, viewModelMobileNumber);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // titleText's typeface and text come from two separate LiveData, so a timerText change
            // (0xc2) leaves the typeface untouched.
            this.titleText.setTypeface(ViewModelTypefaceGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTimerTextGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The toolbar title follows message, and a null message is passed through unchanged.
            this.toolbar.setTitleText(viewModelMessageGetValue);
        }
    }
}
