/*
 * Binds a scrolling logo-and-text layout that has no bound data. No LiveData is observed, no
 * variable changes state, and executeBindings only clears the dirty flags. The constructor maps
 * the root NestedScrollView, the logo ImageView and an info TextView, finding the last two by id
 * through viewIdMap.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.calralix.daran.b2c.R;

@SuppressWarnings("unchecked")
public final class LogoInfoBinding extends SingleImageBinding  {

    /**
     * Only bit 0x1 is ever set, by invalidateAll; -1 marks everything dirty until then.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public static final SparseIntArray viewIdMap;

    @Override
    public final void executeBindings() {
        // No view is written; clearing the flags makes hasPendingBindings return false afterward.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public LogoInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 the NestedScrollView root, 1 the logo image and 2 the info text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private LogoInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]
            );
        // Mapped but kept only as a local, so nothing exposes it.
        TextView infoTextView = (TextView) bindings[2];
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    static {
        // Both non-root views are found by id rather than by tag, at indexes 1 and 2.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.logoImageView, 1);
        viewIdMap.put(R.id.infoTextView, 2);
    }
}
