/*
 * Shows the confirmation-code screen for one of four flows and hands its state to
 * ConfirmCodeViewModel. newInstance packs the action type and mobile number into the fragment
 * arguments. onViewCreated reads them back into the view model, picks the heading from the action
 * type, binds the layout and attaches the click and observer handlers. The arguments must be set
 * before the view is created, because onViewCreated is the only place that copies them.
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
import app.databinding.PinEntryBinding;
import app.screens.ResultDispatcher;

import com.calralix.daran.b2c.R;

public class ConfirmCodeFragment extends Fragment {

    public ConfirmCodeViewModel viewModel;
    public PinEntryBinding binding;

    /**
     * The values go into the argument Bundle rather than fields so they survive fragment
     * recreation; the keys must match those read in onViewCreated.
     */
    public static ConfirmCodeFragment newInstance(int actionType, String mobileNumber) {
        Bundle args = new Bundle();
        args.putInt("ActionType", actionType);
        args.putString("MobileNumber", mobileNumber);

        ConfirmCodeFragment fragment = new ConfirmCodeFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.confirm_code_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The provider scopes the view model to this fragment, so the same instance, with its
        // running countdown and entered digits, comes back after a configuration change.
        viewModel = new ViewModelProvider(this).get(ConfirmCodeViewModel.class);

        if (getArguments() != null) {
            int actionType = getArguments().getInt("ActionType", 0);
            String mobileNumber = getArguments().getString("MobileNumber", null);
            viewModel.actionType = actionType;
            viewModel.mobileNumber = mobileNumber;

            // 0: login, 1: registration, 2: forgotten password, 3: mobile number change
            int messageId;
            switch (actionType) {
                case 0:
                    messageId = R.string.login;
                    break;
                case 1:
                    messageId = R.string.registration;
                    break;
                case 2:
                    messageId = R.string.forgetting_password;
                    break;
                case 3:
                    messageId = R.string.changing_mobile_number;
                    break;
                default:
                    messageId = 0;
            }
            viewModel.message.setValue(viewModel.getApplication().getString(messageId));
        }

        // The lifecycle owner must be set for LiveData changes in the view model to reach the
        // bound views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.numPad.setOnKeyClickListener(new FragmentObserver(this));

        binding.titleText.setOnClickListener(new ClickHandler2(this, 19));
        binding.amountText.setOnClickListener(new ClickDispatcher(this, 24));
        binding.actionButton.setOnClickListener(new ClickDispatcher2(this, 18));

        viewModel.finishEvent.observe(getViewLifecycleOwner(), new FragmentObserver(this));

        viewModel.codeDigits.observe(getViewLifecycleOwner(), new ResultDispatcher(this, 7));
    }

}
