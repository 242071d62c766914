/*
 * Binds a FaqItem presenter to a title TextView inside a FrameLayout container, using the
 * data-binding dirty-flag cycle. setVariable and invalidateAll set bits in dirtyFlags under the
 * object lock and call requestRebind. executeBindings later takes and clears those bits and, if
 * either relevant bit is set, copies the presenter's title into the text view. No observable is
 * registered, so only a new presenter or a full invalidation refreshes the text.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;

import faq.FaqItem;

/**
 * Binding that shows a FaqItem's title in a text view.
 */
public final class DescriptionBinding extends ContainerBinding  {

    /**
     * Bit 1 marks a new presenter and bit 2 a full invalidation. Starting at -1 sets every bit
     * until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1;

    public DescriptionBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private DescriptionBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (FrameLayout) bindings[0], (TextView) bindings[1]);
        this.container.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String title = null;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FaqItem containerPresenter = this.mPresenter;
        // A null presenter leaves title null, so the text view is cleared rather than keeping an
        // old title. Example: invalidateAll gives 2 & 3 = 2, so the text is written; setVariable
        // gives 1 & 3 = 1.
        if ((dirty & 3L) != 0L && containerPresenter != null) {
            title = containerPresenter.title;
        }
        if ((dirty & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            this.mPresenter = (FaqItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(3);
            this.requestRebind();
            return true;
        }
        return false;
    }
}
