/*
 * Relays BiometricPrompt outcomes to a ResultDispatcher as integer results. On an error it also
 * shows the prompt's error text as a short toast, using the activity only for its application
 * context.
 */
package app.common2;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;

import app.screens.ResultDispatcher;

/**
 * Maps biometric outcomes onto navigation results: 1 for success, -1 for a failed attempt and for
 * an error.
 */
public final class BiometricCallback extends BiometricPrompt.AuthenticationCallback {

    public final AppCompatActivity activity;
    public final ResultDispatcher listener;

    public BiometricCallback(AppCompatActivity activity, ResultDispatcher listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The prompt calls this for each rejected attempt and stays open. One prompt can therefore
     * send -1 several times and still end with a success.
     */
    @Override
    public final void onAuthenticationFailed() {
        listener.onNavigationResult(-1);
    }

    @Override
    public final void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
        // Error callbacks also cover the user cancelling, so that path shows a toast too.
        Toast.makeText(activity.getApplicationContext(), errString, Toast.LENGTH_SHORT).show();
        listener.onNavigationResult(-1);
    }

    @Override
    public final void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        listener.onNavigationResult(1);
    }
}
