/*
 * Holds the chapter screen's state: the raw chapter list, the rows derived from it, the loaded
 * content, whether every subject is read and where the featured subject is. EducationObserver kind
 * 0 fills it, and ChaptersFragment reads it.
 */
package app.chapter;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.core.model.response.Chapter;
import com.calralix.daran.core.model.response.Content;
import com.calralix.daran.core.model.response.Subject;

import java.util.List;

public final class ChaptersViewModel extends AndroidViewModel {

    public MutableLiveData<List<ChapterItem>> chapterItems = new MutableLiveData<>();
    public MutableLiveData<Content> content = new MutableLiveData<>();
    public boolean allRead;
    /**
     * Pair {chapterIndex, subjectIndex}. It is null when no subject in the list is marked last.
     */
    public int[] selectedPosition;
    public List<Chapter> chapters;

    public boolean isFirstLoad;

    public ChaptersViewModel(Application application) {
        super(application);
    }

    public final Subject getSelectedSubject() {
        if (selectedPosition == null) return null;
        int chapterIndex = selectedPosition[0];
        int subjectIndex = selectedPosition[1];
        // Guards only against a null or empty chapter list; indexes outside the list still make
        // get throw.
        return chapters != null && !chapters.isEmpty() ?
                chapters.get(chapterIndex).subjects.get(subjectIndex) : null;
    }

}
