/*
 * Shows the login form and wires its views to LoginViewModel. onCreateView inflates the layout and
 * sets the regular font on confirmLayout. onViewCreated obtains the fragment-scoped view model,
 * binds it, focuses the PIN input and attaches the click, key and observer handlers. When
 * navigateToCode emits true, ResultAdapter kind 0 opens the confirmation screen for login with the
 * view model's mobile number, but only while the fragment is attached to an activity.
 */
package app.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.actions.ClickDispatcher;
import app.ui.actions.ClickDispatcher2;
import appointments.ClickHandler2;
import app.common2.DimenUtil;
import app.databinding.LargeFormBinding;
import androidx.core.content.res.ResourcesCompat;
import app.ui.keys.KeyListener;
import app.screens.ResultDispatcher;

import com.calralix.daran.b2c.R;

public class LoginFragment extends Fragment {

    public LoginViewModel viewModel;

    public LargeFormBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.login_fragment, container, false);
        binding.confirmLayout.setTypeface(ResourcesCompat.getFont(getContext(), R.font.font_primary_regular));
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        // Focus is cleared from the PIN input before the superclass tears the view down.
        if (binding != null)
            DimenUtil.clearFocus(binding.pinInput);

        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        binding.pinInput.requestFocus();
        binding.pinInput.postDelayed(new androidx.appcompat.widget.LayoutTask(this, 9), 250);

        binding.submitButton.setOnClickListener(new ClickDispatcher2(this, 20));
        // Subtitle clicks open the forgotten-password code screen, and contentLayout clicks
        // further down toggle the footer text, both through LoginClickListener.
        binding.subtitleText.setOnClickListener(new LoginClickListener(this, 0));
        binding.footerImage.setOnClickListener(new ClickHandler2(this, 20));

        binding.clearImage.setOnClickListener(new ClickDispatcher(this, 26));
        binding.keyboard.setOnKeyClickListener(new KeyListener(this, 2));

        binding.contentLayout.setOnClickListener(new LoginClickListener(this, 1));

        viewModel.navigateToReset.observe(getViewLifecycleOwner(), new ResultDispatcher(this, 9));
        viewModel.navigateToCode.observe(getViewLifecycleOwner(), new ResultAdapter(this, 0));
    }

}
