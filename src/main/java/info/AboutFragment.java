/*
 * Inflates about_us_fragment and takes an AppInfoViewModel scoped to this fragment. The model's
 * state drives the progress view and its text fills the text view. The retry button calls load
 * again.
 */
package info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.AboutUsFragmentBinding;

import com.calralix.daran.b2c.R;

/**
 * About us screen: the text the server gives, with loading and retry.
 */
public class AboutFragment extends Fragment {
    public AboutUsFragmentBinding binding;
    public AppInfoViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.about_us_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(AppInfoViewModel.class);
        // The observers are tied to the view's lifecycle, so they detach when the view is
        // destroyed while the view model lives on.
        viewModel.state.observe(getViewLifecycleOwner(), status -> binding.progressView.setStatus(status));
        viewModel.text.observe(getViewLifecycleOwner(), binding.textView::setText);
        // Retry calls load directly, which sets the loading state again before the request.
        binding.progressView.setOnRetryButtonListener(v -> viewModel.load());
        // Loaded once per view model, so returning to the screen keeps the text.
        if (viewModel.appInfo == null) {
            viewModel.load();
        }
    }
}
