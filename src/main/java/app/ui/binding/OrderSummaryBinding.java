/*
 * Binds nine LiveData fields of a CashFlowViewModel to five key-value rows, a footer button, a
 * scroll view and a progress view. Bits 0–8 of mDirtyFlags stand for those nine LiveData slots,
 * bit 9 (512) for a new view model and bit 10 (1024) for a full rebind. LiveData changes,
 * setViewModel and invalidateAll set bits and request a rebind. executeBindings then takes and
 * clears the mask under the lock, reads only the flagged LiveData while moving observers onto
 * them, and updates only the views whose masks were hit. Nothing flows back from the views to the
 * view model.
 */
package app.ui.binding;

import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.plan.CashFlowViewModel;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.KeyValueView;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.ProgressView;
import com.calralix.daran.core.widget.WhiteActionButton;

public final class OrderSummaryBinding extends DetailsBaseBinding {

    /**
     * Gives slots 9–12 of the 13-slot bindings array to views found by id. Slots 10 and 12 reach
     * the base class as its text view and main button.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * All ones at first. The constructor's invalidateAll replaces this with 1024 before any pass
     * runs.
     */
    public long mDirtyFlags = -1;

    /**
     * Taken from slot 1. Its visibility follows the step LiveData.
     */
    public final ScrollView scrollView;

    public OrderSummaryBinding(DataBindingComponent _bindingComponent, View root) {
        // 13 is the slot count: slots 0–8 come from binding tags and slots 9–12 from VIEW_IDS.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 13, null, VIEW_IDS));
    }

    private OrderSummaryBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The casts depend on slot order: 12 is the main button, 2–6 the five rows, 10 the text
        // view, 8 the progress view and 7 the white button. A mismatch throws ClassCastException.
        super(_bindingComponent, _root, (MainActionButton) _bindings[12], (KeyValueView) _bindings[2], (KeyValueView) _bindings[3], (KeyValueView) _bindings[4], (KeyValueView) _bindings[5], (KeyValueView) _bindings[6], (TextView) _bindings[10], (ProgressView) _bindings[8], (WhiteActionButton) _bindings[7]);
        // Clears the binding tags that mapBindings used to locate these views.
        firstRow.setTag(null);
        secondRow.setTag(null);
        thirdRow.setTag(null);
        fourthRow.setTag(null);
        fifthRow.setTag(null);
        ((ConstraintLayout) _bindings[0]).setTag(null);
        scrollView = (ScrollView) _bindings[1];
        scrollView.setTag(null);
        progressView.setTag(null);
        footerButton.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this instance.
        _root.setTag(R.id.dataBinding, this);
        // Sets bit 1024, so the first pass reads all nine LiveData and fills every bound view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        int cashFlowViewModelStep = 0;
        String cashFlowViewModelHeaderText = null;
        String cashFlowViewModelAmountText = null;
        String cashFlowViewModelFeeText = null;
        String cashFlowViewModelDateText = null;
        // Snapshot and clear under the lock. A change landing during the pass sets a new bit and
        // schedules another pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean cashFlowViewModelCanRevoke = false;
        String cashFlowViewModelActionText = null;
        String cashFlowViewModelBalanceText = null;
        String cashFlowViewModelFeeTitle = null;
        CashFlowViewModel cashFlowViewModel = this.mViewModel;
        boolean cashFlowViewModelStepOne = false;
        // 0x7ff covers bits 0–10. Every inner mask is 0x600 plus one slot bit, so a new view model
        // or invalidateAll reads all nine LiveData.
        if ((0x7ffL & dirtyFlags) != 0) {
            if ((0x601L & dirtyFlags) != 0) {
                LiveData actionText = null;
                if (cashFlowViewModel != null) {
                    actionText = cashFlowViewModel.actionText;
                }
                // Moves the slot-0 observer onto the current actionText, or drops it when the view
                // model or the field is null.
                updateLiveDataRegistration(0, actionText);
                if (actionText != null) {
                    cashFlowViewModelActionText = (String) actionText.getValue();
                }
            }
            if ((0x602L & dirtyFlags) != 0) {
                LiveData balanceText = null;
                if (cashFlowViewModel != null) {
                    balanceText = cashFlowViewModel.balanceText;
                }
                updateLiveDataRegistration(1, balanceText);
                if (balanceText != null) {
                    cashFlowViewModelBalanceText = (String) balanceText.getValue();
                }
            }
            if ((0x604L & dirtyFlags) != 0) {
                LiveData feeTitle = null;
                if (cashFlowViewModel != null) {
                    // The statusText field goes into the feeTitle locals and ends up as the third
                    // row's key text.
                    feeTitle = cashFlowViewModel.statusText;
                }
                updateLiveDataRegistration(2, feeTitle);
                if (feeTitle != null) {
                    cashFlowViewModelFeeTitle = (String) feeTitle.getValue();
                }
            }
            if ((0x608L & dirtyFlags) != 0) {
                LiveData step = null;
                if (cashFlowViewModel != null) {
                    step = cashFlowViewModel.step;
                }
                updateLiveDataRegistration(3, step);
                // A missing or null step unboxes to 0, and stepOne is true only for exactly 1.
                // Example: step 2 gives stepOne false, so the scroll view is hidden and
                // progressView gets status 2.
                cashFlowViewModelStep = ViewDataBinding.safeUnbox(step != null ? (Integer) step.getValue() : null);
                cashFlowViewModelStepOne = cashFlowViewModelStep == 1;
            }
            if ((0x610L & dirtyFlags) != 0) {
                LiveData canRevoke = null;
                if (cashFlowViewModel != null) {
                    canRevoke = cashFlowViewModel.canRevoke;
                }
                updateLiveDataRegistration(4, canRevoke);
                // A missing or null canRevoke unboxes to false and disables the footer button.
                cashFlowViewModelCanRevoke = ViewDataBinding.safeUnbox(canRevoke != null ? (Boolean) canRevoke.getValue() : null);
            }
            if ((0x620L & dirtyFlags) != 0) {
                LiveData feeText = null;
                if (cashFlowViewModel != null) {
                    feeText = cashFlowViewModel.feeText;
                }
                updateLiveDataRegistration(5, feeText);
                if (feeText != null) {
                    cashFlowViewModelFeeText = (String) feeText.getValue();
                }
            }
            if ((0x640L & dirtyFlags) != 0) {
                LiveData dateText = null;
                if (cashFlowViewModel != null) {
                    dateText = cashFlowViewModel.dateText;
                }
                updateLiveDataRegistration(6, dateText);
                if (dateText != null) {
                    cashFlowViewModelDateText = (String) dateText.getValue();
                }
            }
            if ((0x680L & dirtyFlags) != 0) {
                LiveData headerText = null;
                if (cashFlowViewModel != null) {
                    headerText = cashFlowViewModel.headerText;
                }
                updateLiveDataRegistration(7, headerText);
                if (headerText != null) {
                    cashFlowViewModelHeaderText = (String) headerText.getValue();
                }
            }
            if ((0x700L & dirtyFlags) != 0) {
                LiveData amountText = null;
                if (cashFlowViewModel != null) {
                    amountText = cashFlowViewModel.amountText;
                }
                updateLiveDataRegistration(8, amountText);
                if (amountText != null) {
                    cashFlowViewModelAmountText = (String) amountText.getValue();
                }
            }
        }

        // View updates reuse the read masks, so a view is touched only in a pass that read its
        // value. Example: only amountText changed, dirtyFlags is 0x100, so only slot 8 is read and
        // only secondRow is set.
        if ((0x680L & dirtyFlags) != 0) {
            this.firstRow.setValueText(cashFlowViewModelHeaderText);
        }
        if ((0x700L & dirtyFlags) != 0) {
            this.secondRow.setValueText(cashFlowViewModelAmountText);
        }
        if ((0x610L & dirtyFlags) != 0) {
            this.footerButton.setEnabled(cashFlowViewModelCanRevoke);
        }
        if ((0x608L & dirtyFlags) != 0) {
            // The scroll view and the progress view follow the same step value and are updated
            // together.
            BindingAdapters.setVisible(this.scrollView, cashFlowViewModelStepOne);
            this.progressView.setStatus(cashFlowViewModelStep);
        }
        if ((0x601L & dirtyFlags) != 0) {
            // The footer button takes its label from actionText (0x601) and its enabled state from
            // canRevoke (0x610), so either can change alone.
            this.footerButton.setText(cashFlowViewModelActionText);
        }
        if ((0x602L & dirtyFlags) != 0) {
            this.fifthRow.setValueText(cashFlowViewModelBalanceText);
        }
        if ((0x640L & dirtyFlags) != 0) {
            this.fourthRow.setValueText(cashFlowViewModelDateText);
        }
        if ((0x620L & dirtyFlags) != 0) {
            this.thirdRow.setValueText(cashFlowViewModelFeeText);
        }
        // The third row is fed by two slots: its value from feeText (bit 5) and its key from
        // statusText (bit 2).
        if ((0x604L & dirtyFlags) != 0) {
            this.thirdRow.setKeyText(cashFlowViewModelFeeTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the view model. Other ids return false and leave state unchanged.
        if (3 == variableId) {
            setViewModel((CashFlowViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(CashFlowViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 512 is in every read mask, so the next pass re-reads and re-registers all nine
            // LiveData of the new view model, or clears every observer when it is null.
            mDirtyFlags |= 512;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = true;
        // localFieldId is the registration slot: 0 actionText, 1 balanceText, 2 statusText, 3
        // step, 4 canRevoke, 5 feeText, 6 dateText, 7 headerText and 8 amountText. Each case sets
        // bit 1 << slot.
        switch (localFieldId) {
            case 0: {
                MutableLiveData liveData = (MutableLiveData) object;
                // Only fieldId 0 marks the slot dirty. Any other id returns false with no bit set.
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
            case 6: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 7: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 8: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            // Slots 9 and above are never registered, so they report no change.
            default:
                return false;
        }
    }

    static {
        // Of these slots, the constructor passes only 10 (lastOrdersTextView) and 12
        // (depositButton) on to the base class.
        VIEW_IDS.put(R.id.toolBar, 9);
        VIEW_IDS.put(R.id.lastOrdersTextView, 10);
        VIEW_IDS.put(R.id.actionButtonsLayout, 11);
        VIEW_IDS.put(R.id.depositButton, 12);
    }
}
