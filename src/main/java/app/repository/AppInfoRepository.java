/*
 * Process-wide repository that starts the about-us and contact-us requests on the general-info
 * API. Each getter creates a new MutableLiveData, enqueues the call with a callback that writes
 * into it, and returns it at once. The value arrives later, or null on failure.
 */
package app.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.GeneralInfoApi;
import app.api.GeneralInfoService;

import com.calralix.daran.core.model.AppInfo;
import com.calralix.daran.core.model.ContactInfo;

import java.util.List;

public final class AppInfoRepository {
    public static AppInfoRepository instance;
    public Application application;

    public AppInfoRepository(Application app) {
        application = app;
    }

    /**
     * The first call's Application is kept; once the instance exists, later arguments are ignored.
     */
    public static AppInfoRepository getInstance(Application app) {
        if (instance == null) {
            instance = new AppInfoRepository(app);
        }
        return instance;
    }
    public final LiveData<AppInfo> getAppInfo() {
        final MutableLiveData<AppInfo> result = new MutableLiveData<>();
        ((GeneralInfoApi) GeneralInfoService.getInstance().service)
                .getAboutUs("1.1").enqueue(new AppInfoCallback(application, result));
        return result;
    }
    public final LiveData<List<ContactInfo>> getContactInfos() {
        final MutableLiveData<List<ContactInfo>> result = new MutableLiveData<>();
        ((GeneralInfoApi) GeneralInfoService.getInstance().service)
                .getContactUs("1.0").enqueue(new ContactInfosCallback(application, result));
        return result;
    }
}
