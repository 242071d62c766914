/*
 * Fragment base that shows a vertical list with a progress overlay. onCreateView stacks a
 * ProgressView over a RecyclerView in a FrameLayout. updateLoadingState prepares the views for a
 * load, and setItems hands data to refreshList, which sets the overlay status, attaches the inner
 * ItemAdapter and fades the list in. ItemAdapter reads the fragment's items list and delegates
 * view types, holder creation and binding back to the overridable fragment methods.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.actions.ClickListener;

import com.calralix.daran.core.widget.ProgressView;

import java.util.List;

public abstract class BaseListFragment<V extends ViewDataBinding, M> extends Fragment {

    public FrameLayout rootLayout;
    public RecyclerView recyclerView;
    public ProgressView progressView;

    /**
     * Created in onCreate, before any view exists, so one adapter instance serves every view the
     * fragment creates.
     */
    public ItemAdapter adapter;
    public List<M> items;
    public boolean animateOnLoad = true;

    /**
     * When items are already shown, the overlay gets a background so it covers the old list.
     * Status 0 is set in both cases, and only a first load (items still null) hides the list.
     */
    public final void updateLoadingState() {
        if (items != null) {
            progressView.setBackgroundColor(Color.parseColor("#52ffffff"));
        }
        progressView.setStatus(0);
        if (items == null && animateOnLoad) {
            // Hidden until items are set; refreshList fades it in.
            recyclerView.setAlpha(0f);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ItemAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctx = requireContext();

        rootLayout = new FrameLayout(ctx);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        recyclerView = new RecyclerView(ctx, null);
        FrameLayout.LayoutParams onTopLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(onTopLayoutParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx, RecyclerView.VERTICAL, false));
        // Added before the progress view, so the FrameLayout draws the overlay above the list.
        rootLayout.addView(recyclerView);

        progressView = new ProgressView(ctx);
        FrameLayout.LayoutParams progressLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        progressView.setLayoutParams(progressLayoutParams);
        rootLayout.addView(progressView);

        progressView.setOnRetryButtonListener(new ClickListener(this, 23));

        return rootLayout;
    }

    /**
     * Maps a row's binding back to its adapter position. It returns -1 when the root is not inside
     * any current row, and it passes on the holder's own NO_POSITION (also -1) while an update is
     * pending.
     */
    public final int positionOf(ViewDataBinding binding) {
        View view = recyclerView.findContainingItemView(binding.getRoot());
        RecyclerView.ViewHolder holder = view == null ? null : recyclerView.getChildViewHolder(view);
        return holder != null ? holder.getAdapterPosition() : -1;
    }

    public final RecyclerView.ViewHolder getViewHolder(int position) {
        return recyclerView.findViewHolderForAdapterPosition(position);
    }

    public final void refreshList() {
        progressView.setBackgroundColor(Color.TRANSPARENT);
        // Status -1 for no items, 2 for an empty list and 1 otherwise; e.g. an empty ArrayList
        // gives 2.
        setStatus(items == null ? -1 : items.isEmpty() ? 2 : 1);

        if (items != null) {
            // The adapter is attached only once items is non-null, because
            // ItemAdapter.getItemCount reads items.size().
            recyclerView.setAdapter(adapter);
            boolean isHidden = recyclerView.getAlpha() < 1.0f;
            if (isHidden && animateOnLoad) {
                recyclerView.animate().alpha(1.0f).start();
            }
        }
    }

    public final void setItems(List<M> items) {
        // Once a list is set, a null argument is ignored, so items never goes back to null. E.g.
        // setItems(list) followed by setItems(null) keeps list, while a first setItems(null) still
        // runs refreshList with status -1.
        if (this.items == null || items != null) {
            this.items = items;
            refreshList();
        }
    }

    /**
     * Overridable: refreshList routes its status through here, while updateLoadingState calls the
     * progress view directly.
     */
    public void setStatus(int status) {
        progressView.setStatus(status);
    }

    public final M getItem(int pos) {
        return items.get(pos);
    }

    public void onBindItem(BindingViewHolder<V, M> holder, int position) {
    }

    public int getItemViewType(int position) {
        return 0;
    }

    /** Returning null falls back to {@link #createEmptyHolder(ViewGroup)}. */
    public V createBinding(ViewGroup parent, int viewType) { return null; }

    /**
     * Second fallback in ItemAdapter.onCreateViewHolder; returning null here leads to a holder
     * around a bare View.
     */
    public BindingViewHolder createEmptyHolder(ViewGroup parent) { return null; };

    /**
     * Only resets the views to the loading state; it starts no data request itself.
     */
    public void onRetry() {
        updateLoadingState();
    }

    /**
     * Creates holders from {@link #createBinding(ViewGroup, int)}, else from
     * {@link #createEmptyHolder(ViewGroup)}, else around an empty view.
     */
    public final class ItemAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            //noinspection unchecked
            BindingViewHolder<V, M> binding = (BindingViewHolder<V, M>) holder;
            M item = getItem(position);
            binding.item = item;
            binding.bindData(item);
            onBindItem(binding, position);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Tries createBinding first, then createEmptyHolder, then a bare View. A bare-View
            // holder has no binding, so bindData returns early and only onBindItem runs for it.
            V binding = createBinding(parent, viewType);
            BindingViewHolder exposeClickHolder;
            if (binding != null) {
                exposeClickHolder = new BindingViewHolder(binding);
            } else {
                exposeClickHolder = createEmptyHolder(parent);
                if (exposeClickHolder == null) {
                    exposeClickHolder = new BindingViewHolder<>(new View(requireContext()));
                }
            }
            return exposeClickHolder;
        }

        @Override
        public final int getItemViewType(int position) {
            return BaseListFragment.this.getItemViewType(position);
        }
    }
}
