/*
 * Binds a PlanDetailViewModel to the fund report screen: eight LiveData fields feed the toolbar
 * title, four text views, the progress view and the visibility of three layouts, and an
 * isPlanOwned call decides between titleText and rootLayout. Each LiveData has an observed slot
 * from 0 to 7 with a matching dirty bit from 0x1 to 0x80. A change reaches onFieldChange, which
 * routes it to a handler that sets that bit, while setViewModel sets 0x100 and invalidateAll sets
 * 0x200. executeBindings snapshots and clears the bits under the lock and then updates only the
 * views whose mask matches.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.common2.SingleEventLiveData;
import app.plan.PlanDetailViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.widget.MenuView;
import com.calralix.daran.core.widget.ProgressView;
import com.calralix.daran.core.widget.Toolbar;
import com.github.mikephil.charting.charts.PieChart;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FundReportBinding extends PortfolioChartBinding {
    // This table assigns slots 11 to 18 of the mapped array to views found by layout id; slots 1
    // to 10 hold the tagged views cleared in the constructor, and slot 0 holds the root.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.fundReportWarnButton, 11);
        VIEW_IDS.put(R.id.infoLayoutBack, 12);
        VIEW_IDS.put(R.id.targetAmountTitleTextView, 13);
        VIEW_IDS.put(R.id.monthlyAmountTitleTextView, 14);
        VIEW_IDS.put(R.id.chartLayout, 15);
        VIEW_IDS.put(R.id.pieChart, 16);
        VIEW_IDS.put(R.id.assetSourceLayout, 17);
        VIEW_IDS.put(R.id.buttonLayout, 18);
    }

    public FundReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 19 slots cover indices 0 to 18, which is every index the private constructor reads.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, null, VIEW_IDS));
    }

    // bits 0x1..0x80: observed live data fields, 0x100: view model, 0x200: full rebind
    public long mDirtyFlags = -1L;

    private FundReportBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The cast order has to follow the superclass parameter order, and a slot whose view has
        // another type fails with ClassCastException here.
        super(bindingComponent, view
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[18]
                , (TextView) bindings[9]
                , (MenuView) bindings[2]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (View) bindings[12]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (PieChart) bindings[16]
                , (ProgressView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (Toolbar) bindings[1]
        );
        LinearLayout chartLayout = (LinearLayout) bindings[15];
        TextView monthlyAmountTitleTextView = (TextView) bindings[14];
        TextView targetAmountTitleTextView = (TextView) bindings[13];
        this.titleText.setTag(null);
        this.menuView.setTag(null);
        this.footerLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelText.setTag(null);
        this.progressView.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only 0x200 is enough, because every mask in executeBindings includes it, so
            // a full rebind runs every branch.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and zeroing under the lock lets a LiveData change that arrives mid-pass
            // set a new bit and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlanDetailViewModel consultantViewModel = mViewModel;
        String consultantViewModelPlanTitleValue = null;
        boolean consultantViewModelIsNewValue = false;
        String consultantViewModelAmountTextValue = null;
        int consultantViewModelStepValue = 0;
        String consultantViewModelRiskNameTextValue = null;
        String consultantViewModelPriceAddMonthlyTextValue = null;
        String consultantViewModelDurationTextValue = null;
        boolean consultantViewModelIsPlanOwned = false;
        boolean consultantViewModelIsPlanOwnedNot = false;
        boolean consultantViewModelIsExistingValue = false;
        // 0x3ff is the union of all ten bits, and each inner mask pairs one LiveData bit with
        // 0x300, so a new view model or full rebind re-reads everything. For example, a planTitle
        // change alone gives 0x1, which matches only 0x301, so only the toolbar title is
        // rewritten.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData consultantViewModelPlanTitle = null;
                if (consultantViewModel != null) {
                    consultantViewModelPlanTitle = consultantViewModel.planTitle;
                }
                // Registering slot 0 even with null moves observation to the current model's
                // LiveData and drops any earlier model's LiveData.
                updateLiveDataRegistration(0, consultantViewModelPlanTitle);
                if (consultantViewModelPlanTitle != null) {
                    consultantViewModelPlanTitleValue = (String) consultantViewModelPlanTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData consultantViewModelIsNew = null;
                if (consultantViewModel != null) {
                    consultantViewModelIsNew = consultantViewModel.isNew;
                }
                updateLiveDataRegistration(1, consultantViewModelIsNew);
                // safeUnbox turns a missing LiveData or a null value into false, so footerLayout
                // gets false until isNew holds true.
                consultantViewModelIsNewValue = ViewDataBinding.safeUnbox(
                        consultantViewModelIsNew != null ? (Boolean) consultantViewModelIsNew.getValue() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData consultantViewModelAmountText = null;
                if (consultantViewModel != null) {
                    consultantViewModelAmountText = consultantViewModel.amountText;
                }
                updateLiveDataRegistration(2, consultantViewModelAmountText);
                if (consultantViewModelAmountText != null) {
                    consultantViewModelAmountTextValue = (String) consultantViewModelAmountText.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData consultantViewModelStep = null;
                if (consultantViewModel != null) {
                    consultantViewModelStep = consultantViewModel.step;
                }
                updateLiveDataRegistration(3, consultantViewModelStep);
                // In the same way, a missing step or a null step becomes 0, and that is the value
                // progressView.setStatus receives.
                consultantViewModelStepValue = ViewDataBinding.safeUnbox(
                        consultantViewModelStep != null ? (Integer) consultantViewModelStep.getValue() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData consultantViewModelRiskNameText = null;
                if (consultantViewModel != null) {
                    consultantViewModelRiskNameText = consultantViewModel.riskNameText;
                }
                updateLiveDataRegistration(4, consultantViewModelRiskNameText);
                if (consultantViewModelRiskNameText != null) {
                    consultantViewModelRiskNameTextValue = (String) consultantViewModelRiskNameText.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData consultantViewModelPriceAddMonthlyText = null;
                if (consultantViewModel != null) {
                    consultantViewModelPriceAddMonthlyText = consultantViewModel.priceAddMonthlyText;
                }
                updateLiveDataRegistration(5, consultantViewModelPriceAddMonthlyText);
                if (consultantViewModelPriceAddMonthlyText != null) {
                    consultantViewModelPriceAddMonthlyTextValue = (String) consultantViewModelPriceAddMonthlyText.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData consultantViewModelDurationText = null;
                if (consultantViewModel != null) {
                    consultantViewModelDurationText = consultantViewModel.durationText;
                }
                updateLiveDataRegistration(6, consultantViewModelDurationText);
                if (consultantViewModelDurationText != null) {
                    consultantViewModelDurationTextValue = (String) consultantViewModelDurationText.getValue();
                }
            }
            // isPlanOwned is a method call, not LiveData, so it is re-evaluated only on 0x100 or
            // 0x200. With no view model it stays false, which makes the negated flag true.
            if ((dirtyFlags & 0x300L) != 0) {
                if (consultantViewModel != null) {
                    consultantViewModelIsPlanOwned = consultantViewModel.isPlanOwned();
                }
                consultantViewModelIsPlanOwnedNot = !(consultantViewModelIsPlanOwned);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData consultantViewModelIsExisting = null;
                if (consultantViewModel != null) {
                    consultantViewModelIsExisting = consultantViewModel.isExisting;
                }
                updateLiveDataRegistration(7, consultantViewModelIsExisting);
                consultantViewModelIsExistingValue = ViewDataBinding.safeUnbox(
                        consultantViewModelIsExisting != null ? (Boolean) consultantViewModelIsExisting.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // titleText and rootLayout receive opposite flags from the same isPlanOwned result.
            BindingAdapters.bindVisibility(this.titleText, consultantViewModelIsPlanOwned);
            BindingAdapters.bindVisibility(this.rootLayout, consultantViewModelIsPlanOwnedNot);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // menuView follows isExisting, which falls back to false through safeUnbox.
            BindingAdapters.bindVisibility(this.menuView, consultantViewModelIsExistingValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            BindingAdapters.bindVisibility(this.footerLayout, consultantViewModelIsNewValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, consultantViewModelDurationTextValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, consultantViewModelPriceAddMonthlyTextValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.progressView.setStatus(consultantViewModelStepValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, consultantViewModelRiskNameTextValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, consultantViewModelAmountTextValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The toolbar title comes from planTitle, and a null value is passed through
            // unchanged.
            this.toolbar.setTitleText(consultantViewModelPlanTitleValue);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted, and it is cast to PlanDetailViewModel; any other id
        // returns false.
        if (3 == variableId) {
            setViewModel((PlanDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable PlanDetailViewModel viewModel_variable) {
        this.mViewModel = viewModel_variable;
        synchronized (this) {
            // Every inner mask includes 0x100, so a new model re-reads all eight LiveData,
            // re-registers their slots and recomputes isPlanOwned.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 and 7 hold SingleEventLiveData and the other six hold MutableLiveData, matching
        // the order of registration in executeBindings; an unknown slot returns false.
        switch (localFieldId) {
            case 0: {
                return onViewModelValuePlanTitle((MutableLiveData) object, fieldId);
            }
            case 1: {
                return onViewModelValueIsNew((SingleEventLiveData) object, fieldId);
            }
            case 2: {
                return onViewModelValueAmountText((MutableLiveData) object, fieldId);
            }
            case 3: {
                return onViewModelValueStep((MutableLiveData) object, fieldId);
            }
            case 4: {
                return onViewModelValueRiskNameText((MutableLiveData) object, fieldId);
            }
            case 5: {
                return onViewModelValuePriceAddMonthlyText((MutableLiveData) object, fieldId);
            }
            case 6: {
                return onViewModelValueDurationText((MutableLiveData) object, fieldId);
            }
            case 7: {
                return onViewModelValueIsExisting((SingleEventLiveData) object, fieldId);
            }
        }
        return false;
    }

    // field id 0 means the whole value changed
    private boolean onViewModelValuePlanTitle(MutableLiveData ViewModel_PlanTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller that this binding needs a rebind; every handler
            // below follows this pattern with its own bit.
            return true;
        }
        return false;
    }

    private boolean onViewModelValueIsNew(SingleEventLiveData ViewModel_IsNew, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelValueAmountText(MutableLiveData ViewModel_AmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelValueStep(MutableLiveData ViewModel_Step, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelValueRiskNameText(MutableLiveData ViewModel_RiskNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelValuePriceAddMonthlyText(MutableLiveData ViewModel_PriceAddMonthlyText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelValueDurationText(MutableLiveData ViewModel_DurationText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelValueIsExisting(SingleEventLiveData ViewModel_IsExisting, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
}
