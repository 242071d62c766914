/*
 * Sets containerVisible once, in the constructor, from the device's biometric status. It is true
 * for every status except no hardware and hardware unavailable, so a device with a sensor but no
 * enrolled fingerprint still shows the row. setValue here means the view model must be created on
 * the main thread.
 */
package settings;

import android.app.Application;

import androidx.biometric.BiometricManager;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.common2.BiometricUtils;

/**
 * State of the settings screen: the fingerprint row shows only on devices with biometric hardware.
 */
public final class SettingsViewModel extends AndroidViewModel {
    public final MutableLiveData<Boolean> containerVisible = new MutableLiveData<>();

    public SettingsViewModel(Application application) {
        super(application);
        int status = BiometricUtils.getBiometricStatus(application);
        containerVisible.setValue(status != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                && status != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE);
    }
}
