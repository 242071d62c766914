/*
 * Finds the toolbar, progress view and about text in the inflated layout and keeps the last two as
 * fields. With no variables and no observed fields, every binding callback is empty or returns
 * false, so this binding only gives access to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.ProgressView;

/**
 * Binds about_us_fragment: a toolbar, the progress view and the about text. Nothing is bound by
 * expression; AboutFragment fills the views.
 */
public final class AboutUsFragmentBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The views take slots 1 to
     * 3, so the array is sized 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.progressView, 2);
        sViewsWithIds.put(R.id.textView, 3);
    }

    public final ProgressView progressView;
    public final TextView textView;

    public AboutUsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree once and returns the views at the slots given in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AboutUsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing in this layout is observed.
        super(bindingComponent, root, 0);
        // The toolbar in slot 1 is found but not kept in any field.
        this.progressView = (ProgressView) bindings[2];
        this.textView = (TextView) bindings[3];
        // Tagging the root with this binding lets the library return this same instance for that
        // view later.
        root.setTag(R.id.dataBinding, this);
    }

    /**
     * Empty, because there are no bindings to refresh.
     */
    @Override
    public final void invalidateAll() {
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
    }
}
