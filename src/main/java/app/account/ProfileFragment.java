package app.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.chapter.ActionObserver;
import app.chapter.SwitchObserver;
import app.repository.AuthRepository;
import app.repository.PlanTargetRepository;
import app.ui.actions.ClickDispatcher;
import app.ui.actions.EntryRegistry;
import app.ui.binding.BaseProfileBinding;

import appointments.ClickHandler2;

public class ProfileFragment extends Fragment {
    public static final int INDEX_DEFAULT = 0;
    public BaseProfileBinding binding;
    public ChartViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                com.calralix.daran.b2c.R.layout.profile_fragment, container, false, null);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(ChartViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        // Each menu row opens the screen it names; the logout row asks to confirm signing out.
        binding.userInfoText.setOnClickListener(new ProfileNavClickListener(this, 0));
        binding.reportsText.setOnClickListener(new ProfileActionClickListener(this, 0));
        binding.invitationText.setOnClickListener(new ClickHandler2(this, 4));
        binding.aboutText.setOnClickListener(new ClickDispatcher(this, 5));
        binding.supportText.setOnClickListener(new ProfileNavClickListener(this, 1));
        binding.logoutText.setOnClickListener(new ProfileActionClickListener(this, 1));

        // Skipped while a fetch is in progress, so user info is not requested twice.
        if (viewModel.loadingLive.getValue() == null || !viewModel.loadingLive.getValue()) {
            // Cached info is reused only when getIfValid(4, userInfoTimestamp) returns null.
            // Otherwise loadingLive turns true and the info is fetched again.
            if (viewModel.userInfoLive.getValue() != null && EntryRegistry.getIfValid(4, viewModel.userInfoTimestamp) == null) {
                viewModel.setUserInfo(viewModel.userInfoLive.getValue());
            } else {
                viewModel.loadingLive.setValue(true);
                AuthRepository.getInstance(viewModel.getApplication()).fetchUserInfo().observeForever(new ActionObserver(viewModel, 8));
            }
        }
        // Credit is fetched when it is unknown or when getIfValid(5, creditTimestamp) is non-null.
        // Otherwise the stored value is only re-rendered.
        if (viewModel.credit == null || EntryRegistry.getIfValid(5, viewModel.creditTimestamp) != null) {
            PlanTargetRepository.getInstance(viewModel.getApplication()).getDoubleValue().observeForever(new SwitchObserver(viewModel, 7));

        } else {
            viewModel.updateCreditText();

        }

    }
}
