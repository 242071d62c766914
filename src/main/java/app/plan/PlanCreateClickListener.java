/*
 * Handles two kinds of click on AssetAllocationFragment, chosen by index. Index 0 opens
 * AssetPredictionInfoFragment on the back stack with the view model's current target and
 * prediction, then logs two events. Any other index shows a yes/no delete confirmation whose
 * answer goes to PlanDeleteListener.
 */
package app.plan;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.PlanTarget;
import com.calralix.daran.core.model.Prediction;

import analytics.Analytics;
import app.common2.FragmentNavigator;
import app.dialog.ActionDialog;

public final class PlanCreateClickListener
        implements View.OnClickListener {
    public final int index;
    public final AssetAllocationFragment fragment;

    public PlanCreateClickListener(AssetAllocationFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                FragmentActivity activity = fragment.getActivity();
                // Both values are read at click time, so the new screen gets whatever the LiveData
                // hold then, which is null if they were never set.
                PlanTarget target = fragment.viewModel.target.getValue();
                Prediction prediction = fragment.viewModel.prediction.getValue();
                Fragment infoFragment = new AssetPredictionInfoFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("PlanTarget", target);
                bundle.putSerializable("Prediction", prediction);
                infoFragment.setArguments(bundle);
                FragmentNavigator.addFragmentWithBackStack(activity, infoFragment);
                Analytics.logEvent("soyck");
                Analytics.logEvent("fxqhi");
                break;
            default:
                // The dialog's fields are all set before show is called, with every text taken
                // from string resources.
                ActionDialog dialog = new ActionDialog();
                dialog.title = fragment.getString(R.string.delete_plan);
                dialog.message = fragment.getString(R.string.remove_goal_confirm_message);
                dialog.positiveText = fragment.getString(R.string.yes);
                // showNegativeButton together with negativeText gives a two-button choice, and
                // only the listener decides what an answer does.
                dialog.showNegativeButton = true;
                dialog.negativeText = fragment.getString(R.string.no);
                dialog.listener = new PlanDeleteListener(fragment);
                // The dialog goes on the activity's fragment manager rather than this fragment's
                // child manager.
                dialog.show(fragment.getActivity().getSupportFragmentManager());
        }
    }
}
