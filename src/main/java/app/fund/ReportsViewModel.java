/*
 * An AndroidViewModel whose only state is the Application it receives.
 */
package app.fund;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class ReportsViewModel extends AndroidViewModel {
  public ReportsViewModel(Application application) {
    super(application);
  }
}
