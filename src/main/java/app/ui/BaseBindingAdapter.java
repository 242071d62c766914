package app.ui;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calralix.daran.b2c.R;

import java.util.List;

/**
 * Inflates holders from {@link #layoutRes} when it is set, otherwise
 * {@link #createBinding(ViewGroup, int)} creates them.
 */
public class BaseBindingAdapter<V extends ViewDataBinding, M> extends RecyclerView.Adapter {

    public List<M> items;
    public int layoutRes;

    public BaseBindingAdapter(List<M> items) {
        this.items = items;
        // A layout id of 0 makes onCreateViewHolder use createBinding instead.
        this.layoutRes = 0;
    }
    public BaseBindingAdapter(List<M> items, int layoutRes) {
        this.items = items;
        // The given layout is inflated for every row.
        this.layoutRes = layoutRes;
    }

    @Override
    public final int getItemCount() {
        // Throws if items is null; the list must be set before the adapter is attached.
        return items.size();
    }

    public final M getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder,
                                       int position) {
        //noinspection unchecked
        BindingViewHolder<V, M> binding = (BindingViewHolder<V, M>) holder;
        M item = getItem(position);
        // The item is stored on the holder before bindData and onBindItem, so both can read it.
        binding.item = item;
        binding.bindData(item);
        onBindItem(binding, position);
    }

    /** Override with means of drawing the item. */
    public void onBindItem(BindingViewHolder<V, M> holder, int position) { }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder<V, M> holder;
        // A nonzero layout id wins; createBinding is only called when layoutRes is 0.
        if (layoutRes != 0) {
            holder = BindingViewHolder.create(parent, layoutRes);
        } else {
            holder = createBinding(parent, viewType);
        }
        onViewHolderCreated(holder);
        return holder;
    }

    /** Used when no layout id is set. */
    public BindingViewHolder<V, M> createBinding(ViewGroup parent, int viewType) {
        // Returns null unless overridden, so subclasses built with layoutRes 0 must override this.
        return null;
    }

    /** Called for every newly created holder. */
    public void onViewHolderCreated(BindingViewHolder holder) { }
}
