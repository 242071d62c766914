package app.plan;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Observer for one of the fragment's LiveData feeds; the index chosen at construction fixes which
 * branch every change runs.
 */
public final class AdapterObserver implements Observer {

    // 0 handles the item list, any other value an Integer handed to the adapter
    public final int index;

    public final AccountsFragment fragment;

    public AdapterObserver(AccountsFragment accountsFragment, int index) {
        this.index = index;
        this.fragment = accountsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                AccountsFragment accountsFragment = this.fragment;
                List<ListItem> list = (List) obj;
                // Each item list builds and attaches an adapter over the list passed here.
                accountsFragment.adapter = new AssetAllocationAdapter(list, new PlanItemClickListener(accountsFragment));
                accountsFragment.binding.recyclerView.setAdapter(accountsFragment.adapter);
                return;
            default:
                // The cast assumes any non-zero index is only observed on an Integer feed.
                this.fragment.adapter.notifyItemChanged((Integer) obj);
                return;
        }
    }
}
