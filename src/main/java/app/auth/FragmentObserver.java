/*
 * Drives a four-digit code entry and reacts to the result of submitting it. As a NumPad listener
 * it edits the view model's codeDigits list and submits once four digits are present. As a
 * LiveData observer it receives a Boolean result and disables resend. On success it routes by the
 * view model's actionType to the wizard, the set-password screen, the SearchFieldView screen or
 * the host's action.
 */
package app.auth;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.calralix.daran.core.model.request.AuthInfo;
import com.calralix.daran.core.widget.NumPad;

import java.util.List;

import app.common2.ActionListener;
import app.common2.FragmentNavigator;
import app.common2.WizardListener;
import app.ui.account.SetPasswordFragment;

public final class FragmentObserver implements NumPad.OnKeyClickListener, Observer {
    public final ConfirmCodeFragment fragment;

    public FragmentObserver(ConfirmCodeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onKeyClick(int key) {
        ConfirmCodeViewModel viewModel = this.fragment.viewModel;
        // codeDigits must already hold a list, because a null value would throw here.
        int codeDigits = viewModel.codeDigits.getValue().size();
        // -1 is the delete key and removes the last digit if there is one. Other keys append only
        // while fewer than four digits exist, so extra presses are ignored.
        if (key == -1) {
            if (codeDigits > 0) {
                viewModel.codeDigits.getValue().remove(codeDigits - 1);
                MutableLiveData<List<String>> digits = viewModel.codeDigits;
                // The list was changed in place, so setting the same object again is what makes
                // LiveData notify its observers.
                digits.setValue(digits.getValue());
            }
        } else if (codeDigits < 4) {
            viewModel.codeDigits.getValue().add(String.valueOf(key));
            MutableLiveData<List<String>> digits = viewModel.codeDigits;
            digits.setValue(digits.getValue());
        }

        int previousDigits = codeDigits;
        codeDigits = viewModel.codeDigits.getValue().size();
        viewModel.resendEnabled.setValue(codeDigits == 4);
        // Submits only on the step up to four digits. From 3 digits, pressing 7 gives 4 and
        // submits; another press at 4 changes nothing and does not submit again.
        if (codeDigits == 4 && previousDigits < 4) {
            viewModel.submitCode();
        }
    }

    @Override
    public final void onChanged(Object v) {
        ConfirmCodeFragment fragment = this.fragment;
        Boolean result = (Boolean) v;
        fragment.viewModel.disableResend();
        // Null or false results only disable resend. An actionType outside 0 to 3, or a host
        // activity lacking the needed interface, leads to no navigation.
        if (result != null && result.booleanValue()) {
            switch (fragment.viewModel.actionType) {
                case 0:
                    if (fragment.getActivity() instanceof WizardListener) {
                        ((WizardListener) fragment.getActivity()).onBack();
                        return;
                    }

                    break;
                case 1:
                    AuthInfo authInfo = new AuthInfo(fragment.getContext());
                    ConfirmCodeViewModel viewModel = fragment.viewModel;
                    authInfo.mobileNumber = viewModel.mobileNumber;
                    // The view model's errorMessage is carried as the confirm key, the same value
                    // that case 2 hands to SearchFieldView.
                    authInfo.confirmKey = viewModel.errorMessage;
                    FragmentActivity activity = fragment.getActivity();
                    Fragment nextFragment = new SetPasswordFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("AuthInfo", authInfo);
                    nextFragment.setArguments(bundle);
                    FragmentNavigator.addFragmentWithBackStack(activity, nextFragment);
                    break;
                case 2:
                    FragmentNavigator.addFragmentWithBackStack(fragment.getActivity(), SearchFieldView.newInstance(fragment.viewModel.mobileNumber, fragment.viewModel.errorMessage));
                    return;
                case 3:
                    if (fragment.getActivity() instanceof ActionListener) {
                        ((ActionListener) fragment.getActivity()).onAction();
                        return;
                    }
            }
        }
    }
}
