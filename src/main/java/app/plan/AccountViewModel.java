/*
 * Holds no state beyond the Application that AndroidViewModel keeps.
 */
package app.plan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class AccountViewModel
        extends AndroidViewModel {

    public AccountViewModel(Application application) {
        super(application);
    }
}
