package app.fund;

import android.app.Application;

import androidx.lifecycle.a_2;

/**
 * Carries no state; it exists so the fragment has a view model type to obtain.
 */
public final class ReportsViewModel extends a_2 {
  public ReportsViewModel(Application application) {
    super(application);
  }
}
