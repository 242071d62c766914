/*
 * Turns the chapter request's reply into a LiveData value. When the reply is non-null, it also
 * stores the list as the repository's cache, which postCached later replays.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;

import com.calralix.daran.core.model.response.Chapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a loaded chapter list in the repository and posts it; an empty body posts an empty list,
 * and a failure posts null.
 */
public final class ChapterListCallback extends ApiCallback<List<Chapter>> {
    public final ContentRepository repository;
    public final MutableLiveData<List<Chapter>> result;

    public ChapterListCallback(ContentRepository repository, Context context, MutableLiveData<List<Chapter>> result) {
        super(context);
        this.repository = repository;
        this.result = result;
    }

    @Override
    public final void onSuccess(List<Chapter> chapters) {
        if (chapters != null) {
            // Only a real list replaces the cache; a null body or a failure leaves the earlier
            // cache in place.
            repository.cachedChapters = chapters;
            result.postValue(chapters);
        } else {
            // Observers get an empty list here, so for this callback a null value always means the
            // request failed.
            result.postValue(new ArrayList<>());
        }
    }

    @Override
    public final void onFailure() {
        result.postValue(null);
    }
}
