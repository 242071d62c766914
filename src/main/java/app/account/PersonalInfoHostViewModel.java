/*
 * A view model with no fields or methods apart from its constructor.
 */
package app.account;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PersonalInfoHostViewModel extends ViewModel {
    public PersonalInfoHostViewModel() {
        new MutableLiveData<>();
    }
}
