/*
 * Runs a change-password form. It reads a mobile number and an optional confirm key from its
 * arguments into a fragment-scoped ChangePasswordViewModel, focuses the right field, and wires a
 * validator and helper listeners that keep the submit button and rule states current. The confirm
 * key decides which field gets focus and whether passwordField must be filled. A true
 * navigationEvent pops the back stack. If the host activity is a ConfirmListener, it is told
 * onDismiss when the view is set up and onConfirm on destroy.
 */
package app.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.calralix.daran.b2c.R;

import app.common2.ConfirmListener;
import app.common2.DimenUtil;
import app.databinding.FormBaseBinding;
import androidx.core.content.res.ResourcesCompat;
import risk.ui.FocusChangeListener;
import appointments.ClickHandler2;
import appointments.DelayedTask;

public class SearchFieldView extends Fragment {
    public static final int $stable = 0;
    public ChangePasswordViewModel viewModel;
    public FormBaseBinding binding;

    public SearchFieldView() {
        super();
    }

    /**
     * A null confirmKey is stored as is and makes passwordField the focused, required field.
     */
    public static SearchFieldView newInstance(String mobile, String confirmKey) {
        SearchFieldView fragment = new SearchFieldView();
        Bundle bundle = new Bundle();
        bundle.putString("Mobile", mobile);
        bundle.putString("ConfirmKey", confirmKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.change_password_fragment, container, false);
        this.binding.confirmLayout.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.font_primary_regular));
        this.binding.emailLayout.setTypeface(ResourcesCompat.getFont(this.getContext(), R.font.font_primary_regular));
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        if (this.getActivity() instanceof ConfirmListener) {
            ((ConfirmListener) this.getActivity()).onConfirm();
        }
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        FormBaseBinding binding = this.binding;
        // binding is null when onCreateView never ran, so the keyboard is hidden only for a
        // created view.
        if (binding != null) {
            DimenUtil.hideKeyboard(binding.confirmField);
        }
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ChangePasswordViewModel viewModel = this.viewModel = new ViewModelProvider(this).get(ChangePasswordViewModel.class);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            viewModel.mobile = arguments.getString("Mobile");
            this.viewModel.confirmKey = this.getArguments().getString("ConfirmKey");
        }

        this.binding.setLifecycleOwner(this);
        this.binding.setViewModel(this.viewModel);
        // Without a confirm key the user starts in passwordField; with one, the user starts in
        // confirmField.
        View focusView = this.viewModel.confirmKey == null ? this.binding.passwordField : this.binding.confirmField;
        focusView.requestFocus();
        focusView.postDelayed(new DelayedTask(focusView, 5), 250L);
        if (this.getActivity() instanceof ConfirmListener) {
            ((ConfirmListener) this.getActivity()).onDismiss();
        }

        // The only rule added here requires confirmField to equal emailField, as checked by
        // PasswordMatchValidator.
        this.binding.validatorView.addRule(R.string.matched_passwords, null, new PasswordMatchValidator(this));
        // One observer class serves as the unmatched-count listener here and as the navigation
        // observer below.
        this.binding.validatorView.setOnNotifyListener(new PasswordStateObserver(this));
        // Each field has its own watcher: passwordField updates the button, confirmField feeds the
        // validator phrase, and emailField re-checks rule 4.
        this.binding.passwordField.addTextChangedListener(new ConfirmPasswordWatcher(this));
        this.binding.confirmField.addTextChangedListener(new PhraseWatcher(this));
        this.binding.emailField.addTextChangedListener(new ValidationResetWatcher(this));
        this.binding.confirmField.setOnFocusChangeListener(new PasswordFocusListener(this));
        this.binding.emailField.setOnFocusChangeListener(new FocusChangeListener(this, 2));
        this.binding.submitButton.setOnClickListener(new ClickHandler2(this, 18));
        this.viewModel.navigationEvent.observe(this.getViewLifecycleOwner(), new PasswordStateObserver(this));
    }
}
