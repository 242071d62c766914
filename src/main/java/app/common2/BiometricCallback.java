package app.common2;

import android.widget.Toast;

import app.base.HostActivity;
import app.screens.ResultDispatcher;

/**
 * Maps biometric outcomes onto navigation results: 1 for k, -1 for j and for i.
 */
public final class BiometricCallback extends androidx.biometric.q_2 {

    public final HostActivity activity;
    public final ResultDispatcher listener;

    public BiometricCallback(HostActivity activity, ResultDispatcher listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void j() {
        listener.onNavigationResult(-1);
    }

    @Override
    public final void i(CharSequence errString) {
        // The error text is toasted before the -1 result, so the user sees why the prompt ended.
        Toast.makeText(activity.getApplicationContext(), errString, Toast.LENGTH_SHORT).show();
        listener.onNavigationResult(-1);
    }

    @Override
    public final void k() {
        listener.onNavigationResult(1);
    }
}
