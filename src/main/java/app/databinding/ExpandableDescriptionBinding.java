/*
 * Abstract binding base holding a single ExpandableDescriptionView. It passes 0 to ViewDataBinding
 * as its count of local observable slots, so subclasses register no LiveData or observables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calralix.daran.core.widget.ExpandableDescriptionView;

public abstract class ExpandableDescriptionBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ExpandableDescriptionView descriptionView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ExpandableDescriptionBinding(Object bindingComponent, View view, ExpandableDescriptionView expandableDescriptionView) {
        super(bindingComponent, view, 0);
        this.descriptionView = expandableDescriptionView;
    }
}
