/*
 * Holds the views of an art-and-logo layout in the BaseFormBinding shape, using its ImageView
 * constructor so no observed field slots are reserved. An AccountViewModel can be stored as
 * variable 3, but executeBindings only clears the dirty flags and writes nothing to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.MainActionButton;
import app.plan.AccountViewModel;

public final class ArtLogoBinding extends BaseFormBinding {

    public static final SparseIntArray VIEW_IDS
            = new SparseIntArray();

    static {
      // All seven child views are located by id into slots 1 to 7; slot 0 is the root layout,
      // eight slots in all.
      VIEW_IDS.put(R.id.artBackView, 1);
      VIEW_IDS.put(R.id.artImageView, 2);
      VIEW_IDS.put(R.id.logoTitleTextView, 3);
      VIEW_IDS.put(R.id.logoImageView, 4);
      VIEW_IDS.put(R.id.titleTextView, 5);
      VIEW_IDS.put(R.id.descriptionTextView, 6);
      VIEW_IDS.put(R.id.actionButton, 7);
    }

    public ArtLogoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }
    private ArtLogoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The art image becomes inputField, the description becomes primaryTextView, the logo
        // title becomes secondaryTextView and the title becomes tertiaryTextView.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // views with ids that this binding does not keep; only their types are checked
        MainActionButton actionButton = (MainActionButton) bindings[7];
        View artBackView = (View) bindings[1];
        ImageView logoImageView = (ImageView) bindings[4];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root carries this binding under R.id.dataBinding so it can be looked up from the
        // view.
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
            // The store marks no flag and requests no rebind, in line with executeBindings binding
            // nothing; a wrong type throws ClassCastException, and other ids return false.
            this.lifecycleOwner = (AccountViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
