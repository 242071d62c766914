/*
 * Binds a RiskValueViewModel to a screen that shows a description, a value, a label and a coloured
 * info area beside an indicator bar and a next button. setViewModel stores the model and sets bit
 * 0x20. executeBindings registers five LiveData values under local ids 0 to 4 and copies their
 * values into the views. onFieldChange maps later changes back to bits 0x1 to 0x10, so the next
 * pass refreshes only the affected views. The indicator bar and the button are only handed to the
 * superclass and are not updated here.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.IndicatorBar;
import com.calralix.daran.core.widget.MainActionButton;
import risk.ui.RiskValueViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RiskBarBindingImpl extends RiskActionBindingBase {

    /**
     * Slots 5 to 7 are found by id. Slots 1 to 4 are the text and layout views whose values are
     * bound.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolBar, 5);
        sViewsWithIds.put(R.id.riskBar, 6);
        sViewsWithIds.put(R.id.nextButton, 7);
    }

    /**
     * Kept as a bit set. The constructor's invalidateAll overwrites the initial -1 with 0x40.
     */
    public long dirtyFlags = -1L;

    public RiskBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private RiskBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // riskBar and actionButton come from the id-only slots 6 and 7, so their tags are not
        // cleared below.
        super(bindingComponent, root
            , (MainActionButton) bindings[7]
            , (IndicatorBar) bindings[6]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.infoLayout.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // variable id 3 is the view model
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((RiskValueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No registration happens here. The 0x20 bit makes executeBindings re-read and re-register all
     * five LiveData from the new model. A null model sets every value to null or 0.
     */
    @Override
    public final void setViewModel(RiskValueViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers follow the slot ids in executeBindings: 0 is textColor, 1 riskDescription,
        // 2 riskName, 3 titleText and 4 selectedIndex. Any other id reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelTextColor((MutableLiveData) object, fieldId);
        case 1 :
            return onChangeViewModelRiskDescription((MutableLiveData) object, fieldId);
        case 2 :
            return onChangeViewModelRiskName((MutableLiveData) object, fieldId);
        case 3 :
            return onChangeViewModelTitleText((MutableLiveData) object, fieldId);
        case 4 :
            return onChangeViewModelSelectedIndex((MutableLiveData) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole value changed
    private boolean onChangeViewModelTextColor(MutableLiveData ViewModelTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRiskDescription(MutableLiveData ViewModelRiskDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRiskName(MutableLiveData ViewModelRiskName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(MutableLiveData ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedIndex(MutableLiveData ViewModelSelectedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are snapshotted and cleared under the lock. Bits set by changes arriving
        // during this pass survive for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RiskValueViewModel viewModel = this.viewModel;
        String viewModelTitleTextValue;
        int viewModelSelectedIndexValue;
        String viewModelRiskDescriptionValue;
        int viewModelTextColorValue;
        String viewModelRiskNameValue;

        // 0x7f covers all seven bits. If none is set, the else branch defaults apply and every
        // setter below is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each mask pairs a value's own bit with 0x60, which stands for a new model or a full
            // refresh. For example, a riskName change alone gives 0x4, which matches only 0x64, so
            // only labelText's text is reset.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData viewModelTextColor;
                if (viewModel != null) {
                    viewModelTextColor = viewModel.textColor;
                } else {
                    viewModelTextColor = null;
                }
                updateLiveDataRegistration(0, viewModelTextColor);
                // A missing colour unboxes to 0, and that 0 is then passed to setTextColor.
                viewModelTextColorValue = ViewDataBinding.safeUnbox(viewModelTextColor != null ? (Integer) viewModelTextColor.getValue() : null);
            } else {
                viewModelTextColorValue = 0;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData viewModelRiskDescription;
                if (viewModel != null) {
                    viewModelRiskDescription = viewModel.riskDescription;
                } else {
                    viewModelRiskDescription = null;
                }
                updateLiveDataRegistration(1, viewModelRiskDescription);
                if (viewModelRiskDescription != null) {
                    viewModelRiskDescriptionValue = (String) viewModelRiskDescription.getValue();
                } else {
                    viewModelRiskDescriptionValue = null;
                }
            } else {
                viewModelRiskDescriptionValue = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData viewModelRiskName;
                if (viewModel != null) {
                    viewModelRiskName = viewModel.riskName;
                } else {
                    viewModelRiskName = null;
                }
                updateLiveDataRegistration(2, viewModelRiskName);
                if (viewModelRiskName != null) {
                    viewModelRiskNameValue = (String) viewModelRiskName.getValue();
                } else {
                    viewModelRiskNameValue = null;
                }
            } else {
                viewModelRiskNameValue = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData viewModelTitleText;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.titleText;
                } else {
                    viewModelTitleText = null;
                }
                updateLiveDataRegistration(3, viewModelTitleText);
                if (viewModelTitleText != null) {
                    viewModelTitleTextValue = (String) viewModelTitleText.getValue();
                } else {
                    viewModelTitleTextValue = null;
                }
            } else {
                viewModelTitleTextValue = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData viewModelSelectedIndex;
                if (viewModel != null) {
                    viewModelSelectedIndex = viewModel.selectedIndex;
                } else {
                    viewModelSelectedIndex = null;
                }
                updateLiveDataRegistration(4, viewModelSelectedIndex);
                Integer viewModelSelectedIndexGetValue;
                if (viewModelSelectedIndex != null) {
                    viewModelSelectedIndexGetValue = (Integer) viewModelSelectedIndex.getValue();
                } else {
                    viewModelSelectedIndexGetValue = null;
                }
                viewModelSelectedIndexValue = ViewDataBinding.safeUnbox(viewModelSelectedIndexGetValue);
            } else {
                viewModelSelectedIndexValue = 0;
            }
        } else {
            viewModelSelectedIndexValue = 0;
            viewModelRiskNameValue = null;
            viewModelTitleTextValue = null;
            viewModelTextColorValue = 0;
            viewModelRiskDescriptionValue = null;
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // One colour value feeds both text views, so they always change colour together.
            this.titleText.setTextColor(viewModelTextColorValue);
            this.labelText.setTextColor(viewModelTextColorValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // titleText receives riskDescription, while the model's titleText value goes to
            // valueText.
            TextViewBindingAdapter.setText(this.titleText, viewModelRiskDescriptionValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The selected index value itself is passed as the ColorDrawable colour, so index 0 or
            // a null value yields colour 0.
            this.infoLayout.setBackground(new ColorDrawable(viewModelSelectedIndexValue));
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, viewModelTitleTextValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, viewModelRiskNameValue);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.textColor
//   flag 1 (0x2L): viewModel.riskDescription
//   flag 2 (0x4L): viewModel.riskName
//   flag 3 (0x8L): viewModel.titleText
//   flag 4 (0x10L): viewModel.selectedIndex
//   flag 5 (0x20L): viewModel
//   flag 6 (0x40L): invalidateAll
// flag mapping end
