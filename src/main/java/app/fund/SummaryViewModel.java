package app.fund;

import android.app.Application;

/**
 * The live data created here is never stored, so this view model exposes no state.
 */
public final class SummaryViewModel extends androidx.lifecycle.a_2 {
  public SummaryViewModel(Application application) {
    super(application);
    new androidx.lifecycle.q_2<>();
  }
}
