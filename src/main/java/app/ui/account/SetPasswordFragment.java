/*
 * Drives the set-password step, where two text fields are checked against each other by the
 * ValidatorView and the result feeds CredentialsViewModel. Typing in passwordField updates the
 * validator's phrase, and the match rule compares it with emailField. The mismatch count then
 * toggles isActionEnabled, and a true matchResult moves on to SetReferralFragment. The binding
 * must exist before onViewCreated runs, because every listener reaches it through the owner.
 */
package app.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.request.AuthInfo;

import app.ui.actions.ClickDispatcher;
import app.databinding.CredentialsFormBinding;
import app.common2.DimenUtil;
import risk.ui.FocusChangeListener;

import androidx.core.content.res.ResourcesCompat;

public class SetPasswordFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;
    public CredentialsFormBinding binding;
    public CredentialsViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.set_password_fragment, container, false, null);

        binding.passwordLayout.setTypeface(
                ResourcesCompat.getFont(getContext(), R.font.font_primary_regular));

        binding.emailLayout.setTypeface(
                ResourcesCompat.getFont(getContext(), R.font.font_primary_regular));

        return binding.getRoot();
    }

    @Override
    public final void onStop() {
        // binding is still null if onStop runs before onCreateView has set it, so the check keeps
        // hideKeyboard from getting a null view.
        if (binding != null) {
            DimenUtil.hideKeyboard(binding.passwordField);
        }
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(CredentialsViewModel.class);

        if (getArguments() != null) {
            // A missing "AuthInfo" key leaves authInfo null. A stored value of another type would
            // make this cast throw ClassCastException.
            viewModel.authInfo = (AuthInfo) getArguments().getSerializable("AuthInfo");
        }

        // Without a lifecycle owner, LiveData-bound expressions in the layout, such as
        // isActionEnabled, would not refresh when the view model changes.
        binding.setLifecycleOwner(this);

        binding.setViewModel(viewModel);

        //Handler
        binding.passwordField.postDelayed(new androidx.activity.ScreenTask(this, 14), 250);

        //Focus change
        binding.passwordField.setOnFocusChangeListener(new FocusChangeListener(
                this, 3));
        // Leaving emailField marks rule 4 as errored through PasswordFocusListener. Edits in the
        // same field re-check that rule through ErrorHidingWatcher below.
        binding.emailField.setOnFocusChangeListener(new PasswordFocusListener(this));

        //Phrase validation
        binding.validatorView.addRule(
                R.string.matched_passwords, null, new PasswordMatchValidator(this));
        // Two separate PasswordMatchObserver instances are created. This one receives mismatch
        // counts from the validator, and the one registered on matchResult below handles
        // navigation.
        binding.validatorView.setOnNotifyListener(new PasswordMatchObserver(this));
        binding.passwordField.addTextChangedListener(new PasswordPhraseWatcher(this));

        //Hide error on change
        binding.emailField.addTextChangedListener(new ErrorHidingWatcher(this));

        binding.actionButton.setOnClickListener(new ClickDispatcher(this, 27));

        // Observing with getViewLifecycleOwner ties the observer to the view. It is removed when
        // the view is destroyed, and a new one is added when the view is recreated.
        viewModel.matchResult.observe(getViewLifecycleOwner(), new PasswordMatchObserver(this));
    }
}
