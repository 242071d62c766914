/*
 * Holds the state of one subject's content page: the chapter, the current subject index, the
 * loaded content, and live data for loading, errors, titles and like or dislike progress.
 * loadContent returns at once while the loading flag is set. Otherwise it either refreshes titles
 * from content already held or marks loading and asks ContentRepository for the content. A kind 0
 * TaskCallback then stores the content, steps the index forward on true or back on false, and
 * clears the flag through updateFeedback.
 */
package app.chapter;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.core.model.response.Chapter;
import com.calralix.daran.core.model.response.Content;
import com.calralix.daran.core.model.response.Subject;

import app.common2.SingleEventLiveData;

import app.repository.ContentRepository;

public final class SubjectContentViewModel extends AndroidViewModel {
    public Chapter chapter;
    public int subjectIndex;

    public MutableLiveData<Integer> loadingState;
    public MutableLiveData<String> errorMessage;
    public MutableLiveData<String> titleText;
    public MutableLiveData<String> previousTitle;
    public MutableLiveData<String> nextTitle;
    public MutableLiveData<Boolean> dislikeState;
    public MutableLiveData<Boolean> likeState;

    public SingleEventLiveData<Boolean> feedbackEvent;

    public Content content;
    public boolean loading;

    public SubjectContentViewModel(Application application) {
        super(application);

        loadingState = new MutableLiveData<>();
        titleText = new MutableLiveData<>();
        previousTitle = new MutableLiveData<>();
        nextTitle = new MutableLiveData<>();
        errorMessage = new MutableLiveData<>();
        dislikeState = new MutableLiveData<>();
        likeState = new MutableLiveData<>();
        feedbackEvent = new SingleEventLiveData<>();
        // -1 means no index has been set yet; SubjectContentsFragment copies its argument only
        // while the value is still -1.
        subjectIndex = -1;
    }

    /**
     * A null like reports through loadingState, 0 while loading and 1 when done; true or false
     * reports through likeState or dislikeState instead, and the loading flag is set in every
     * case.
     */
    public final void updateFeedback(Boolean like, boolean loading) {
        this.loading = loading;
        if (like != null) {
            if (like) {
                likeState.setValue(loading);
            } else {
                dislikeState.setValue(loading);
            }
        } else {
            loadingState.setValue(!loading ? 1 : 0);
        }
    }

    public final void refreshTitles() {
        titleText.setValue(chapter.title);
        // With index 0, null is posted as the previous title; with 3 subjects and index 2, 2 < 3 -
        // 1 fails, so the next title is null as well.
        previousTitle.setValue(subjectIndex > 0 ?
                        chapter.subjects.get(subjectIndex - 1).title : null);
        nextTitle.setValue(chapter.subjects != null && subjectIndex < chapter.subjects.size() - 1 ?
                        chapter.subjects.get(subjectIndex + 1).title : null);
    }

    public final void loadContent(String id, Boolean like) {
        // A request made while another is in flight is dropped, so repeated taps start no second
        // fetch.
        if (loading) {
            return;
        }

        // A plain reload with content already held only refreshes the titles; a true or false
        // request always fetches.
        if (like == null && content != null) {
            refreshTitles();
        } else {
            updateFeedback(like, true);
            ContentRepository.getInstance(getApplication())
                    .getContent(id)
                    .observeForever(new TaskCallback(this, like, 0));
        }
    }

    public final Subject currentSubject() {
        // Needs a non-null subject list and an index within it.
        return chapter.subjects.get(subjectIndex);
    }
}
