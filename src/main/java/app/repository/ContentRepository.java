/*
 * Hands out one repository per process and fetches content by id through the content service, with
 * each call returning its own LiveData. ChapterListCallback stores the chapter list here, and
 * postCached replays it to any MutableLiveData.
 */
package app.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;
import app.api.ContentApi;
import app.api.ContentService;

import com.calralix.daran.core.model.response.Chapter;
import com.calralix.daran.core.model.response.Content;

import java.util.List;

/**
 * Education content for the process; it keeps the chapter list once loaded.
 */
public final class ContentRepository {
    public static ContentRepository instance;
    public Application context;
    /**
     * Set by ChapterListCallback on a successful load.
     */
    public List<Chapter> cachedChapters;

    public ContentRepository(Application app) {
        context = app;
    }

    /**
     * The Application from the first call is kept; later arguments are ignored.
     */
    public static ContentRepository getInstance(Application app) {
        if (instance == null) {
            instance = new ContentRepository(app);
        }
        return instance;
    }

    public final void postCached(MutableLiveData<List<Chapter>> result) {
        // Posts null until a chapter list has loaded successfully.
        result.postValue(cachedChapters);
    }

    /**
     * Posts the content, or null on failure or an empty body.
     */
    public final LiveData<Content> getContent(String contentId) {
        // A new LiveData per call, so observers of one request never see another request's result.
        final MutableLiveData<Content> result = new MutableLiveData<>();
        ((ContentApi) ContentService.INSTANCE.service).getContentById(contentId).enqueue(new ApiCallback<Content>(context) {
            @Override
            public final void onSuccess(Content content) {
                result.postValue(content);
            }

            @Override
            public final void onFailure() {
                result.postValue(null);
            }
        });
        return result;
    }
}
