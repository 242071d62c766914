/*
 * Lists appointments on top of BaseListFragment. Each row is an inflated item binding with a
 * styled action button, the base list view sits inside a survey_appointments_fragment layout, and
 * rows come from the ViewModel's appointmentItems LiveData. Retry shows the loading state and asks
 * the ViewModel to fetch again.
 */
package app.screens;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.calralix.daran.b2c.R;

import appointments.ClickHandler3;
import app.ui.binding.ActionButtonBinding2;
import app.ui.binding.SimpleBindingBase;
import app.chapter.EducationObserver;
import app.common2.ShapeBuilder;
import app.ui.BaseListFragment;

public class AppointmentsListFragment extends BaseListFragment {

    public AppointmentsViewModel viewModel;
    public SimpleBindingBase binding;

    @Override
    public final void setStatus(int p1) {
        // For status 2 the empty text is cleared before the progress view shows it, so no
        // empty-list message appears; every other status goes to the base class.
        if (p1 == 2) {
            progressView.setEmptyText("");
            progressView.setStatus(p1);
        } else {
            super.setStatus(p1);
        }

    }

    @Override
    public final ViewDataBinding createBinding(ViewGroup container, int p2) {
        ActionButtonBinding2 item = DataBindingUtil.inflate(
                getLayoutInflater(),
                R.layout.survey_appointments_fragment_list_item,
                container, false);

        // The button background is the primary color, with the shared corner radius on only two
        // corners because the first two radii are 0.
        int radius = getResources().getInteger(R.integer.corner_radius);

        ShapeBuilder background = new ShapeBuilder();
        background.setColor(getContext(), R.color.colorPrimary);
        background.setCornerRadii(0, 0, radius, radius);
        background.applyTo(item.actionButton);

        item.actionButton.setOnClickListener(new ClickHandler3(this, item, 1));

        return item;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // binding is set here and used in onViewCreated, so this must run first; the base list
        // view becomes a child of this layout's root.
        binding = DataBindingUtil.inflate(inflater, R.layout.survey_appointments_fragment, container, false);
        ((ViewGroup) binding.getRoot()).addView(view);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The ViewModel is scoped to this fragment, so it and its appointmentItems survive
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(AppointmentsViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setNoArgs();
        viewModel.appointmentItems.observe(getViewLifecycleOwner(), new EducationObserver(this, 23));
        updateLoadingState();

        // The task runs 250 ms later on the thread that created this Handler.
        new Handler().postDelayed(new androidx.compose.ui.platform.ViewTask(this, 8), 250);
    }

    @Override
    public final void onRetry() {
        updateLoadingState();
        viewModel.loadAppointments();
    }
}
