/*
 * Holds the survey state for SurveyFragment, which observes items, updatedPosition and pageIndex.
 * After a submit, AnswerObserver changes answered, the row's own flag, updatedPosition and
 * pageIndex.
 */
package app.screens;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.core.model.Appointment;
import com.calralix.daran.core.model.response.SurveyQuestion;

import java.util.List;

import app.api.AdvisorSequenceService;
import app.chapter.SwitchObserver;
import app.repository.ListCallback;

/**
 * The adviser survey of one appointment: its questions as list items, whether it was answered,
 * and the page shown (0 the form, 1 done, -1 failed).
 */
public final class SurveyViewModel extends AndroidViewModel {
    public Appointment appointment;
    /**
     * AnswerObserver clears this again when sending fails.
     */
    public boolean answered;
    public List<SurveyQuestion> questions;
    public MutableLiveData<List<SurveyItem>> items = new MutableLiveData<>();
    public MutableLiveData<Integer> pageIndex = new MutableLiveData<>();
    /**
     * Carries the index of one row for the fragment to rebind on its own.
     */
    public MutableLiveData<Integer> updatedPosition = new MutableLiveData<>();

    public SurveyViewModel(Application application) {
        super(application);
    }

    public final SurveyItem getItem(int position) {
        // Expects items to already hold a list; before that, or with a position out of range, this
        // throws.
        return items.getValue().get(position);
    }

    /** Loads the survey questions; SwitchObserver kind 27 turns them into list items. */
    public final void load() {
        MutableLiveData<List<SurveyQuestion>> result = new MutableLiveData<>();
        // A fresh result LiveData per call; ListCallback fills it when the request returns.
        AdvisorSequenceService.INSTANCE.service.getSurveyQuestions().enqueue(new ListCallback(getApplication(), result));
        result.observeForever(new SwitchObserver(this, 27));
    }
}
