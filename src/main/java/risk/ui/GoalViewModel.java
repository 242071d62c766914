/*
 * Holds four text values for a goal screen as LiveData; only error starts set, to an empty string,
 * so title, subtitle and hint read null until assigned.
 */
package risk.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class GoalViewModel extends AndroidViewModel {
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<String> subtitle = new MutableLiveData<>();
    public MutableLiveData<String> hint = new MutableLiveData<>();
    public MutableLiveData<String> error = new MutableLiveData<>();

    public GoalViewModel(@NonNull Application application) {
        super(application);
        error.setValue("");
    }
}
