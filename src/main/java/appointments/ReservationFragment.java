/*
 * Lists companies for booking a new appointment or moving an existing one. onCreateView wraps the
 * base list view in the reservation toolbar layout. onViewCreated gets the view model, reads an
 * optional "Appointment" argument that picks the header and marks edit mode, binds the layout,
 * observes items, selectedPosition and pendingPosition, then starts loading through onRetry. Each
 * row holder gets listeners for retrying its times, showing company info, toggling the row and its
 * main button.
 */
package appointments;


import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.Appointment;

import app.chapter.ActionObserver;
import app.chapter.SwitchObserver;
import app.main.DispatchObserver;
import app.ui.BaseListFragment;
import app.ui.BindingViewHolder;
import app.ui.binding.ScheduleBinding;
import app.ui.binding.ToolbarHostBinding;

public class ReservationFragment
        extends BaseListFragment<ScheduleBinding, AppointmentSlotState> {

    public ToolbarHostBinding binding;
    public AppointmentListViewModel viewModel;

    @Override
    public final void setStatus(int status) {
        // Status 2 on a complete view model means the list is empty, shown with a
        // company-not-found message; every other case goes to the base class.
        if (status == 2 && viewModel.isComplete()) {
            progressView.setEmptyText(getString(R.string.company_not_found));
            progressView.setStatus(status);
        } else {
            super.setStatus(status);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = (ToolbarHostBinding) DataBindingUtil.inflate(inflater, R.layout.reservation_fragment, container, false);
        ((ViewGroup) binding.getRoot()).addView(view);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // setStatus and onRetry read viewModel, so they rely on it being set here first.
        viewModel = new ViewModelProvider(this).get(AppointmentListViewModel.class);

        Bundle args = getArguments();
        if (args != null) {
            Appointment appointment = viewModel.selectedAppointment =
                    (Appointment) args.getSerializable("Appointment");
            // With arguments but no appointment the header is "reservation"; with no arguments the
            // header is not set.
            viewModel.header.setValue(viewModel.getApplication().getString(appointment != null ?
                    R.string.edit_reservation : R.string.reservation));
        }

        // A lifecycle owner is needed for LiveData bound in the layout to update the views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        viewModel.items.observe(getViewLifecycleOwner(), new DispatchObserver(this, 5));
        viewModel.selectedPosition.observe(getViewLifecycleOwner(), new SwitchObserver(this, 5));
        viewModel.pendingPosition.observe(getViewLifecycleOwner(), new ActionObserver(this, 5));

        onRetry();
    }

    @Override
    public final BindingViewHolder createEmptyHolder(ViewGroup parent) {
        ScheduleBinding binding = (ScheduleBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.reservation_fragment_list_item, parent, false);
        AppointmentViewHolder viewHolder = new AppointmentViewHolder(binding, recyclerView);

        binding.progressLayout.setOnRetryButtonListener(new ButtonClickListener(this, binding, viewHolder, 0));
        binding.iconView.setOnClickListener(new ClickHandler3(this, viewHolder, 0));
        binding.totalText.setOnClickListener(new ToggleClickListener(this, viewHolder, 0));
        binding.mainButton.setOnClickListener(new ClickHandler(this, viewHolder, 1));

        return viewHolder;
    }

    @Override
    public final void onRetry() {
        updateLoadingState();
        // The Handler uses the main thread's looper here, and after 250 ms DelayedTask kind 0
        // loads only if items are still null.
        new Handler().postDelayed(new DelayedTask(this, 0), 250);
    }
}
