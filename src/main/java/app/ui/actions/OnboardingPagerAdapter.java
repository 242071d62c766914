/*
 * Feeds onboarding pages to a RecyclerView-based pager. Every page uses the same data-bound item
 * layout, and binding only hands the page object to the layout as a variable, so what is displayed
 * is left to the layout's bindings.
 */
package app.ui.actions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calralix.daran.b2c.R;

import java.util.List;

public final class OnboardingPagerAdapter extends RecyclerView.Adapter<OnboardingPagerAdapter.PageViewHolder> {
    public final List<OnboardingPage> pages;

    public OnboardingPagerAdapter(List<OnboardingPage> pages) {
        this.pages = pages;
    }

    @Override
    public final void onBindViewHolder(PageViewHolder holder, int position) {
        // 3 is the binding variable id of the page item
        holder.binding.setVariable(3, pages.get(position));
    }

    @Override
    public final PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.on_boarding_page_item, parent, false);
        return new PageViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        // The list is kept by reference, so the count follows the list that was passed in.
        return pages.size();
    }

    public static final class PageViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public PageViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
