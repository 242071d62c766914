/*
 * Holds the get-code screen's state: observable message, loading and error text, the action type
 * set by the fragment, a one-shot navigateNext event and a phone number field.
 */
package app.auth;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.common2.SingleEventLiveData;

public final class GetCodeViewModel extends AndroidViewModel {
    public MutableLiveData<String> message = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<String> errorText = new MutableLiveData<>();

    public int actionType;
    public SingleEventLiveData<Boolean> navigateNext = new SingleEventLiveData<>();
    public String phoneNumber;

    public GetCodeViewModel(Application application) {
        super(application);
    }
}
