/*
 * Binds an art card layout. Its views are found through the id table below, and one image view and
 * three text views are handed to the base form binding. The constructor maps the views, clears the
 * root tag, registers the binding on the root and calls invalidateAll, which marks the whole
 * binding dirty and schedules a rebind. executeBindings then only clears that flag, since no view
 * value is read from the variable passed to setVariable.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.plan.AccountViewModel;

import com.calralix.daran.b2c.R;

public final class ArtCardBinding extends BaseFormBinding {
    /**
     * Maps view ids to slots in the array that mapBindings fills, with slot 0 holding the root.
     * objs[2], objs[3], objs[5] and objs[6] below come from these ids; slots 1, 4, 7 and 8 are
     * located but not passed to the parent.
     */
    public static final SparseIntArray VIEW_INDICES;
    public long dirtyFlags = -1;
    static {
        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(R.id.actionButton, 7);
        VIEW_INDICES.put(R.id.artBackView, 1);
        VIEW_INDICES.put(R.id.artImageView, 2);
        VIEW_INDICES.put(R.id.descriptionTextView, 6);
        VIEW_INDICES.put(R.id.guideline4, 8);
        VIEW_INDICES.put(R.id.logoImageView, 4);
        VIEW_INDICES.put(R.id.logoTitleTextView, 3);
        VIEW_INDICES.put(R.id.titleTextView, 5);
    }

    public ArtCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, VIEW_INDICES));
    }

    private ArtCardBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        super(
                bindingComponent,
                view,
                (ImageView) objs[2],
                (TextView) objs[6],
                (TextView) objs[3],
                (TextView) objs[5]
        );

        ConstraintLayout bindingRoot = (ConstraintLayout) objs[0];
        bindingRoot.setTag(null);

        // Registering under the dataBinding tag lets DataBindingUtil.getBinding find this binding
        // from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            // Only stores the value: no dirty bit is set and no rebind is requested, so no view is
            // redrawn from it.
            this.lifecycleOwner = (AccountViewModel) variable;
            return true;
        } else return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
