/*
 * Binds an OnboardingPage to a header made of one text view and one image view. The constructor
 * finds the views, records itself on the root view and calls invalidateAll, which sets the
 * full-refresh bit and asks for a rebind. setVariable stores a new page and sets its own bit.
 * executeBindings later reads and clears the bits, then pushes the page's description into
 * indexTextView and its imageResId into iconImageView. No LiveData is observed, so only
 * setVariable or invalidateAll lead to an update.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.actions.OnboardingPage;

import com.calralix.daran.b2c.R;

public final class BackHeaderBindingImpl extends IconTextBinding {

    /**
     * Maps layout view ids to slots of the array that mapBindings fills. Slots 3 and 4 hold views
     * reached only by id. Slots 0 to 2 hold the root, the text view and the image view that the
     * constructor casts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backImageView, 3);
        sViewsWithIds.put(R.id.imageGuideline, 4);
    }

    /**
     * Bit 0x1 marks a new page and 0x2 a full refresh. The initial -1 is overwritten by the
     * invalidateAll call at the end of the constructor.
     */
    public long dirtyFlags = -1L;

    public BackHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BackHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.indexTextView.setTag(null);
        this.iconImageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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

    // variable id 3 is the page item
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted. The cast throws ClassCastException for any object that is not an
        // OnboardingPage. Other ids return false without touching the flags.
        if (3 == variableId) {
            this.page = (OnboardingPage) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int itemImageResId = 0;
        OnboardingPage item = this.page;
        String itemDescription = null;
        // Masking with 0x3 keeps both bits, so either a new page or invalidateAll reaches the
        // views. With a null page the text is set to null and resource id 0 is passed to the image
        // view.
        long changed = dirtyFlags & 0x3L;

        if (changed != 0 && item != null) {
            itemImageResId = item.imageResId;
            itemDescription = item.description;
        }
        if (changed != 0) {
            TextViewBindingAdapter.setText(this.indexTextView, itemDescription);
            this.iconImageView.setImageResource(itemImageResId);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): item
//   flag 1 (0x2L): invalidateAll
// flag mapping end
