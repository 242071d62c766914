/*
 * Shows the explanation page for a prediction. It binds a fragment-scoped AssetPredictionViewModel
 * from the same "PlanTarget" and "Prediction" arguments, and wires retry and prediction changes to
 * ClickDispatcher(12) and ActionObserver(12). It posts a follow-up task 250 ms after setup.
 */
package app.plan;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.actions.ClickDispatcher;
import app.chapter.ActionObserver;
import app.ui.binding.ChartToolbarBinding2;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.PlanTarget;
import com.calralix.daran.core.model.Prediction;

public class AssetPredictionInfoFragment extends Fragment {

    public ChartToolbarBinding2 binding;

    public AssetPredictionViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ChartToolbarBinding2 chartToolbarBinding2 = (ChartToolbarBinding2) DataBindingUtil.inflate(layoutInflater, R.layout.asset_prediction_info_fragment, viewGroup, false);
        this.binding = chartToolbarBinding2;
        return chartToolbarBinding2.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        AssetPredictionViewModel assetPredictionViewModel = (AssetPredictionViewModel) new ViewModelProvider(this).get(AssetPredictionViewModel.class);
        this.viewModel = assetPredictionViewModel;
        Bundle bundle2 = getArguments();
        // Missing arguments skip bind, leaving the view model's fields unset.
        if (bundle2 != null) {
            assetPredictionViewModel.bind((PlanTarget) bundle2.getSerializable("PlanTarget"), (Prediction) getArguments().getSerializable("Prediction"));
        }
        this.binding.setLifecycleOwner(this);
        this.binding.setViewModel(this.viewModel);
        this.binding.progressView.setOnRetryButtonListener(new ClickDispatcher(this, 12));
        // Observing through the view lifecycle stops updates once the view is destroyed.
        this.viewModel.prediction.observe(getViewLifecycleOwner(), new ActionObserver(this, 12));
        // Runs on the main thread's looper after a 250 ms delay.
        new Handler().postDelayed(new androidx.activity.ScreenTask(this, 7), 250L);
    }
}
