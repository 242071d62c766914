/*
 * Binds a layout whose toolbar title follows a ChapterViewModel's chapterTitle LiveData.
 * setViewModel and chapterTitle changes set dirtyFlags bits and request a rebind. executeBindings
 * reads and clears them, re-registers observer slot 0 on the current chapterTitle and sets the
 * toolbar title from its value. The toolbar and viewModel fields are inherited from
 * ToolbarBinding.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.chapter.ChapterViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.Toolbar;

public final class ScreenTitleBinding extends ToolbarBinding {
    // Bit 0: chapter title changed, bit 1: view model set, bit 2: full rebind requested
    public long dirtyFlags = -1L;

    public ScreenTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Two tagged slots, the root layout and the toolbar, with no id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ScreenTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Toolbar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        // Records the binding on the root so it can be looked up from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which the 0x7 mask includes.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the view model; other ids return false.
        if (3 == variableId) {
            setViewModel((ChapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ChapterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Ensures the next pass reads the new view model's chapterTitle.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is chapterTitle, as registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChapterTitle((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChapterTitle(MutableLiveData ViewModelChapterTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets the flags under the lock so changes during binding schedule
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelChapterTitleValue = null;
        ChapterViewModel viewModel = this.viewModel;

        // Any of the three bits reruns the read, because all of them affect the title.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<String> viewModelChapterTitle = null;
            if (viewModel != null) {
                // read viewModel.chapterTitle
                viewModelChapterTitle = viewModel.chapterTitle;
            }
            // Keeps slot 0 observing the current chapterTitle, or nothing when the view model is
            // null.
            updateLiveDataRegistration(0, viewModelChapterTitle);


            if (viewModelChapterTitle != null) {
                // read viewModel.chapterTitle.getValue()
                viewModelChapterTitleValue = viewModelChapterTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model or null title passes null as the title text.
            this.toolbar.setTitleText(viewModelChapterTitleValue);
        }
    }
}
