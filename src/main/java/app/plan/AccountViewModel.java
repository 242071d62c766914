package app.plan;

import android.app.Application;

import androidx.lifecycle.a_2;

/**
 * Holds no state; it only passes the application to a_2.
 */
public final class AccountViewModel
        extends a_2 {

    public AccountViewModel(Application application) {
        super(application);
    }
}
