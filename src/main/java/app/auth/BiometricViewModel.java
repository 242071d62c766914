/*
 * Stores no state of its own and only builds an AndroidViewModel tied to the application.
 */
package app.auth;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class BiometricViewModel extends AndroidViewModel {

    public BiometricViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
    }
}
