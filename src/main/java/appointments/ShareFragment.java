/*
 * Review screen for one appointment. newInstance packs the appointment and a flag into arguments,
 * and onViewCreated copies them once into a BookingFormViewModel, fills its text LiveData, binds
 * the layout and wires the buttons. The main and hint taps go through ClickDispatcher2 and
 * ClickDispatcher, and the secondary button opens ReservationFragment for the same appointment.
 * The repository's step LiveData drives ActionObserver kind 2, and the package names are built
 * once and handed to DispatchObserver kind 3.
 */
package appointments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.Appointment;
import com.calralix.daran.core.model.PackageItem;

import java.util.ArrayList;
import java.util.List;

import app.chapter.ActionObserver;
import app.common2.AppUtils;
import app.common2.FragmentNavigator;
import app.main.DispatchObserver;
import app.repository.AppointmentViewModel;
import app.ui.actions.ClickDispatcher;
import app.ui.actions.ClickDispatcher2;
import app.ui.binding.ActionBinding;

/**
 * Review of an appointment before paying: company, date, hours, package items and amount. A new
 * booking (existing == false) can be paid; a booked one can have its time changed when allowed.
 */
public class ShareFragment extends Fragment {
    public BookingFormViewModel viewModel;
    public ActionBinding binding;

    /**
     * existing is true for an appointment opened from the list, false for one being booked.
     */
    public static ShareFragment newInstance(Appointment appointment, boolean existing) {
        ShareFragment fragment = new ShareFragment();
        Bundle args = new Bundle();
        args.putSerializable("Appointment", appointment);
        // Stored under "IsNew" and read back unchanged into viewModel.newAppointment.
        args.putBoolean("IsNew", existing);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.appointment_overview_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(BookingFormViewModel.class);
        // repository is assigned only here, so it is null only on the view model's first use. When
        // ViewModelProvider returns a model whose repository is already set, the arguments are not
        // read again.
        if (viewModel.repository == null && getArguments() != null) {
            // The appointment must not be null: its fields are read below with no null check.
            Appointment appointment = (Appointment) getArguments().getSerializable("Appointment");
            viewModel.selectedAppointment = appointment;
            viewModel.newAppointment = getArguments().getBoolean("IsNew");
            viewModel.repository = new AppointmentViewModel(viewModel.getApplication(), appointment);
            // loading and the repository's submitting share one LiveData, so the screen's loading
            // state follows the submission.
            viewModel.loading = viewModel.repository.submitting;
            if (appointment.company != null) viewModel.companyName.setValue(appointment.company.name);
            if (appointment.appointmentTime != null) {
                viewModel.dateText.setValue(appointment.appointmentTime.getStartDateDescription());
                viewModel.timeText.setValue(appointment.appointmentTime.getHours(" - "));
            }
            if (appointment.selectedPackage != null) viewModel.statusMessage.setValue(appointment.selectedPackage.packageItemName);
            // errorMessage receives the amount, formatted by formatCurrencyWithPersianSuffix.
            viewModel.errorMessage.setValue(AppUtils.formatCurrencyWithPersianSuffix(appointment.amount, true));
        }
        // Gives the binding a lifecycle owner so its LiveData-backed fields update while the view
        // is alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setDetailView(viewModel);

        binding.primaryButton.setOnClickListener(new ClickDispatcher2(this, 1));
        binding.summaryBlock.hintText.setOnClickListener(new ClickDispatcher(this, 1));
        // Opens ReservationFragment for the current appointment on the back stack, passing only
        // the appointment and no IsNew flag.
        binding.secondaryButton.setOnClickListener(v -> {
            ReservationFragment fragment = new ReservationFragment();
            Bundle args = new Bundle();
            args.putSerializable("Appointment", viewModel.selectedAppointment);
            fragment.setArguments(args);
            FragmentNavigator.addFragmentWithBackStack(getActivity(), fragment);
        });
        // Observed with the view's lifecycle, so the observer is removed when the view is
        // destroyed.
        viewModel.repository.stepLiveData.observe(getViewLifecycleOwner(), new ActionObserver(this, 2));

        // The package's default and chosen items are listed by name.
        List<String> names = new ArrayList<>();
        PackageItem selected = viewModel.selectedAppointment.selectedPackage;
        // A package with no sub-items produces an empty list.
        if (selected != null && selected.subItems != null) {
            for (PackageItem item : selected.subItems) {
                if (item.isDefault || item.isSelected) names.add(item.packageItemName);
            }
        }
        // Called directly rather than through LiveData, so the names are applied once per
        // onViewCreated.
        new DispatchObserver(this, 3).onChanged(names);
    }
}
