package risk.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.q_2;

/**
 * Holds the goal screen texts and its error message.
 */
public final class GoalViewModel extends AndroidViewModel {
    public q_2<String> title = new q_2<>();
    public q_2<String> subtitle = new q_2<>();
    public q_2<String> hint = new q_2<>();
    public q_2<String> error = new q_2<>();

    public GoalViewModel(@NonNull Application application) {
        super(application);
        // The error starts as an empty string rather than null, so it holds a value from
        // construction.
        error.k("");
    }
}
