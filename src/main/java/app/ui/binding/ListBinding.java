/*
 * Binds a PlanListViewModel's stepState LiveData to the progress view on the plan list screen,
 * while the recycler list and the other mapped views are only located. setViewModel sets bit 0x2,
 * a stepState change in slot 0 sets 0x1 through onChangeViewModelStep, and invalidateAll sets 0x4.
 * Each of these schedules executeBindings, which reads and clears the bits under the lock.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.plan.PlanListViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.ProgressView;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ListBinding extends RecyclerProgressBinding {
    // This table gives slots 2 to 5 to views found by layout id; the progress view takes slot 1
    // through its binding tag, and slot 0 holds the root.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.artBackView, 2);
        VIEW_IDS.put(R.id.logoTitleTextView, 3);
        VIEW_IDS.put(R.id.logoImageView, 4);
        VIEW_IDS.put(R.id.list, 5);
    }

    // dirty bits: 0x1 step, 0x2 view model, 0x4 full rebind
    public long dirtyFlags = -1L;

    public ListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The six slots match indices 0 to 5 read by the private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, VIEW_IDS));
    }

    private ListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view
                , (RecyclerView) bindings[5]
                , (ProgressView) bindings[1]
        );
        View artBackView = (View) bindings[2];
        ImageView logoImageView = (ImageView) bindings[4];
        TextView logoTitleTextView = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask, so a full rebind re-reads stepState.
            dirtyFlags = 0x4L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (stepState) is observed, so any other slot returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelStep((MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelStep(MutableLiveData ViewModel_Step, int fieldId) {
        // field id 0 means the whole value changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The local dirtyFlags shadows the field, so the field is reached through this;
            // dropping the prefix would copy and clear only the local.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlanListViewModel consultantViewModel = mViewModel;
        int consultantViewModelStepValue = 0;
        // 0x7 covers all three bits, so any change re-reads stepState and re-registers slot 0. For
        // example, a new model with a null stepState gives safeUnbox(null), which is 0, and
        // setStatus(0).
        if ((dirtyFlags & 0x7) != 0) {
            LiveData consultantViewModelStep = null;
            if (consultantViewModel != null) {
                consultantViewModelStep = consultantViewModel.stepState;
            }
            updateLiveDataRegistration(0, consultantViewModelStep);
            consultantViewModelStepValue = ViewDataBinding.safeUnbox(
                    consultantViewModelStep != null ? (Integer) consultantViewModelStep.getValue() : null);
        }
        if ((dirtyFlags & 0x7) != 0) {
            this.progressView.setStatus(consultantViewModelStepValue);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((PlanListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable PlanListViewModel viewModel_variable) {
        this.mViewModel = viewModel_variable;
        synchronized (this) {
            // Bit 0x2 falls within 0x7, so the next pass observes the new model's stepState.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

}
