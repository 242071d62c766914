/*
 * Shows the set_referral_fragment layout backed by ActionViewModel. When the view is created it
 * asks a ConfirmListener activity to dismiss, wires the two buttons to click handlers and observes
 * the completed event. openBiometricActivation pushes BiometricActivationFragment with a
 * "WithReferral" flag.
 */
package app.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.calralix.daran.b2c.R;

import app.ui.actions.ClickDispatcher;
import app.auth.BiometricActivationFragment;
import app.databinding.ActionFormBinding;
import app.common2.ConfirmListener;
import app.common2.DimenUtil;
import app.common2.FragmentNavigator;

import appointments.ClickHandler2;

import app.ui.keys.KeyListener;

public class SetReferralFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;
    public ActionFormBinding binding;
    public ActionViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.set_referral_fragment, container, false, null);

        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        // binding is null if the view was never inflated, so the keyboard is hidden only when a
        // view exists.
        if (binding != null) {
            DimenUtil.hideKeyboard(binding.codeLayout);
        }
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(ActionViewModel.class);

        binding.setLifecycleOwner(this);

        binding.setViewModel(viewModel);

        // Only an activity that implements ConfirmListener is notified; any other host is skipped
        // without error.
        if (getActivity() instanceof ConfirmListener) {
            ((ConfirmListener) getActivity()).onDismiss();
        }

        binding.actionButton.setOnClickListener(new ClickHandler2(
                this, 21));

        binding.secondaryButton.setOnClickListener(new ClickDispatcher(
                this, 28));

        // The view lifecycle owner detaches this observer when the view is destroyed, so completed
        // events arriving after that point are not delivered to it.
        viewModel.completed.observe(getViewLifecycleOwner(), new KeyListener(this, 4));
    }

    /**
     * The flag travels as the "WithReferral" boolean argument, the same key that
     * RegistrationCompleteFragment reads. The fragment is handed to FragmentNavigator together
     * with the current activity.
     */
    public final void openBiometricActivation(boolean withReferral) {
        FragmentActivity activity = getActivity();
        Fragment fragment = new BiometricActivationFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("WithReferral", withReferral);
        fragment.setArguments(bundle);
        FragmentNavigator.addFragmentWithBackStack(activity, fragment);
    }
}
