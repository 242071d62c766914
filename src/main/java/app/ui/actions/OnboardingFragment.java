package app.ui.actions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.n_2;
import androidx.lifecycle.a0_2;

import com.calralix.daran.b2c.R;

import app.ui.binding.OnboardingBinding;

/**
 * Onboarding screen: a pager of pages from the view model, with a button that opens login.
 */
public class OnboardingFragment extends n_2 {
    public static final int FRAGMENT_ID = 0;
    public OnboardingViewModel viewModel;
    public OnboardingBinding binding;

    @Override
    public final View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because V uses it after the view is created.
        return (binding = (OnboardingBinding) ViewDataBinding.h(inflater, R.layout.on_boarding_fragment, container,
                false, null)).f;
    }

    @Override
    public final void V(View view, Bundle savedInstanceState) {
        // The view model must exist before binding and adapter setup, which read from it.
        viewModel = new a0_2(this).a(OnboardingViewModel.class);
        binding.r(this);
        binding.u();
        OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(viewModel.pages);
        binding.pager.setAdapter(adapter);
        binding.indicator.setupWithViewPager(binding.pager);
        binding.actionButton.setOnClickListener(new ClickDispatcher(this, 0));
        binding.secondaryButton.setOnClickListener(new ClickDispatcher2(this, 0));
    }
}
