/*
 * Binds a SubjectItem to an indicator row: three of its strings go to text views and its read flag
 * controls an icon. setVariable stores the item and sets bit 0, and invalidateAll sets bit 1.
 * executeBindings clears both under the lock before writing every bound view. Items are not
 * observed, so edits to a bound item show only after it is set again or the binding is
 * invalidated.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chapter.SubjectItem;
import com.calralix.daran.b2c.R;

public final class IndicatorItemBinding extends SummaryBinding {
    /**
     * Assigns slots 5 and 6 of the mapped array to the indicator and divider views, which have ids
     * but no binding tag.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    // bit 0: bound item changed, bit 1: full rebind requested
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.indicatorView, 5);
        VIEWS_WITH_IDS.put(R.id.dividerView, 6);
    }

    public IndicatorItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, VIEWS_WITH_IDS));
    }

    private IndicatorItemBinding(DataBindingComponent bindingComponent,
                                 View view, Object[] views) {
        super(bindingComponent, view, (TextView) views[4], (ConstraintLayout) views[0], (TextView) views[2], (ImageView) views[1], (TextView) views[3]);
        // Starts with every bit set; invalidateAll then replaces this with bit 1.
        this.dirtyFlags = -1;
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.valueView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId,
                                     Object obj) {
        // 3 is the binding id of the bound item
        if (3 != variableId) {
            return false;
        }
        // Any object other than a SubjectItem makes the cast throw. Null is accepted and later
        // clears the row.
        this.viewModel = (SubjectItem) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        boolean read;
        String title;
        String text;
        String position;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubjectItem subjectItem = this.viewModel;
        // When no flag is set or the item is null, the defaults are used: null texts and read
        // false.
        if ((dirty & 3) == 0 || subjectItem == null) {
            read = false;
            title = null;
            text = null;
            position = null;
        } else {
            title = subjectItem.title;
            text = subjectItem.text;
            read = subjectItem.read;
            position = subjectItem.position;
        }
        if ((dirty & 3) != 0) {
            // Mind the mapping: text goes to titleView, position to subtitleView and title to
            // valueView.
            TextViewBindingAdapter.setText(this.titleView, text);
            TextViewBindingAdapter.setText(this.subtitleView, position);
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so an unread item hides the icon but
            // keeps its space in the layout.
            this.iconView.setVisibility(read ? 0 : 4);
            TextViewBindingAdapter.setText(this.valueView, title);
        }
    }
}
