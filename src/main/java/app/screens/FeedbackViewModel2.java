/*
 * Requests the user's feedback list and exposes, through items, the rows the fragment shows.
 */
package app.screens;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.core.model.request.UserFeedBack;

import java.util.List;

import app.api.AuthApi;
import app.api.AuthService;
import app.chapter.ActionObserver;
import app.repository.ListCallback;

/**
 * Feedback history: the user's sent messages, newest first, grouped under day headers.
 */
public final class FeedbackViewModel2 extends AndroidViewModel {
    public List<UserFeedBack> feedbacks;
    /**
     * The LiveData FeedbackFragment observes for its rows.
     */
    public final MutableLiveData<List<FeedbackItem>> items = new MutableLiveData<>();

    public FeedbackViewModel2(Application application) {
        super(application);
    }

    public final void loadFeedbacks() {
        // Each call gets its own result LiveData, which ListCallback fills when the request
        // returns.
        MutableLiveData<List<UserFeedBack>> result = new MutableLiveData<>();
        ((AuthApi) AuthService.getInstance().service).getFeedbacks().enqueue(new ListCallback<>(getApplication(), result));
        // ActionObserver kind 28 turns the list into rows with day headers.
        result.observeForever(new ActionObserver(this, 28));
    }
}
