package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holder whose binding, if any, gets the bound item as data binding variable 3.
 */
public class BindingViewHolder<V extends ViewDataBinding, M> extends ItemViewHolder<M> {

    public V binding;

    /** Holder without a binding. */
    public BindingViewHolder(View view) {
        super(view);
    }

    /**
     * Inflates the layout without attaching it to the parent, because RecyclerView adds the item
     * view itself.
     */
    public static <T extends ViewDataBinding, M> BindingViewHolder<T, M>
    create(ViewGroup parent, int layout) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        T binding = DataBindingUtil.inflate(inflater, layout, parent, false, null);
        return new BindingViewHolder<>(binding);
    }

    public BindingViewHolder(V binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public V getBinding() {
        return binding;
    }

    /** Called by the adapters before their onBindItem. */
    public void bindData(M data) {
        // Holders made from a plain view have no binding to update.
        if (binding == null) {
            return;
        }
        // The item is always bound as variable 3; layouts must declare their item variable under
        // that id.
        binding.setVariable(3, data);
        binding.executePendingBindings();
    }
}
