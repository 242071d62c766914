package auth;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * State of the email form: the typed email, its error and the loading flag.
 */
public final class ForgotPasswordViewModel extends AndroidViewModel {
    public String email;
    public final MutableLiveData<String> emailError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public ForgotPasswordViewModel(Application application) {
        super(application);
    }
}
