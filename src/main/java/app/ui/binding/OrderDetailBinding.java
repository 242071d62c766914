/*
 * Binds six LiveData fields of a FeedbackViewModel to a form's input, label and submit button, and
 * pushes text typed into the input back into the view model's subject. All shared state is the
 * mDirtyFlags bit mask: bits 0–5 each stand for one LiveData slot, bit 6 (64) for a new view model
 * and bit 7 (128) for a full rebind. onFieldChange, setViewModel and invalidateAll set bits and
 * request a rebind. executeBindings then takes and clears the mask under the lock, reads only the
 * LiveData whose bit is set while moving observers onto them, and updates only the views tied to
 * those bits.
 */
package app.ui.binding;

import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.screens.FeedbackViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.widget.DropDownView;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.WhiteActionButton;

public final class OrderDetailBinding extends FormBaseBinding {

    /**
     * Maps layout view ids to slots 4–7 of the bindings array, so mapBindings finds these views by
     * id.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 128, the
     * full-rebind bit, before any pass runs.
     */
    public long mDirtyFlags = -1;

    /**
     * Built once in the constructor and attached to inputView only in a pass with bit 128 set.
     */
    public InverseBindingListener textWatcher;

    public OrderDetailBinding(DataBindingComponent _bindingComponent, View root) {
        // mapBindings walks the root and fills an 8-slot array. Tagged views take slots 0–3 and
        // the VIEW_IDS views take slots 4–7.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 8, null, VIEW_IDS));
    }

    private OrderDetailBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The casts depend on slot order: 3 is the submit button, 7 the white button, 2 the label,
        // 1 the input and 6 the drop-down. A mismatch throws ClassCastException here.
        super(_bindingComponent, _root, (MainActionButton) _bindings[3], (WhiteActionButton) _bindings[7], (TextView) _bindings[2], (EditText) _bindings[1], (DropDownView) _bindings[6]);
        // Clears the binding tags that mapBindings read to locate these views.
        submitButton.setTag(null);
        labelView.setTag(null);
        inputView.setTag(null);
        ((ConstraintLayout) _bindings[0]).setTag(null);
        // Writes the edited text back into the view model's subject
        textWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String s = TextViewBindingAdapter.getTextString(inputView);
                // mViewModel is read at the moment of each edit. If it or its subject is null, the
                // typed text is dropped.
                FeedbackViewModel currentViewModel = mViewModel;
                boolean notNull = currentViewModel != null;
                if (notNull) {
                    MutableLiveData<String> subject = currentViewModel.subject;
                    boolean nullOrNot = subject != null;
                    if (nullOrNot) {
                        subject.setValue(s);
                    }
                }
            }
        };
        // Lets DataBindingUtil.getBinding(root) return this instance later.
        _root.setTag(R.id.dataBinding, this);
        // Sets bit 128 and schedules the first pass, which binds every view and installs the text
        // watcher.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock the setters use. A change arriving
        // mid-pass sets a fresh bit for the next pass instead of being wiped unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackViewModel viewModel = this.mViewModel;
        String viewModelSubject = null;
        boolean viewModelSendEnabled = false;
        String viewModelCounterText = null;
        int viewModelCounterColor = 0;
        boolean viewModelIsValid = false;
        boolean viewModelIsValidInv = false;
        boolean viewModelIsLoading = false;
        // 255 covers bits 0–7. Every inner mask includes 64 and 128, so a new view model or a full
        // rebind reads all six LiveData.
        if ((dirtyFlags & 255L) != 0) {
            if ((dirtyFlags & 193L) != 0) {
                LiveData subject = null;
                if (viewModel != null) {
                    subject = viewModel.subject;
                }
                // Moves the slot-0 observer to the current subject, or removes it when that is
                // null, so a replaced view model's LiveData stops marking this binding dirty.
                updateLiveDataRegistration(0, subject);
                if (subject != null) {
                    viewModelSubject = (String) subject.getValue();
                }
            }
            if ((dirtyFlags & 194L) != 0) {
                LiveData sendEnabled = null;
                if (viewModel != null) {
                    sendEnabled = viewModel.sendEnabled;
                }
                updateLiveDataRegistration(1, sendEnabled);
                // safeUnbox turns a missing LiveData or a null value into false, so the button
                // stays disabled until sendEnabled holds true.
                viewModelSendEnabled = ViewDataBinding.safeUnbox(sendEnabled != null ? (Boolean) sendEnabled.getValue() : null);
            }
            if ((dirtyFlags & 196L) != 0) {
                LiveData counterText = null;
                if (viewModel != null) {
                    counterText = viewModel.counterText;
                }
                updateLiveDataRegistration(2, counterText);
                if (counterText != null) {
                    viewModelCounterText = (String) counterText.getValue();
                }
            }
            if ((dirtyFlags & 200L) != 0) {
                LiveData counterColor = null;
                if (viewModel != null) {
                    counterColor = viewModel.counterColor;
                }
                updateLiveDataRegistration(3, counterColor);
                // A missing colour unboxes to 0, which setTextColor takes as fully transparent.
                viewModelCounterColor = ViewDataBinding.safeUnbox(counterColor != null ? (Integer) counterColor.getValue() : null);
            }
            if ((dirtyFlags & 208L) != 0) {
                LiveData isValid = null;
                if (viewModel != null) {
                    isValid = viewModel.isValid;
                }
                updateLiveDataRegistration(4, isValid);
                viewModelIsValid = ViewDataBinding.safeUnbox(isValid != null ? (Boolean) isValid.getValue() : null);
                // The negation feeds inputView.setEnabled, so the input is enabled exactly when
                // isValid is false or null.
                viewModelIsValidInv = ViewDataBinding.safeUnbox(!viewModelIsValid);
            }
            if ((dirtyFlags & 224L) != 0) {
                LiveData isLoading = null;
                if (viewModel != null) {
                    isLoading = viewModel.isLoading;
                }
                updateLiveDataRegistration(5, isLoading);
                viewModelIsLoading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
            }
        }

        // Each view update reuses the mask of its read above, so locals left at their defaults
        // never reach a view. Example: only subject changes, onFieldChange sets bit 1, dirtyFlags
        // is 1, and only the 193 read and the 193 setText run.
        if ((dirtyFlags & 208L) != 0) {
            // isValid drives the button's loading state here and, inverted, whether the input
            // accepts edits.
            this.submitButton.setLoading(viewModelIsValid);
            this.inputView.setEnabled(viewModelIsValidInv);
        }
        if ((dirtyFlags & 194L) != 0) {
            this.submitButton.setEnabled(viewModelSendEnabled);
        }

        if ((dirtyFlags & 200L) != 0) {
            this.labelView.setTextColor(viewModelCounterColor);
        }
        if ((dirtyFlags & 196L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, viewModelCounterText);
        }
        if ((dirtyFlags & 224L) != 0) {
            // The label and the input share one visibility flag taken from isLoading.
            BindingAdapters.setVisible(this.labelView, viewModelIsLoading);
            BindingAdapters.setVisible(this.inputView, viewModelIsLoading);
        }
        if ((dirtyFlags & 193L) != 0) {
            // TextViewBindingAdapter.setText returns early when the content is unchanged, so a
            // value the watcher just wrote into subject does not loop back into the input.
            TextViewBindingAdapter.setText(this.inputView, viewModelSubject);
        }
        // Only bit 128 installs the watcher, so setViewModel (bit 64) keeps the existing one.
        // Because the watcher reads mViewModel on each edit, it still follows the new view model.
        if ((dirtyFlags & 128L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputView, null, null, null, this.textWatcher);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including the initial all-ones value and bits
            // queued by LiveData changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 3 is the view model's variable id. Any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewModel((FeedbackViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(FeedbackViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 64 is in all six read masks, so the next pass re-reads and re-registers every
            // LiveData of the new view model, or drops them all when it is null.
            mDirtyFlags |= 64;
        }
        // Notifies property listeners for variable id 3 before the rebind is scheduled.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = true;
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 subject, 1 sendEnabled,
        // 2 counterText, 3 counterColor, 4 isValid and 5 isLoading. Each case sets bit 1 << slot.
        switch (localFieldId) {
            case 0: {
                MutableLiveData liveData = (MutableLiveData) object;
                // Only fieldId 0 counts as a change. Any other id returns false with no bit set.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            // Slots 6 and above are never registered, so they report no change.
            default:
                return false;
        }
    }

    static {
        // Ids mapped here fill slots 4 to 7. The constructor hands slots 6 and 7 to the base
        // class.
        VIEW_IDS.put(R.id.toolBar, 4);
        VIEW_IDS.put(R.id.hintTitleTextView, 5);
        VIEW_IDS.put(R.id.topicsView, 6);
        VIEW_IDS.put(R.id.allMessagesButton, 7);
    }
}
