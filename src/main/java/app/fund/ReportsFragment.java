package app.fund;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.c1_2;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.a0_2;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.calralix.daran.b2c.R;
import com.google.android.material.tabs.TabLayout;

import app.main.DispatchObserver;
import app.ui.binding.TabPagerBinding;

public class ReportsFragment extends androidx.fragment.app.n_2 {
  public ReportsViewModel viewModel;
  public TabPagerBinding binding;

  @Override
  public final View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = (TabPagerBinding) ViewDataBinding.h(inflater, R.layout.reports_fragment, container, false, null);
    return binding.f;
  }

  @Override
  public final void V(View view, Bundle savedInstanceState) {
    viewModel = new a0_2(this).a(ReportsViewModel.class);

    binding.r(this);
    binding.u();

    // The adapter has to be on the pager before the mediator is attached, because attaching reads
    // it and throws if it is missing.
    PagerAdapter adapter = new PagerAdapter(l(), f0);
    binding.viewPager.setAdapter(adapter);

    String tabs[] = {
        A(R.string.saving_account),
        A(R.string.ranking_and_advisory),
    };

    TabLayout tabLayout = binding.tabLayout;
    ViewPager2 viewPager = binding.viewPager;
    // Each tab title comes from the tabs array, in the same order as the pager pages.
    var mediator = new com.google.android.material.tabs.c_2(tabLayout, viewPager, new DispatchObserver(tabs, 28));

    // attach the mediator to the tabs and the pager
    if (mediator.e) {
      throw new IllegalStateException("TabLayoutMediator is already attached");
    }
    mediator.d = viewPager.getAdapter();
    if (mediator.d == null) {
      throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
    }
    // Marked attached first so a second attach on the same mediator throws instead of registering
    // the listeners twice.
    mediator.e = true;
    viewPager.b(new com.google.android.material.tabs.c_2.c_3(tabLayout));
    mediator.f = new com.google.android.material.tabs.c_2.d_2(viewPager, true);
    tabLayout.a(mediator.f);
    mediator.g = mediator.new a_2();
    mediator.d.q(mediator.g);
    mediator.a();

    // Moves the tab indicator to the page that is current, without animating.
    binding.tabLayout.l(binding.viewPager.getCurrentItem(), 0f, true, true);

    binding.viewPager.post(new c1_2(this, 6));
  }

  public static final class PagerAdapter extends FragmentStateAdapter {
    public PagerAdapter(androidx.fragment.app.a0_2 fragmentManager, androidx.lifecycle.g_2 lifecycle) {
      super(fragmentManager, lifecycle);
    }

    @Override
    public final int c() {
      // Fixed at two pages to match the two tab titles above.
      return 2;
    }
  }
}
