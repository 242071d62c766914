/*
 * Holds the content screen's state: the Content taken from the arguments, and title, reading-time
 * and HTML LiveData exposed to the layout through setItem. showAlert is marked for JavaScript
 * access and has an empty body.
 */
package app.chapter;

import android.app.Application;
import android.webkit.JavascriptInterface;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.core.model.response.Content;

public final class ContentViewModel extends AndroidViewModel {
    public Content content;
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<String> readTime = new MutableLiveData<>();
    public MutableLiveData<String> html = new MutableLiveData<>();
    public ContentViewModel(Application application) {
        super(application);
    }

    @JavascriptInterface
    public void showAlert(String message) {}
}
