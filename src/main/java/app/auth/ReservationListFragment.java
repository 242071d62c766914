/*
 * Shows a biometric login screen and starts the system biometric prompt. onViewCreated wires the
 * authenticate and cancel buttons to click dispatchers and posts a delayed task half a second
 * later. authenticate builds a BiometricPrompt whose result goes through BiometricCallback to a
 * ResultDispatcher for this fragment.
 */
package app.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.calralix.daran.b2c.R;

import java.util.concurrent.Executor;

import app.common2.BiometricCallback;
import app.databinding.BiometricLoginFragmentBinding;
import app.screens.ResultDispatcher;
import app.ui.actions.ClickDispatcher;
import app.ui.actions.ClickDispatcher2;
import appointments.DelayedTask;

public class ReservationListFragment extends Fragment {
    public static final int $stable = 0;
    public BiometricLoginFragmentBinding binding;

    public ReservationListFragment() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.biometric_login_fragment, container, false);
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.binding.authenticateButton.setOnClickListener(new ClickDispatcher(this, 23));
        this.binding.cancelButton.setOnClickListener(new ClickDispatcher2(this, 17));
        view.postDelayed(new DelayedTask(this, 4), 500L);
    }

    public final void authenticate() {
        // A delayed post or a click can arrive after the fragment has left its activity, so this
        // does nothing unless the fragment is still attached.
        if (this.getActivity() != null && this.isAdded()) {
            // The host must be an AppCompatActivity; any other host throws a ClassCastException
            // here.
            AppCompatActivity activity = (AppCompatActivity) this.getActivity();
            BiometricCallback callback = new BiometricCallback(activity, new ResultDispatcher(this, 6));
            // The main executor delivers the prompt callbacks on the UI thread.
            Executor executor = ContextCompat.getMainExecutor(activity);
            BiometricPrompt prompt = new BiometricPrompt(activity, executor, callback);
            // The builder requires a negative button text when device credentials are not allowed,
            // and build() would throw without it.
            BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(activity.getString(R.string.login))
                    .setSubtitle(activity.getString(R.string.login_to_app))
                    .setNegativeButtonText(activity.getString(R.string.cancel))
                    .build();
            prompt.authenticate(promptInfo);
        }
    }
}
