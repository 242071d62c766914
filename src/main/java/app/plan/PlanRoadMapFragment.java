/*
 * Shows a static road map page. onCreateView inflates the data-bound layout, and onViewCreated
 * obtains a fragment-scoped PlanRoadMapViewModel, triggers the binding's performAction and sends
 * action button clicks to ClickListener(12).
 */
package app.plan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.actions.ClickListener;
import app.ui.binding.ActionButtonBinding4;

import com.calralix.daran.b2c.R;

public class PlanRoadMapFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    public ActionButtonBinding4 binding;

    public PlanRoadMapViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ActionButtonBinding4 actionButtonBinding4 = (ActionButtonBinding4) DataBindingUtil.inflate(layoutInflater, R.layout.plan_road_map_fragment, viewGroup, false);
        this.binding = actionButtonBinding4;
        return actionButtonBinding4.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.viewModel = (PlanRoadMapViewModel) new ViewModelProvider(this).get(PlanRoadMapViewModel.class);
        // Lets the layout bindings follow this fragment's lifecycle.
        this.binding.setLifecycleOwner(this);
        this.binding.performAction();
        // Click handling goes through the shared ClickListener, with mode 12 picking the action.
        this.binding.actionButton.setOnClickListener(new ClickListener(this, 12));
    }
}
