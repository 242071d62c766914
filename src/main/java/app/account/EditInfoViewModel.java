/*
 * Holds an error code and an error message as LiveData that a screen can observe; it has no logic
 * of its own.
 */
package app.account;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class EditInfoViewModel extends AndroidViewModel {
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    public MutableLiveData<CharSequence> errorMessage = new MutableLiveData<>();

    public EditInfoViewModel(Application application) {
        super(application);
    }
}
