/*
 * Holds the chapter shown in the subject list, along with live data for its title and its subject
 * rows, which SubjectsFragment fills and observes.
 */
package app.chapter;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.core.model.response.Chapter;

import java.util.List;

public final class ChapterViewModel extends AndroidViewModel {
    /**
     * Read from fragment arguments in SubjectsFragment; null until then.
     */
    public Chapter chapter;
    public MutableLiveData<List<SubjectItem>> subjectItems;
    public MutableLiveData<String> chapterTitle;

    public ChapterViewModel(Application application) {
        super(application);
        this.subjectItems = new MutableLiveData<>();
        this.chapterTitle = new MutableLiveData<>();
    }
}
