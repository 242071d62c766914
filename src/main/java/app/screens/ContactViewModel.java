/*
 * Fetches contact info for the support screen. progress is 0 while loading. A ResultDispatcher of
 * kind 0 then sets -1 for a null result, or reads PhoneNumber entries into phoneNumber (item id 2)
 * and emailAddress (item id 3) and sets 1.
 */
package app.screens;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.core.model.ContactInfo;

import java.util.List;

import app.repository.AppInfoRepository;

public final class ContactViewModel extends AndroidViewModel {
    public MutableLiveData<Integer> progress = new MutableLiveData<>();
    public MutableLiveData<String> phoneNumber = new MutableLiveData<>();
    public MutableLiveData<String> emailAddress = new MutableLiveData<>();
    public List<ContactInfo> contacts;

    public ContactViewModel(Application application) {
        super(application);
    }

    public final void loadContacts() {
        progress.setValue(0);
        AppInfoRepository.getInstance(getApplication()).getContactInfos().observeForever(new ResultDispatcher(this, 0));
    }
}
