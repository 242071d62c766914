/*
 * Binds an AssetPredictionViewModel to a goal detail screen: seven LiveData values feed the value
 * and unit texts of five KeyValueViews and the status of a progress view. Observers and setters
 * only raise bits in the shared dirtyFlags word and call requestRebind. executeBindings later
 * takes and clears that word under the object lock, re-registers each dirty LiveData and pushes
 * its current value into the views. setViewModel and setVariable swap the whole model, which marks
 * every value dirty.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.plan.AssetPredictionViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.widget.DaranLineChart;
import com.calralix.daran.core.widget.KeyValueView;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.ProgressView;
import com.calralix.daran.core.widget.Toolbar;

public final class GoalDetailBinding extends ChartBindingBase {

    /**
     * Maps view ids that carry no binding expression to their slot in the array from mapBindings;
     * slots 0 to 6 hold the root and the tagged views, so these start at 7.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(R.id.toolBar, 7);
        idToIndex.put(R.id.targetAmountView, 8);

        idToIndex.put(R.id.chartView, 9);

        idToIndex.put(R.id.infoButtonLayout, 10);
        idToIndex.put(R.id.infoButtonIndicatorImageView, 11);

        idToIndex.put(R.id.infoLayout, 12);

        idToIndex.put(R.id.actionButton, 13);
    }

    public final KeyValueView balanceView;
    public final KeyValueView expenseView;
    public final KeyValueView rateView;
    public final KeyValueView feeView;
    public final KeyValueView totalView;
    /**
     * Bits 1 to 64 mark LiveData slots 0 to 6, 128 marks a new view model and 256 a full
     * invalidation; every mask in executeBindings is one LiveData bit plus 384, and 511 is all
     * nine. Starting at -1 sets every bit until the constructor's invalidateAll replaces it with
     * 256.
     */
    public long dirtyFlags = -1;

    /**
     * mapBindings walks root and fills a 14-slot array, placing tagged views by their tag and the
     * views named in idToIndex by their id.
     */
    public GoalDetailBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, null, GoalDetailBinding.idToIndex));
    }

    private GoalDetailBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (MainActionButton) bindings[13], (DaranLineChart) bindings[9],
                (ImageView) bindings[11], (LinearLayout) bindings[10], (LinearLayout) bindings[12],
                (ProgressView) bindings[6]);

        TextView targetAmountView = (TextView) bindings[8];
        Toolbar toolBar = (Toolbar) bindings[7];

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.balanceView = (KeyValueView) bindings[1];
        this.balanceView.setTag(null);

        this.expenseView = (KeyValueView) bindings[2];
        this.expenseView.setTag(null);

        this.rateView = (KeyValueView) bindings[3];
        this.rateView.setTag(null);

        this.feeView = (KeyValueView) bindings[4];
        this.feeView.setTag(null);

        this.totalView = (KeyValueView) bindings[5];
        this.totalView.setTag(null);

        this.progressView.setTag(null);

        // Stores this binding on the root under R.id.dataBinding so DataBindingUtil.getBinding can
        // return it from the view.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    /**
     * Reads the dirty bits and zeroes them in one locked step, so a change arriving while the
     * views are updated sets fresh bits and is picked up by the next pass rather than lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String ratePriceAddMonthly = null;

        AssetPredictionViewModel viewModel = this.viewModel;

        String initialAmount = null;
        String currency = null;
        String targetAmount = null;
        String totalPayment = null;
        int stateProgressView = 0;
        String range = null;

        if ((dirtyFlags & 511) != 0) {

            if ((dirtyFlags & 385) != 0) {
                // A null view model gives a null LiveData, which drops the observer on slot 0 and
                // leaves the text null; otherwise the binding now observes this instance,
                // replacing any LiveData from an earlier model.
                LiveData liveData = viewModel == null ? null : viewModel.initialAmount;
                updateLiveDataRegistration(0, liveData);

                if (liveData != null) initialAmount = (String) liveData.getValue();
            }

            if ((dirtyFlags & 386) != 0) {
                LiveData liveData = viewModel == null ? null : viewModel.currency;
                updateLiveDataRegistration(1, liveData);

                if (liveData != null) currency = (String) liveData.getValue();
            }

            if ((dirtyFlags & 388) != 0) {
                LiveData liveData = viewModel == null ? null : viewModel.targetAmount;
                updateLiveDataRegistration(2, liveData);

                if (liveData != null) targetAmount = (String) liveData.getValue();
            }

            if ((dirtyFlags & 392) != 0) {
                LiveData liveData = viewModel == null ? null : viewModel.totalPayment;
                updateLiveDataRegistration(3, liveData);

                if (liveData != null) totalPayment = (String) liveData.getValue();
            }

            if ((dirtyFlags & 400) != 0) {
                LiveData liveData = viewModel == null ? null : viewModel.state;
                updateLiveDataRegistration(4, liveData);

                Integer result = liveData != null ? (Integer) liveData.getValue() : null;
                // safeUnbox turns a missing or null state into 0.
                stateProgressView = safeUnbox(result);
            }

            if ((dirtyFlags & 416) != 0) {
                LiveData liveData = viewModel == null ? null : viewModel.priceAddMonthly;
                updateLiveDataRegistration(5, liveData);

                if (liveData != null) ratePriceAddMonthly = (String) liveData.getValue();
            }

            if ((dirtyFlags & 448) != 0) {
                LiveData liveData = viewModel == null ? null : viewModel.duration;
                updateLiveDataRegistration(6, liveData);

                if (liveData != null) range = (String) liveData.getValue();
            }
        }

        // The writes below use the same masks as the reads, so a view is touched only when its
        // source was read in this pass: duration feeds balanceView, initialAmount expenseView,
        // priceAddMonthly rateView, totalPayment feeView and targetAmount totalView.
        if ((dirtyFlags & 448) != 0) {
            this.balanceView.setValueText(range);
        }

        if ((dirtyFlags & 385) != 0) {
            this.expenseView.setValueText(initialAmount);
        }

        // Example: only currency changes, so onFieldChange sets bit 2; here 2 & 386 is 2 while 2 &
        // 385, 388, 392, 400, 416 and 448 are all 0, so only these four unit texts are rewritten.
        if ((dirtyFlags & 386) != 0) {
            this.expenseView.setUnitText(currency);
            this.rateView.setUnitText(currency);
            this.feeView.setUnitText(currency);
            this.totalView.setUnitText(currency);
        }

        if ((dirtyFlags & 416) != 0) {
            this.rateView.setValueText(ratePriceAddMonthly);
        }

        if ((dirtyFlags & 392) != 0) {
            this.feeView.setValueText(totalPayment);
        }

        if ((dirtyFlags & 388) != 0) {
            this.totalView.setValueText(targetAmount);
        }

        if ((dirtyFlags & 400) != 0) {
            this.progressView.setStatus(stateProgressView);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean bl;

        synchronized (this) {
            bl = this.dirtyFlags != 0;
        }

        return bl;
    }

    @Override
    public final void invalidateAll() {
        // Setting 256 rather than OR-ing also drops pending bits, but 256 is part of every mask,
        // so the next pass rereads and rewrites everything.
        synchronized (this) {
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    // Each observed LiveData owns one dirty bit; only whole-value changes (fieldId 0) are handled.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean localBoolean = true;

        // Returning true tells ViewDataBinding the change matters, so it schedules a rebind; a
        // non-zero fieldId or an unknown slot returns false and leaves the flags untouched.
        switch (localFieldId) {

            case 0:
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    localBoolean = false;
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 1;
                    break;
                }

            case 1:
                liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    localBoolean = false;
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 2;
                    break;
                }

            case 2:
                liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    localBoolean = false;
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 4;
                    break;
                }

            case 3:
                liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    localBoolean = false;
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 8;
                    break;
                }

            case 4:
                liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    localBoolean = false;
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 16;
                    break;
                }

            case 5:
                liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    localBoolean = false;
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 32;
                    break;
                }

            case 6:
                liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    localBoolean = false;
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 64;
                }
                break;

            default:
                localBoolean = false;
        }

        return localBoolean;
    }

    /**
     * Bit 128 is in every mask, so a new model re-registers all seven LiveData slots and refreshes
     * every view on the next pass; notifyPropertyChanged(3) reports the change under the same
     * variable id that setVariable accepts.
     */
    @Override
    public final void setViewModel(AssetPredictionViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Only variable id 3 belongs to this layout; any other id returns false so the caller knows
     * the variable is not set here.
     */
    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean localBoolean = true;
        if (3 == variableId) {
            setViewModel((AssetPredictionViewModel) object);
        } else {
            localBoolean = false;
        }
        return localBoolean;
    }
}
