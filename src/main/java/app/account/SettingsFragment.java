/*
 * Inflates the settings layout with data binding and attaches SettingsViewModel from this
 * fragment's ViewModelProvider. Each row is wired to a click handler that takes this fragment and
 * a number choosing its action. The biometric switch is initialised from the saved preference
 * before its listener is attached. The version row shows the package's versionName.
 */
package app.account;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.common2.PrefsUtils;
import app.ui.actions.ClickDispatcher;
import app.ui.actions.ClickDispatcher2;
import app.ui.binding.SwitchRowBinding;

import appointments.ClickHandler2;

import com.calralix.daran.b2c.R;

import settings.SettingsViewModel;

/**
 * Settings: personal info, change password, fingerprint sign-in, policies, rate the app and the
 * version.
 */
public class SettingsFragment extends Fragment {
    public SwitchRowBinding binding;
    public SettingsViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.settings_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so it outlives a view recreated after a
        // configuration change.
        viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        binding.setViewModel(viewModel);
        // The view's lifecycle lets the layout's LiveData expressions update only while the view
        // exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.subtitleText.setOnClickListener(new SettingsClickListener(this, 0));
        binding.titleText.setOnClickListener(new ClickHandler2(this, 5));
        // The switch shows the saved choice before its listener is set, so restoring it saves
        // nothing and opens nothing.
        binding.toggleSwitch.setChecked(PrefsUtils.getBooleanPref(requireContext(), "biometric_authorization"));
        binding.toggleSwitch.setOnCheckedChangeListener(new BiometricSwitchListener(this));
        binding.container.setOnClickListener(new ClickDispatcher(this, 6));
        binding.hintText.setOnClickListener(new ClickDispatcher2(this, 4));
        binding.valueText.setOnClickListener(new SettingsClickListener(this, 1));
        try {
            binding.statusView.setText(requireContext().getPackageManager()
                    .getPackageInfo(requireContext().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, the version row is left blank.
            binding.statusView.setText("");
        }
    }
}
