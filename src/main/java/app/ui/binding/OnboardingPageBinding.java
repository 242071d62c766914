/*
 * Holds the views of an onboarding page in BaseFrameBinding's shape: two images, a title, a
 * description and the frame around the titles. A ChapterItem is accepted as variable 3 but not
 * kept, and executeBindings only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;
import app.chapter.ChapterItem;

public final class OnboardingPageBinding extends BaseFrameBinding {

    public static final SparseIntArray VIEW_IDS
            = new SparseIntArray();

    static {
      // Every child view is located by id into slots 1 to 5; the root FrameLayout is slot 0, six
      // slots in all.
      VIEW_IDS.put(R.id.backImageView, 1);
      VIEW_IDS.put(R.id.frontImageView, 2);
      VIEW_IDS.put(R.id.titlesLayout, 3);
      VIEW_IDS.put(R.id.titleTextView, 4);
      VIEW_IDS.put(R.id.descriptionTextView, 5);
    }

    public OnboardingPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }
    private OnboardingPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go back image, description, front image, title, then the titles frame, so the
        // slot numbers are not in order.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the only flag in use; flag 0 has no meaning here because the chapter
                // is never bound.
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
            // the layout binds nothing from the chapter; only its type is checked
            ChapterItem chapter = (ChapterItem) variable;
        }
        else {
            // Other ids return false; an object for id 3 that is not a ChapterItem throws
            // ClassCastException even though nothing is stored.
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
