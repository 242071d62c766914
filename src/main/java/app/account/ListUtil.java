/*
 * A fragment for editing personal info. newInstance puts a UserInfo into the arguments.
 * onViewCreated copies them into an AccountViewModel, binds the layout and hides the tabs through
 * MainActivity.onDismiss. It then attaches the four watchers and the click handlers, and calls
 * load() last. Each watcher calls updateSaveEnabled to turn submitEnabled on or off. onDestroy
 * shows the tabs again.
 */
package app.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.chapter.EducationObserver;
import app.common2.DimenUtil;
import util.StringUtils;
import app.ui.actions.ClickDispatcher;
import app.ui.actions.ClickDispatcher2;
import app.ui.binding.FormBinding2;

import appointments.ClickHandler2;

import com.calralix.daran.b2c.app.MainActivity;
import com.calralix.daran.core.model.UserInfo;

public class ListUtil extends Fragment {
    public static final int INDEX_DEFAULT = 0;
    public FormBinding2 binding;
    public AccountViewModel viewModel;

    // Saving is allowed once a field differs from the loaded info and the required fields are filled in.
    public static void updateSaveEnabled(ListUtil fragment) {
        // viewModel.userInfo must be non-null here. Example: the loaded first name is "Sara" and
        // the user types "Sarah" while last name and national code stay filled, so the result is
        // true. If the last name is cleared, it becomes false. Email counts as a change but may be
        // blank.
        fragment.viewModel.submitEnabled.setValue(
                (!fragment.binding.passwordInput.getText().toString().equals(fragment.viewModel.userInfo.firstName)
                        || !fragment.binding.phoneInput.getText().toString().equals(fragment.viewModel.userInfo.lastName)
                        || !fragment.binding.noteInput.getText().toString().equals(fragment.viewModel.userInfo.nationalCode)
                        || !fragment.binding.emailInput.getText().toString().equals(fragment.viewModel.userInfo.email))
                        && !(StringUtils.isBlank(fragment.binding.passwordInput.getText().toString())
                                || StringUtils.isBlank(fragment.binding.phoneInput.getText().toString())
                                || StringUtils.isBlank(fragment.binding.noteInput.getText().toString())));
    }

    /**
     * Payment is always stored as null, so the fragment gets a null payment string.
     */
    public static ListUtil newInstance(UserInfo userInfo) {
        ListUtil fragment = new ListUtil();
        Bundle args = new Bundle();
        args.putSerializable("UserInfo", userInfo);
        args.putString("Payment", null);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                com.calralix.daran.b2c.R.layout.personal_info_editing_fragment, container, false, null);
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        // Shows the tabs hidden by onDismiss in onViewCreated.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onConfirm();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // onCreateView may not have run, so the keyboard is hidden only when a view exists.
        if (binding != null) {
            DimenUtil.hideKeyboard(binding.passwordInput);
        }
        super.onPause();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to this fragment, so each new ListUtil gets fresh form state, which survives
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        if (getActivity() != null) {
            new ViewModelProvider(getActivity()).get(PersonalInfoHostViewModel.class);
        }
        // SettingsClickListener creates ListUtil without arguments, so userInfo stays unset and
        // load() fetches it from the repository.
        if (getArguments() != null) {
            viewModel.userInfo = (UserInfo) getArguments().getSerializable("UserInfo");
            viewModel.payment = getArguments().getString("Payment");
        }
        binding.setViewModel(viewModel);
        // Without a lifecycle owner the bound LiveData fields would not update the layout.
        binding.setLifecycleOwner(this);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onDismiss();
        }
        // Watchers go on before load(), so field values filled in later already re-check the save
        // button.
        binding.passwordInput.addTextChangedListener(new FirstNameWatcher(this));
        binding.phoneInput.addTextChangedListener(new LastNameWatcher(this));
        binding.noteInput.addTextChangedListener(new NationalCodeWatcher(this));
        binding.emailInput.addTextChangedListener(new EmailWatcher(this));
        binding.progressView.setOnRetryButtonListener(new ClickHandler2(this, 3));
        binding.container.setOnClickListener(new ClickDispatcher(this, 4));
        binding.submitButton.setOnClickListener(new ClickDispatcher2(this, 3));
        viewModel.saveEvent.observe(getViewLifecycleOwner(), new EducationObserver(this, 5));
        // Called after every listener and observer is attached, so no result can arrive before
        // something is listening.
        viewModel.load();
    }
}
