/*
 * Applies a checkbox's new state to every package option at once when the user presses it. It then
 * recomputes the total and redraws the whole list so each row checkbox shows the change.
 */
package appointments;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import appointments.PackagesFragment.PackageAdapter;

import java.util.Iterator;

public final class PackageCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PackagesFragment fragment;
    public final PackageAdapter viewHolder;

    public PackageCheckListener(PackagesFragment fragment, PackageAdapter viewHolder) {
        this.fragment = fragment;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean value) {
        PackagesFragment fragment = this.fragment;
        // The viewHolder field holds the PackageAdapter, which is refreshed in full after the
        // loop.
        RecyclerView.Adapter adapter = this.viewHolder;
        // Only react to the user's own tap, not to programmatic changes
        if (button.isPressed()) {
            PackagesViewModel viewModel = fragment.viewModel;
            Iterator iterator = viewModel.options.iterator();

            while(iterator.hasNext()) {
                PackageOption option = (PackageOption)iterator.next();
                option.packageItem.isSelected = value;
                option.selected = value;
            }

            // updateTotal runs before the refresh, so the price text is current when the rows
            // rebind.
            viewModel.updateTotal();
            adapter.notifyDataSetChanged();
        }

    }
}
