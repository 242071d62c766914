/*
 * Binds a RiskAssessmentViewModel to a risk question screen. Its title LiveData sets the toolbar
 * title, its progressMessage LiveData sets and fades in a message text, and its loadingState
 * LiveData drives a ProgressView. Each LiveData is registered in its own observable slot.
 * onFieldChange turns a change in slot 0, 1 or 2 into dirty bit 0, 1 or 2; setViewModel sets bit 3
 * and invalidateAll sets bit 4. executeBindings then re-reads and re-registers only the sources
 * whose own bit, or bit 3 or 4, is set, and updates only the matching views.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.ui.robo_advisory.goal.RiskQuestionView;
import com.calralix.daran.core.widget.ProgressView;
import com.calralix.daran.core.widget.Toolbar;
import risk.ui.RiskAssessmentViewModel;

public final class RiskQuestionBinding2 extends RiskQuestionBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    // bits 0-2: observed live data changed, bit 3: view model changed, bit 4: full rebind requested
    public long dirtyFlags;

    static {
        // Only the question container has an id without a binding tag. It goes into slot 4 and is
        // handed to the superclass constructor.
        VIEWS_WITH_IDS.put(R.id.goalQuestionContainer, 4);
    }

    public RiskQuestionBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEWS_WITH_IDS));
    }

    private RiskQuestionBinding2(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (RiskQuestionView) views[4], (ProgressView) views[2], (TextView) views[3], (Toolbar) views[1]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        this.progressView.setTag(null);
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough for a full pass, since every mask in executeBindings includes
            // it.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId,
                                       Object obj, int fieldId) {
        switch (localFieldId) {
            case 0: {
                MutableLiveData title = (MutableLiveData) obj;
                // LiveData changes are reported with field id 0, the id for the whole object, so
                // any other id is declined and no rebind is triggered.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                MutableLiveData statusMessage = (MutableLiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            case 2: {
                MutableLiveData loadingState = (MutableLiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId,
                                     Object obj) {
        if (3 != variableId) {
            return false;
        }
        // Delegating to setViewModel keeps a single path for setting bit 3 and scheduling the
        // rebind.
        setViewModel((RiskAssessmentViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(RiskAssessmentViewModel riskAssessmentViewModel) {
        this.viewModel = riskAssessmentViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String title;
        String statusMessage;
        boolean hasStatus;
        int status;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RiskAssessmentViewModel riskAssessmentViewModel = this.viewModel;
        // Masks: 25 is bits 0, 3 and 4 (title), 26 is bits 1, 3 and 4 (message) and 28 is bits 2,
        // 3 and 4 (loading state). Example: dirty 2 from a new message gives 2 & 26 = 2 but 0 for
        // the other masks, so only the message view is touched.
        if ((dirty & 31) != 0) {
            if ((dirty & 25) != 0) {
                LiveData titleData = riskAssessmentViewModel != null ? riskAssessmentViewModel.title : null;
                // Registering the current LiveData, or null when the view model is absent, moves
                // slot 0's observer to the new source when the view model is replaced.
                updateLiveDataRegistration(0, titleData);
                title = titleData != null ? (String) titleData.getValue() : null;
            } else {
                title = null;
            }
            if ((dirty & 26) != 0) {
                LiveData messageData = riskAssessmentViewModel != null ? riskAssessmentViewModel.progressMessage : null;
                updateLiveDataRegistration(1, messageData);
                statusMessage = messageData != null ? (String) messageData.getValue() : null;
                hasStatus = statusMessage != null;
            } else {
                statusMessage = null;
                hasStatus = false;
            }
            if ((dirty & 28) != 0) {
                LiveData stateData = riskAssessmentViewModel != null ? riskAssessmentViewModel.loadingState : null;
                updateLiveDataRegistration(2, stateData);
                // safeUnbox turns a null state into 0.
                status = ViewDataBinding.safeUnbox(stateData != null ? (Integer) stateData.getValue() : null);
            } else {
                status = 0;
            }
        } else {
            status = 0;
            title = null;
            hasStatus = false;
            statusMessage = null;
        }
        if ((dirty & 28) != 0) {
            this.progressView.setStatus(status);
        }
        if ((26 & dirty) != 0) {
            // The status message goes to titleView; the toolbar gets the title further down.
            TextViewBindingAdapter.setText(this.titleView, statusMessage);
            // 8 is View.GONE, so a null message removes the view from the layout, while 0 shows
            // it.
            this.titleView.setVisibility(hasStatus ? 0 : 8);
            if (hasStatus) {
                // fade the message in after a short delay
                this.titleView.setAlpha(0.0f);
                // The 500 ms delayed fade restarts from alpha 0 on every rebind with a non-null
                // message, including rebinds caused only by bit 3 or 4.
                this.titleView.animate().alpha(1.0f).setStartDelay(500).start();
            }
        }
        if ((dirty & 25) != 0) {
            this.toolbar.setTitleText(title);
        }
    }
}
