/*
 * Shows the onboarding pager. onCreateView inflates the data-bound layout, then onViewCreated gets
 * the view model, feeds its pages to a pager adapter, ties the page indicator to the pager and
 * attaches the two button listeners. The secondary button uses ClickDispatcher2 action 0, which
 * opens the login screen.
 */
package app.ui.actions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.calralix.daran.b2c.R;

import app.ui.binding.OnboardingBinding;

public class OnboardingFragment extends Fragment {
    public static final int FRAGMENT_ID = 0;
    public OnboardingViewModel viewModel;
    public OnboardingBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because onViewCreated uses it after the view is created.
        return (binding = (OnboardingBinding) DataBindingUtil.inflate(inflater, R.layout.on_boarding_fragment, container,
                false)).getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to this fragment, so the page list is built once and reused across configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(OnboardingViewModel.class);
        binding.setLifecycleOwner(this);
        binding.applyModel();
        OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(viewModel.pages);
        binding.pager.setAdapter(adapter);
        binding.indicator.setupWithViewPager(binding.pager);
        binding.actionButton.setOnClickListener(new ClickDispatcher(this, 0));
        binding.secondaryButton.setOnClickListener(new ClickDispatcher2(this, 0));
    }
}
