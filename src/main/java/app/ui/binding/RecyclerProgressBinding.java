/*
 * Abstract base for a list screen binding that holds a RecyclerView, a ProgressView and a
 * PlanListViewModel reference. It reserves one observer slot and leaves setViewModel and all
 * binding logic to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.plan.PlanListViewModel;
import com.calralix.daran.core.widget.ProgressView;

@SuppressWarnings("unchecked")
public abstract class RecyclerProgressBinding extends ViewDataBinding {

    public PlanListViewModel mViewModel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressView progressView;

    public RecyclerProgressBinding(Object _bindingComponent,
            View _root,
            RecyclerView recyclerView,
            ProgressView progressView
        ) {
            // One observed local field slot is reserved for subclasses.
            super(_bindingComponent, _root, 1);
            this.recyclerView = recyclerView;
            this.progressView = progressView;
    }

    public abstract void setViewModel(PlanListViewModel value);

        public static final int NONE;

    static {
        NONE = 0;
    }

}
