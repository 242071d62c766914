/*
 * Drives a subject content screen from a SubjectContentViewModel through five LiveData sources.
 * likeState sets the visibility of a progress bar. loadingState and errorMessage feed a
 * ProgressView, titleText feeds the toolbar, and nextTitle both fills and shows or hides a
 * container with its title. Each source owns one dirty bit and one observer slot. Callbacks,
 * setViewModel and invalidateAll only mark bits and request a rebind, and executeBindings later
 * reads and writes only what those bits select.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.chapter.SubjectContentViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.ProgressView;
import com.calralix.daran.core.widget.Toolbar;

@SuppressWarnings("unchecked")
public final class EducationBinding extends ProgressToolbarBinding  {

    /**
     * Bits: 0x1 likeState, 0x2 errorMessage, 0x4 titleText, 0x8 nextTitle, 0x10 loadingState, 0x20
     * view model replaced, 0x40 full refresh. -1 marks everything dirty until the constructor
     * narrows it to 0x40.
     */
    public long mDirtyFlags = -1;

    /**
     * Declared here rather than in the superclass; it is taken from bindings[4] in the
     * constructor.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Maps view ids to binding indexes 6 and 7 so mapBindings finds those views by id; it is
     * filled in the static block.
     */
    @NonNull
    public static final SparseIntArray viewIdMap;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Take and clear the pending bits atomically; bits set during the write phase trigger a
        // later pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoadingBoolean = false;
        LiveData<java.lang.Boolean> viewModelIsLoading = null;
        LiveData<java.lang.String> viewModelErrorMessage = null;
        LiveData<java.lang.Integer> viewModelLoadingState = null;
        LiveData<java.lang.String> viewModelNextTitle = null;
        java.lang.String viewModelErrorMessageGetValue = null;
        boolean ViewBindingAdaptersvisibilityViewModelNextTopicLiveDataNull = false;
        LiveData<java.lang.String> viewModelTitleText = null;
        java.lang.String viewModelTitleTextGetValue = null;
        java.lang.String viewModelNextTitleValue = null;
        int androidxViewDataBindingSafeUnboxviewModelLoadingState0ValuesetStatushideStatusNullprogressbarNull = 0;
        java.lang.Boolean viewModelIsLoadingBooleanValue = null;
        java.lang.Integer viewModelLoadingStateValue0Value = null;
        SubjectContentViewModel viewModel = this.viewModel;

        // 0x7f is the union of all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 = likeState | view model | full refresh. ViewDataBinding.safeUnbox turns a null
            // Boolean into false, so with no view model or no value the progress bar is hidden.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.likeState
                    viewModelIsLoading = viewModel.likeState;
                }
                // Slot 0 follows likeState, so its emissions return through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.likeState.getValue()
                    viewModelIsLoadingBooleanValue = viewModelIsLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.likeState.getValue())
                viewModelIsLoadingBoolean = ViewDataBinding.safeUnbox(viewModelIsLoadingBooleanValue);
            }
            // 0x62 pairs errorMessage with the view model and full refresh bits; the text goes to
            // progressView.setEmptyText.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.errorMessage;
                }
                updateLiveDataRegistration(1, viewModelErrorMessage);


                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.getValue()
                    viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.titleText;
                }
                updateLiveDataRegistration(2, viewModelTitleText);


                if (viewModelTitleText != null) {
                    // read viewModel.titleText.getValue()
                    viewModelTitleTextGetValue = viewModelTitleText.getValue();
                }
            }
            // 0x68 covers nextTitle. The container is shown only when the value is non-null. For
            // example, a null view model leaves the value null, so the container is hidden and the
            // title text is set to null.
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nextTitle
                    viewModelNextTitle = viewModel.nextTitle;
                }
                updateLiveDataRegistration(3, viewModelNextTitle);


                if (viewModelNextTitle != null) {
                    // read viewModel.nextTitle.getValue()
                    viewModelNextTitleValue = viewModelNextTitle.getValue();
                }


                // read (viewModel.nextTitle.getValue()) != (null)
                ViewBindingAdaptersvisibilityViewModelNextTopicLiveDataNull = viewModelNextTitleValue != null;
            }
            // safeUnbox maps a null Integer to 0, so progressView.setStatus receives 0 whenever
            // loadingState is missing or empty.
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.loadingState;
                }
                updateLiveDataRegistration(4, viewModelLoadingState);


                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.getValue()
                    viewModelLoadingStateValue0Value = viewModelLoadingState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingState.getValue())
                androidxViewDataBindingSafeUnboxviewModelLoadingState0ValuesetStatushideStatusNullprogressbarNull = ViewDataBinding.safeUnbox(viewModelLoadingStateValue0Value);
            }
        }
        // Each write uses the same mask as its read above, so a single emission touches only its
        // own views; a nextTitle emission (0x8) updates only the container and its title.
        if ((dirtyFlags & 0x61L) != 0) {

            BindingAdapters.setVisible(this.progressBar, viewModelIsLoadingBoolean);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            BindingAdapters.setVisible(this.container, ViewBindingAdaptersvisibilityViewModelNextTopicLiveDataNull);
            TextViewBindingAdapter.setText(this.titleTextView, viewModelNextTitleValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.progressView.setStatus(androidxViewDataBindingSafeUnboxviewModelLoadingState0ValuesetStatushideStatusNullprogressbarNull);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.progressView.setEmptyText(viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            toolbar.setTitleText(viewModelTitleTextGetValue);
        }
    }

    public EducationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 ConstraintLayout root, 1 Toolbar, 2 container FrameLayout, 3 title, 4
        // ProgressBar, 5 ProgressView, and 6 and 7 located through viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }
    private EducationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[2], (TextView) bindings[3], (ProgressView) bindings[5], (Toolbar) bindings[1]
            );
        // These two views are mapped but kept only as locals, so no field exposes them.
        FrameLayout educationContentContainer = (FrameLayout) bindings[6];
        TextView nextTopicTitleTextView = (TextView) bindings[7];

        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.titleTextView.setTag(null);
        this.progressView.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Placed last so every field is assigned before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 replaces the -1 start value; 0x40 alone passes every mask.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData ViewModelIsLoading, int fieldId) {
        // Only fieldId 0 marks the likeState bit and asks for a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(MutableLiveData ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(MutableLiveData ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextTitle(MutableLiveData ViewModelNextTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(MutableLiveData ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 are likeState, errorMessage, titleText, nextTitle and loadingState, the
        // same numbers used in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelErrorMessage((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelTitleText((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelNextTitle((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingState((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((SubjectContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SubjectContentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 makes the next pass reread every source from the new view model and move all
            // five observers to its LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    static {
        // Filled once per class load, before any constructor reads it through mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.educationContentContainer, 6);
        viewIdMap.put(R.id.nextTopicTitleTextView, 7);
    }
}
