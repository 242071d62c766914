/*
 * Binds a TaskCompleteViewModel to a card with a title, a subtitle and an action button. Setting
 * the model marks flag 0x1 and requests a rebind. executeBindings then copies the model's three
 * strings into the views and hides the subtitle and the button when their text is null. A full
 * invalidate uses flag 0x2, so the views are filled even before any model is set.
 */
package app.ui.binding;

import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;
import app.plan.TaskCompleteViewModel;

public final class ActionCardBinding extends TaskCompleteBinding {

    public static final SparseIntArray VIEW_IDS
            = new SparseIntArray();

    static {
      // The image view is located by id into slot 4; slots 0 to 3 come from the views the layout
      // marks for binding, five slots in all.
      VIEW_IDS.put(R.id.imageView, 4);
    }

    public ActionCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }
    private ActionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.calralix.daran.core.widget.MainActionButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags once the views are located frees them for other use; the root then
        // carries this binding under R.id.dataBinding so it can be looked up from the view.
        this.actionButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            // Goes through setViewModel so dirty marking and notification stay in one place.
            setViewModel((TaskCompleteViewModel) variable);
        }
        else {
            // Any other id returns false, so a caller can tell that this layout has no such
            // variable; an object of the wrong type for id 3 throws ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(TaskCompleteViewModel Model) {
        this.viewModel = Model;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change marked during binding sets
        // fresh flags and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ModelActionTitle = null;
        boolean modelActionTitleNotNull = false;
        java.lang.String ModelSubtitle = null;
        boolean modelSubtitleNotNull = false;
        TaskCompleteViewModel Model = this.viewModel;
        java.lang.String ModelTitle = null;

        // Mask 0x3 covers the model flag and the full-rebind flag; after setViewModel the flags
        // are 0x1, so this branch runs. With a null model all three strings stay null, which hides
        // the button and the subtitle and clears the title.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Model != null) {
                    // read Model.actionTitle
                    ModelActionTitle = Model.actionTitle;
                    // read Model.subtitle
                    ModelSubtitle = Model.subtitle;
                    // read Model.title
                    ModelTitle = Model.title;
                }

                // read (Model.actionTitle) != (null)
                modelActionTitleNotNull = (ModelActionTitle) != (null);
                // read (Model.subtitle) != (null)
                modelSubtitleNotNull = (ModelSubtitle) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setText(ModelActionTitle);
            BindingAdapters.setVisible(this.actionButton, modelActionTitleNotNull);
            TextViewBindingAdapter.setText(this.subtitleText, ModelSubtitle);
            BindingAdapters.setVisible(this.subtitleText, modelSubtitleNotNull);
            TextViewBindingAdapter.setText(this.titleText, ModelTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
