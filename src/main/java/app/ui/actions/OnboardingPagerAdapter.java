package app.ui.actions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calralix.daran.b2c.R;

import app.ui.binding.IconTextBinding;

import java.util.List;

/**
 * Pager adapter with one bound item per onboarding page.
 */
public final class OnboardingPagerAdapter extends RecyclerView.e {
    public final List<OnboardingPage> pages;

    public OnboardingPagerAdapter(List<OnboardingPage> pages) {
        this.pages = pages;
    }

    @Override
    public final void i(RecyclerView.b0_2 holder, int position) {
        // 3 is the binding variable id of the page item
        ((PageViewHolder) holder).binding.s(3, pages.get(position));
    }

    @Override
    public final RecyclerView.b0_2 k(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        IconTextBinding binding = (IconTextBinding) ViewDataBinding.h(inflater, R.layout.on_boarding_page_item, parent, false, null);
        return new PageViewHolder(binding);
    }

    @Override
    public final int c() {
        // The page count is the list size, read on every call.
        return pages.size();
    }

    public static final class PageViewHolder extends RecyclerView.b0_2 {
        public IconTextBinding binding;

        public PageViewHolder(IconTextBinding binding) {
            super(binding.f);
            this.binding = binding;
        }
    }
}
