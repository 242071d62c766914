/*
 * Shows the biometric activation screen and remembers whether the flow carries a referral, then
 * moves on to the registration-complete screen. onCreateView inflates the binding. onViewCreated
 * gets the view model, reads the arguments and wires both buttons to click dispatchers.
 * openNextScreen passes the referral flag forward in a new argument bundle and pushes the next
 * fragment onto the back stack.
 */
package app.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.calralix.daran.b2c.R;

import app.common2.FragmentNavigator;
import app.databinding.BiometricActivationFragmentBinding;
import app.ui.account.RegistrationCompleteFragment;
import app.ui.actions.ClickDispatcher;
import app.ui.actions.ClickDispatcher2;

public class BiometricActivationFragment extends Fragment {
    public static final int $stable = 0;
    public BiometricViewModel viewModel;
    public BiometricActivationFragmentBinding binding;
    public boolean withReferral;

    public BiometricActivationFragment() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.biometric_activation_fragment, container, false);
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same view model instance comes back after a
        // configuration change.
        this.viewModel = new ViewModelProvider(this).get(BiometricViewModel.class);
        Bundle arguments = this.getArguments();
        // Without arguments withReferral keeps its default of false.
        if (arguments != null) {
            this.withReferral = arguments.getBoolean("WithReferral");
        }

        this.binding.setLifecycleOwner(this);
        this.binding.executePendingBindings();
        this.binding.activateButton.setOnClickListener(new ClickDispatcher(this, 22));
        this.binding.laterButton.setOnClickListener(new ClickDispatcher2(this, 16));
    }

    public final void openNextScreen() {
        FragmentActivity activity = this.getActivity();
        boolean withReferral = this.withReferral;
        Fragment fragment = new RegistrationCompleteFragment();
        Bundle bundle = new Bundle();
        // Uses the same key that onViewCreated reads, so the flag reaches the next screen
        // unchanged.
        bundle.putBoolean("WithReferral", withReferral);
        fragment.setArguments(bundle);
        FragmentNavigator.addFragmentWithBackStack(activity, fragment);
    }
}
