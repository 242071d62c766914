/*
 * Binds a FundInfoViewModel to a fund detail screen with a toolbar, line charts, a fund name, a
 * status hint, a progress view and a coloured background. setViewModel stores the model and sets
 * its bit. executeBindings registers four LiveData values (progress, title, hint and fundName)
 * under local ids 0 to 3, and onFieldChange turns later changes to them into dirty bits. The plain
 * fields isFundReport and colorRes, and the result of isChartVisible, are not observed. They are
 * re-read only when the view model is replaced or everything is invalidated. Each view is written
 * only when one of the bits it depends on is set.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.plan.FundInfoViewModel;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.widget.DaranLineChart;
import com.calralix.daran.core.widget.ProgressView;
import com.calralix.daran.core.widget.Toolbar;

public final class FundDetailBindingImpl extends ChartToolbarBinding {

    /**
     * Slots 8 to 11 are found by id. Slots 0 to 7 hold the root and the views whose values are
     * bound, which the constructor casts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.fundNameLayout, 9);
        sViewsWithIds.put(R.id.chartView1, 10);
        sViewsWithIds.put(R.id.fundDetailLayout, 11);
    }

    /**
     * One bit per source, as listed in the mapping after the class. The constructor's
     * invalidateAll replaces the initial -1 with 0x20.
     */
    public long dirtyFlags = -1L;
    /**
     * Bound views that this class keeps itself. imageView shows when the fund is a report,
     * backgroundView carries the colour and statusText shows the hint.
     */
    public final ImageView imageView;
    public final View backgroundView;
    public final TextView statusText;

    public FundDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FundDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (DaranLineChart) bindings[10]
            , (DaranLineChart) bindings[6]
            , (FrameLayout) bindings[11]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[2]
            , (ProgressView) bindings[7]
            , (Toolbar) bindings[1]
            );
        this.secondaryChart.setTag(null);
        this.textView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.backgroundView = (View) bindings[4];
        this.backgroundView.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        this.progressView.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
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
            setViewModel((FundInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the model sets 0x10, which every mask in executeBindings contains. All four
     * LiveData are therefore re-registered against the new model, and the unobserved fields are
     * read again.
     */
    @Override
    public final void setViewModel(FundInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers follow the slot ids used with updateLiveDataRegistration: 0 is progress, 1
        // is title, 2 is hint and 3 is fundName.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelProgress((MutableLiveData) object, fieldId);
        case 1 :
            return onChangeViewModelTitle((MutableLiveData) object, fieldId);
        case 2 :
            return onChangeViewModelHint((MutableLiveData) object, fieldId);
        case 3 :
            return onChangeViewModelFundName((MutableLiveData) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole value changed
    private boolean onChangeViewModelProgress(MutableLiveData ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(MutableLiveData ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFundName(MutableLiveData ViewModelFundName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Taking and zeroing the flags in one locked step means a change raised during this pass
        // schedules its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FundInfoViewModel viewModel = this.viewModel;
        boolean viewModelIsFundReport;
        int viewModelColorRes;
        int viewModelProgressValue;
        String viewModelTitleValue;
        String viewModelHintValue;
        String viewModelFundNameValue;
        boolean viewModelHintIsVisible;
        boolean viewModelIsChartVisible;

        // 0x3f is the union of all six bits. When none is set, every value keeps its default and
        // no view below is written.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x30 means a new view model or a full refresh, and only then are the unobserved
            // fields read. A null model yields false for both booleans and colour 0.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelIsFundReport = viewModel.isFundReport;
                viewModelColorRes = viewModel.colorRes;
                viewModelIsChartVisible = viewModel.isChartVisible();
            } else {
                viewModelIsFundReport = false;
                viewModelColorRes = 0;
                viewModelIsChartVisible = false;
            }
            // Each observed value is read when its own bit or either model-wide bit is set. For
            // example, a title change alone gives flags 0x2, which matches 0x32 but not 0x31, 0x34
            // or 0x38, so only the toolbar title is rewritten.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData viewModelProgress;
                if (viewModel != null) {
                    viewModelProgress = viewModel.progress;
                } else {
                    viewModelProgress = null;
                }
                updateLiveDataRegistration(0, viewModelProgress);
                viewModelProgressValue = ViewDataBinding.safeUnbox(viewModelProgress != null ? (Integer) viewModelProgress.getValue() : null);
            } else {
                viewModelProgressValue = 0;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = (String) viewModelTitle.getValue();
                } else {
                    viewModelTitleValue = null;
                }
            } else {
                viewModelTitleValue = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData viewModelHint;
                if (viewModel != null) {
                    viewModelHint = viewModel.hint;
                } else {
                    viewModelHint = null;
                }
                updateLiveDataRegistration(2, viewModelHint);
                if (viewModelHint != null) {
                    viewModelHintValue = (String) viewModelHint.getValue();
                } else {
                    viewModelHintValue = null;
                }
                // The hint drives both the status text and its visibility flag. A null hint gives
                // false, and any non-null value, even an empty one, gives true.
                viewModelHintIsVisible = (viewModelHintValue) != (null);
            } else {
                viewModelHintValue = null;
                viewModelHintIsVisible = false;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData viewModelFundName;
                if (viewModel != null) {
                    viewModelFundName = viewModel.fundName;
                } else {
                    viewModelFundName = null;
                }
                updateLiveDataRegistration(3, viewModelFundName);
                if (viewModelFundName != null) {
                    viewModelFundNameValue = (String) viewModelFundName.getValue();
                } else {
                    viewModelFundNameValue = null;
                }
            } else {
                viewModelFundNameValue = null;
            }
        } else {
            viewModelHintIsVisible = false;
            viewModelIsFundReport = false;
            viewModelColorRes = 0;
            viewModelFundNameValue = null;
            viewModelHintValue = null;
            viewModelTitleValue = null;
            viewModelIsChartVisible = false;
            viewModelProgressValue = 0;
        }
        // Runs only for 0x30 because these three values come from unobserved fields. A new
        // ColorDrawable is built from colorRes on each such pass, including when colorRes is 0.
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.setVisible(this.secondaryChart, viewModelIsChartVisible);
            BindingAdapters.setVisible(this.imageView, viewModelIsFundReport);
            this.backgroundView.setBackground(new ColorDrawable(viewModelColorRes));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelFundNameValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelHintValue);
            BindingAdapters.setVisible(this.statusText, viewModelHintIsVisible);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.progressView.setStatus(viewModelProgressValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.toolbar.setTitleText(viewModelTitleValue);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.progress
//   flag 1 (0x2L): viewModel.title
//   flag 2 (0x4L): viewModel.hint
//   flag 3 (0x8L): viewModel.fundName
//   flag 4 (0x10L): viewModel
//   flag 5 (0x20L): invalidateAll
// flag mapping end
