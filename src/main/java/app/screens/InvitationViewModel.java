/*
 * Fetches referral codes. loadInvitation sets status to 0, makes sure the shared SessionHolder
 * exists, and enqueues the request on the InvitationService client; a StringCallback posts the
 * outcome into a new LiveData that an ActionObserver watches.
 */
package app.screens;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.InvitationService;
import app.api.BaseService;
import app.api.InvitationApi;
import app.chapter.ActionObserver;
import app.repository.StringCallback;
import app.repository.SessionHolder;

public final class InvitationViewModel extends AndroidViewModel {

    public MutableLiveData<Integer> status = new MutableLiveData<>();
    public MutableLiveData<String> message = new MutableLiveData<>();


    public InvitationViewModel(Application application) {
        super(application);
    }

    public final void loadInvitation() {
        status.setValue(0);
        Application application = getApplication();
        // The holder is created on first use and reused by later calls.
        if (SessionHolder.instance == null) {
            SessionHolder.instance = new SessionHolder(application);
        }
        SessionHolder holder = SessionHolder.instance;
        MutableLiveData result = new MutableLiveData<>();
        BaseService service;
        // The client instance is read under the InvitationService class lock.
        synchronized (InvitationService.class) {
            service = InvitationService.INSTANCE;
        }
        ((InvitationApi) service.service).getReferralCodes().enqueue(new StringCallback(holder.app, result));
        // Each call builds a fresh result LiveData and adds a permanent observer to it.
        result.observeForever(new ActionObserver(this, 24));
    }
}
