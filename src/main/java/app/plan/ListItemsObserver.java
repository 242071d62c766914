package app.plan;

import androidx.lifecycle.Observer;

/**
 * Forwards list changes to the accounts adapter. Kind 0 takes a start position, and any other kind
 * takes a single position.
 */
public final class ListItemsObserver implements Observer {

    public final int kind;
    public final AccountsFragment owner;

    public ListItemsObserver(AccountsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object input) {

        switch (kind) {

            case 0:
                if (owner.adapter != null) {
                    // A positive start inserts a range from that position to the end of the
                    // list; zero or less refreshes the whole list.
                    if ((int) input > 0) {
                        owner.adapter.notifyItemRangeInserted((int) input,
                                owner.viewModel.items.getValue().size() - (int) input);
                    } else {
                        owner.adapter.notifyDataSetChanged();
                    }
                }
                break;

            default:
                // Unlike kind 0, this branch does not check whether the adapter is null.
                owner.adapter.notifyItemRemoved((int) input);
                break;
        }
    }
}
