/*
 * load sets state to loading at once, then observes the repository's result forever through
 * ResultAdapter. AboutFragment reads appInfo to decide whether a load is needed.
 */
package info;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calralix.daran.core.model.AppInfo;

import app.auth.ResultAdapter;
import app.repository.AppInfoRepository;

/**
 * About us: the text from GeneralInfo/GetAboutUs. state is 0 loading, 1 loaded, -1 failed.
 */
public final class AppInfoViewModel extends AndroidViewModel {
    public final MutableLiveData<Integer> state = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> text = new MutableLiveData<>();
    public AppInfo appInfo;

    public AppInfoViewModel(Application application) {
        super(application);
    }

    public final void load() {
        // setValue has to run on the main thread; a load started from another thread would throw
        // here.
        state.setValue(0);
        // ResultAdapter kind 1 sets the text and the state.
        AppInfoRepository.getInstance(getApplication()).getAppInfo().observeForever(new ResultAdapter(this, 1));
    }
}
