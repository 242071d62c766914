/*
 * Handles the settings switch for biometric sign-in. Turning the switch on while biometrics are
 * not ready turns it back off, shows a toast and may open enrollment. Every other change is saved
 * as the user's choice.
 */
package app.account;

import android.widget.CompoundButton;
import android.widget.Toast;

import app.common2.BiometricUtils;
import analytics.Analytics;

import com.calralix.daran.b2c.R;

public final class BiometricSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment owner;

    public BiometricSwitchListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && !BiometricUtils.isBiometricReady(owner.getContext())) {
            owner.binding.toggleSwitch.setChecked(false);
            Toast.makeText(owner.getContext(), R.string.no_biometric_enrolled, Toast.LENGTH_SHORT)
                    .show();
            // Enrollment opens only when hasNoBiometrics is true; otherwise the toast is the only
            // feedback.
            if (BiometricUtils.hasNoBiometrics(owner.getContext())) {
                BiometricUtils.openBiometricEnrollment(owner.getActivity());
            }
        } else {
            BiometricUtils.saveBiometricAuthorization(owner.getContext(), isChecked);
        }

        // Logged whenever isChecked is true, including when the switch was just forced back off
        // above.
        if (isChecked) {
            Analytics.logEvent("ynvou");
        }

    }
}
