/*
 * An AndroidViewModel whose only kept state is the Application passed to its constructor.
 */
package app.fund;

import androidx.lifecycle.MutableLiveData;

import android.app.Application;

public final class SummaryViewModel extends androidx.lifecycle.AndroidViewModel {
  public SummaryViewModel(Application application) {
    super(application);
    new MutableLiveData<>();
  }
}
