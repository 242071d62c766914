/*
 * Shows six label/value rows for a FundInfoViewModel under a tab layout. Seven LiveData values
 * each own one bit in mDirtyFlags: six of them supply row texts, and rankIndex picks which rows
 * are visible. setTabModel and onFieldChange set bits and request a rebind. executeBindings takes
 * and clears the bits, then re-reads and re-registers each LiveData whose mask hits and updates
 * only the affected rows.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.plan.FundInfoViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.KeyValueView;
import com.google.android.material.tabs.TabLayout;

public final class KeyValueListBinding extends TabsBinding {

    /**
     * Only the tab layout is found by id, in slot 7. Slots 0 to 6 are the root and the six rows,
     * whose tags the constructor clears.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;

    /**
     * Bits 0x1 to 0x40 mark returnLabel, priceLabel, rankIndex, unitsText, bailedText, shareLabel
     * and valueLabel, matching local ids 0 to 6. 0x80 marks a new tab model and 0x100 a full
     * refresh.
     */
    public long mDirtyFlags = -1L;

    /**
     * In layout order, the rows take their values from returnLabel, priceLabel, shareLabel,
     * valueLabel, unitsText and bailedText, which is not the order of the local ids.
     */
    public final KeyValueView firstItemView;
    public final KeyValueView secondItemView;
    public final KeyValueView thirdItemView;
    public final KeyValueView fourthItemView;
    public final KeyValueView fifthItemView;
    public final KeyValueView sixthItemView;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();


        VIEW_INDEX_MAP.put(R.id.tabLayout, 7);
    }

    public KeyValueListBinding(DataBindingComponent bindingComponent,
                               View root) {
        // The size 8 covers slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_INDEX_MAP));
    }

    private KeyValueListBinding(DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {

        // Only the tab layout goes to the superclass; the six rows are kept in this class.
        super(bindingComponent, root, (TabLayout) bindings[7]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstItemView = (KeyValueView) bindings[1];
        this.firstItemView.setTag(null);
        this.secondItemView = (KeyValueView) bindings[2];
        this.secondItemView.setTag(null);
        this.thirdItemView = (KeyValueView) bindings[3];
        this.thirdItemView.setTag(null);
        this.fourthItemView = (KeyValueView) bindings[4];
        this.fourthItemView.setTag(null);
        this.fifthItemView = (KeyValueView) bindings[5];
        this.fifthItemView.setTag(null);
        this.sixthItemView = (KeyValueView) bindings[6];
        this.sixthItemView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll sets 0x100, which is part of every mask in executeBindings, so the first
        // pass binds all seven values.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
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
        boolean rankIndex;
        boolean rankIndex1;
        String valueLabelViewModelValueLabelGet;
        String shareLabelViewModelShareLabelGet;
        String bailedTextViewModelBailedTextGet;
        String unitsTextViewModelUnitsTextGet;
        String priceLabelViewModelPriceLabelGet;
        String returnLabelViewModelReturnLabelGet;
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change flagged during the pass
            // sets a new bit and causes another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The model is read once, so the pass uses one reference even if setTabModel runs
        // meanwhile.
        FundInfoViewModel viewModel = this.tabModel;
        // 0x1ff is the union of all nine bits. Without any of them, every value falls back, but no
        // row setter runs either.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each mask is one LiveData bit plus 0x80 and 0x100; for example, 0x181 = 0x100 | 0x80
            // | 0x1 for returnLabel. So a new model or a full refresh re-reads every value.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData data0;
                if (viewModel != null) {
                    data0 = viewModel.returnLabel;
                } else {
                    data0 = null;
                }
                // Registering under local id 0 routes later returnLabel changes to case 0 of
                // onFieldChange. A null removes the earlier registration for that id.
                updateLiveDataRegistration(0, data0);
                if (data0 != null) {
                    returnLabelViewModelReturnLabelGet = (String) data0.getValue();
                } else {
                    returnLabelViewModelReturnLabelGet = null;
                }
            } else {
                returnLabelViewModelReturnLabelGet = null;
            }
            // rankIndex1 starts true and is cleared below unless the rank equals 1. When the rank
            // branch is skipped, both flags become false, but the visibility setters skip too.
            rankIndex1 = true;
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData data1;
                if (viewModel != null) {
                    data1 = viewModel.priceLabel;
                } else {
                    data1 = null;
                }
                updateLiveDataRegistration(1, data1);
                if (data1 != null) {
                    priceLabelViewModelPriceLabelGet = (String) data1.getValue();
                } else {
                    priceLabelViewModelPriceLabelGet = null;
                }
            } else {
                priceLabelViewModelPriceLabelGet = null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData rankIndexGet;
                if (viewModel != null) {
                    rankIndexGet = viewModel.rankIndex;
                } else {
                    rankIndexGet = null;
                }
                updateLiveDataRegistration(2, rankIndexGet);
                // A null LiveData or value unboxes to 0, so a missing rank shows the first four
                // rows.
                int rankIndexValue = safeUnbox(rankIndexGet != null ? (Integer) rankIndexGet.getValue() : null);
                // Rank 0 shows the first four items, rank 1 the last two.
                rankIndex = rankIndexValue == 0x0;
                // Any rank other than 0 or 1, such as 2, leaves both flags false and hides all six
                // rows.
                if (rankIndexValue != 0x1) {
                    rankIndex1 = false;
                }
            } else {
                rankIndex1 = false;
                rankIndex = false;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData data6;
                if (viewModel != null) {
                    data6 = viewModel.unitsText;
                } else {
                    data6 = null;
                }
                updateLiveDataRegistration(3, data6);
                if (data6 != null) {
                    unitsTextViewModelUnitsTextGet = (String) data6.getValue();
                } else {
                    unitsTextViewModelUnitsTextGet = null;
                }
            } else {
                unitsTextViewModelUnitsTextGet = null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData data8;
                if (viewModel != null) {
                    data8 = viewModel.bailedText;
                } else {
                    data8 = null;
                }
                updateLiveDataRegistration(4, data8);
                if (data8 != null) {
                    bailedTextViewModelBailedTextGet = (String) data8.getValue();
                } else {
                    bailedTextViewModelBailedTextGet = null;
                }
            } else {
                bailedTextViewModelBailedTextGet = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData data7;
                if (viewModel != null) {
                    data7 = viewModel.shareLabel;
                } else {
                    data7 = null;
                }
                updateLiveDataRegistration(5, data7);
                if (data7 != null) {
                    shareLabelViewModelShareLabelGet = (String) data7.getValue();
                } else {
                    shareLabelViewModelShareLabelGet = null;
                }
            } else {
                shareLabelViewModelShareLabelGet = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData data4;
                if (viewModel != null) {
                    data4 = viewModel.valueLabel;
                } else {
                    data4 = null;
                }
                updateLiveDataRegistration(6, data4);
                if (data4 != null) {
                    valueLabelViewModelValueLabelGet = (String) data4.getValue();
                } else {
                    valueLabelViewModelValueLabelGet = null;
                }
            } else {
                valueLabelViewModelValueLabelGet = null;
            }
        } else {
            priceLabelViewModelPriceLabelGet = null;
            valueLabelViewModelValueLabelGet = null;
            rankIndex1 = false;
            shareLabelViewModelShareLabelGet = null;
            unitsTextViewModelUnitsTextGet = null;
            rankIndex = false;
            returnLabelViewModelReturnLabelGet = null;
            bailedTextViewModelBailedTextGet = null;
        }
        // Each row's text is set only when its own LiveData bit, the model bit or the refresh bit
        // is present.
        if ((dirtyFlags & 0x181L) != 0) {
            firstItemView.setValueText(returnLabelViewModelReturnLabelGet);
        }
        // All six visibilities are rewritten together whenever rankIndex or the model changes. For
        // example, rank 1 hides rows one to four and shows rows five and six.
        if ((dirtyFlags & 0x184L) != 0) {
            BindingAdapters.setVisible(firstItemView, rankIndex);
            BindingAdapters.setVisible(secondItemView, rankIndex);
            BindingAdapters.setVisible(thirdItemView, rankIndex);
            BindingAdapters.setVisible(fourthItemView, rankIndex);
            BindingAdapters.setVisible(fifthItemView, rankIndex1);
            BindingAdapters.setVisible(sixthItemView, rankIndex1);
        }


        if ((dirtyFlags & 0x182L) != 0) {
            secondItemView.setValueText(priceLabelViewModelPriceLabelGet);
        }
        // The third row shows shareLabel, the LiveData registered under local id 5.
        if ((dirtyFlags & 0x1a0L) != 0) {
            thirdItemView.setValueText(shareLabelViewModelShareLabelGet);
        }


        if ((dirtyFlags & 0x1c0L) != 0) {
            fourthItemView.setValueText(valueLabelViewModelValueLabelGet);
        }
        // The last two rows take unitsText (bit 0x8) and bailedText (bit 0x10).
        if ((dirtyFlags & 0x188L) != 0) {
            fifthItemView.setValueText(unitsTextViewModelUnitsTextGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            sixthItemView.setValueText(bailedTextViewModelBailedTextGet);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 3 is the only variable id accepted. Other ids return false, and a value of another type
        // throws ClassCastException.
        if (3 == variableId) {
            setTabModel((FundInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTabModel(FundInfoViewModel tabModel) {
        this.tabModel = tabModel;
        synchronized (this) {
            // 0x80 is in every mask, so a new model, or null, re-reads and re-registers all seven
            // LiveData values.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // changed starts true and is cleared for any fieldId other than 0. Local ids outside 0 to
        // 6 fall through and return false.
        boolean changed = true;
        switch (localFieldId) {
            case 0 -> {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1 -> {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2 -> {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3 -> {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            // Each case sets only the bit 1 << localFieldId. Here, 0x10 makes the next pass
            // re-read just bailedText and update only the sixth row's text.
            case 4 -> {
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
            case 5 -> {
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
            case 6 -> {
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
        }
        return false;
    }
}
