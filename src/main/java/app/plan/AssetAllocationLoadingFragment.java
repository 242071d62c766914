/*
 * Shows a progress screen driven by AssetAllocationViewModel while plan data loads. The view model
 * receives the PlanRisk argument and is bound as the layout's state, and its loadingFinished event
 * is handed to DispatchObserver kind 13.
 */
package app.plan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.actions.ClickListener;
import app.ui.binding.ProgressStatusBinding;
import app.main.DispatchObserver;

import com.calralix.daran.core.model.PlanRisk;

public class AssetAllocationLoadingFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    public AssetAllocationViewModel viewModel;

    public ProgressStatusBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProgressStatusBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(AssetAllocationViewModel.class);

        if (getArguments() != null) {
            final PlanRisk planRisk = (PlanRisk) getArguments().getSerializable("PlanRisk");
            // Stored before startLoading runs below; it is null when the argument is absent.
            viewModel.planRisk = planRisk;
        }
        binding.setLifecycleOwner(this);
        binding.setState(viewModel);

        binding.progressView.setOnRetryButtonListener(new ClickListener(this, 6));

        viewModel.loadingFinished.observe(getViewLifecycleOwner(), new DispatchObserver(this, 13));
        // Started last, after the loadingFinished observer is in place.
        viewModel.startLoading();
    }
}
