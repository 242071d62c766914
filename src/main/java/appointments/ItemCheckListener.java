/*
 * Keeps one package option's selection in step with its row checkbox, then recomputes the price
 * total. It also checks the header checkbox only when every option is selected. The row is found
 * by the holder's adapter position at the moment of the change, used as an index into the view
 * model's options list.
 */
package appointments;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import appointments.PackagesFragment.PackageAdapter;
import app.ui.BindingViewHolder;

import java.util.Iterator;

public final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PackageAdapter adapter;
    public final BindingViewHolder holder;

    public ItemCheckListener(PackageAdapter adapter, BindingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean value) {
        PackageAdapter adapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        PackagesViewModel viewModel = adapter.fragment.viewModel;
        int position = viewHolder.getAdapterPosition();
        PackageOption packageOption = (PackageOption) viewModel.options.get(position);
        // Both the option's selected flag and its item's isSelected flag are written, and
        // updateTotal reads selected.
        packageOption.packageItem.isSelected = value;
        packageOption.selected = value;
        viewModel.updateTotal();
        PackagesFragment fragment = adapter.fragment;
        CompoundButton checkBox = fragment.binding.headerBar.checkBox;
        Iterator iterator = fragment.viewModel.options.iterator();
        // The "all options" box is checked only when every option is selected
        boolean selected;
        // An empty options list leaves selected true, so the header box ends up checked. With one
        // unselected option among three, selected becomes false.
        while (true) {
            if ( !iterator.hasNext() ) {
                selected = true;
                break;
            }

            if ( !((PackageOption) iterator.next()).selected ) {
                selected = false;
                break;
            }
        }

        // This setChecked is programmatic, so the button reports no press. A listener guarded by
        // isPressed, as PackageCheckListener is, therefore ignores it instead of re-applying it to
        // every option.
        checkBox.setChecked(selected);
    }
}
