package signup;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * State of the sign-up form: the typed email, password and confirmation, their errors and the
 * loading flag.
 */
public final class SignUpViewModel extends AndroidViewModel {
    public String email;
    public String password;
    public String confirmPassword;
    public final MutableLiveData<String> emailError = new MutableLiveData<>();
    public final MutableLiveData<String> passwordError = new MutableLiveData<>();
    public final MutableLiveData<String> confirmPasswordError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public SignUpViewModel(Application application) {
        super(application);
    }
}
