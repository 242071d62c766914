/*
 * Reacts to the validator's unmatched-rule count and to the navigation event of SearchFieldView.
 * The count decides whether the submit button is enabled, and a true navigation event leaves the
 * screen by popping the back stack.
 */
package app.auth;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.calralix.daran.core.model.Auth;
import com.calralix.daran.core.widget.ValidatorView;

import util.StringUtils;

public final class PasswordStateObserver implements ValidatorView.NotMatchesListener, Observer {
    public final SearchFieldView fragment;

    public PasswordStateObserver(SearchFieldView fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onNotMatchesChanged(int notMatches) {
        SearchFieldView fragment = this.fragment;
        ChangePasswordViewModel viewModel = fragment.viewModel;
        // With a confirm key, passwordField is not required, so zero unmatched rules is enough.
        // Without one, passwordField must also be non-empty.
        if (viewModel.confirmKey != null) {
            viewModel.buttonEnabled.setValue(notMatches == 0);
        } else {
            viewModel.buttonEnabled.setValue(notMatches == 0 && !StringUtils.isEmpty(fragment.binding.passwordField.getText().toString()));
        }
    }

    @Override
    public final void onChanged(Object change) {
        Fragment fragment = this.fragment;
        Boolean result = (Boolean) change;
        // Does nothing when the fragment is detached or the event is null or false.
        if (fragment.getActivity() != null && result != null && result.booleanValue()) {
            // With no Auth instance, pops back to and including the entry named after
            // GetCodeFragment. Otherwise it pops only the top entry.
            if (Auth.getInstance() == null) {
                fragment.getActivity().getSupportFragmentManager().popBackStack(GetCodeFragment.class.getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                fragment.getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }
}
