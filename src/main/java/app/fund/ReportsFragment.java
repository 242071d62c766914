package app.fund;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LayoutTask;
import com.google.android.material.tabs.TabLayoutMediator;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.calralix.daran.b2c.R;
import com.google.android.material.tabs.TabLayout;

import app.main.DispatchObserver;
import app.ui.binding.TabPagerBinding;

public class ReportsFragment extends Fragment {
  public ReportsViewModel viewModel;
  public TabPagerBinding binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = (TabPagerBinding) DataBindingUtil.inflate(inflater, R.layout.reports_fragment, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    viewModel = new ViewModelProvider(this).get(ReportsViewModel.class);

    binding.setLifecycleOwner(this);
    binding.executePendingBindings();

    // The adapter has to be on the pager before the mediator is attached, because attaching reads
    // it and throws if it is missing.
    PagerAdapter adapter = new PagerAdapter(getChildFragmentManager(), getLifecycle());
    binding.viewPager.setAdapter(adapter);

    String tabs[] = {
        getString(R.string.saving_account),
        getString(R.string.ranking_and_advisory),
    };

    TabLayout tabLayout = binding.tabLayout;
    ViewPager2 viewPager = binding.viewPager;
    // Each tab title comes from the tabs array, in the same order as the pager pages.
    var mediator = new TabLayoutMediator(tabLayout, viewPager, new DispatchObserver(tabs, 28));

    // attach the mediator to the tabs and the pager
    /* Left out: the served material library keeps TabLayoutMediator's state and listeners private; attach()
       below does the same. The first commit attached it in place:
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
    */
    mediator.attach();

    // Moves the tab indicator to the page that is current, without animating.
    binding.tabLayout.setScrollPosition(binding.viewPager.getCurrentItem(), 0f, true, true);

    binding.viewPager.post(new LayoutTask(this, 6));
  }

  public static final class PagerAdapter extends FragmentStateAdapter {
    public PagerAdapter(androidx.fragment.app.FragmentManager fragmentManager, androidx.lifecycle.Lifecycle lifecycle) {
      super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
      // Fixed at two pages to match the two tab titles above.
      return 2;
    }

    /** Page 0 lists the fund orders, page 1 the payments for reports and advisory. */
    @Override
    public final androidx.fragment.app.Fragment createFragment(int position) {
      TransactionsFragment fragment = new TransactionsFragment();
      Bundle args = new Bundle();
      args.putInt("TransactionType", position);
      fragment.setArguments(args);
      return fragment;
    }
  }
}
