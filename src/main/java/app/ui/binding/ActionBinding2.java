/*
 * Abstract binding base that observes no fields, as the 0 passed to ViewDataBinding shows.
 * Subclasses must supply performAction.
 */
package app.ui.binding;

import com.calralix.daran.b2c.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActionBinding2 extends ViewDataBinding {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public ActionBinding2(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void performAction();

    /** Inflates R.layout.chapters_fragment and returns its binding. */
    @NonNull
    public static ActionBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the view takes root's layout parameters but is not added to
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.chapters_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
