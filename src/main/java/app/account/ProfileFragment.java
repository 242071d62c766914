package app.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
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
        binding = (BaseProfileBinding) ViewDataBinding.inflateInternal(inflater,
                com.calralix.daran.b2c.R.layout.profile_fragment, container, false, null);
        return binding.f;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(ChartViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        // Views are paired with actions by code: nameText opens settings and userInfoText opens
        // support. supportText opens reports and invitationText opens the sign-out dialog.
        binding.nameText.setOnClickListener(new ProfileNavClickListener(this, 0));
        binding.supportText.setOnClickListener(new ProfileActionClickListener(this, 0));
        binding.aboutText.setOnClickListener(new ClickHandler2(this, 4));
        binding.reportsText.setOnClickListener(new ClickDispatcher(this, 5));
        binding.userInfoText.setOnClickListener(new ProfileNavClickListener(this, 1));
        binding.invitationText.setOnClickListener(new ProfileActionClickListener(this, 1));

        // Skipped while a fetch is in progress, so user info is not requested twice.
        if (viewModel.loadingLive.getValue() == null || !viewModel.loadingLive.getValue()) {
            // Cached info is reused only when getIfValid(4, creditTimestamp) returns null.
            // Otherwise loadingLive turns true and the info is fetched again.
            if (viewModel.userInfoLive.getValue() != null && EntryRegistry.getIfValid(4, viewModel.creditTimestamp) == null) {
                viewModel.setUserInfo(viewModel.userInfoLive.getValue());
            } else {
                viewModel.loadingLive.k(true);
                AuthRepository.getInstance(viewModel.mApplication).fetchUserInfo().observeForever(new ActionObserver(viewModel, 8));
            }
        }
        // Credit is fetched when it is unknown or when getIfValid(5, mobileTimestamp) is non-null,
        // the opposite test from slot 4. Otherwise the stored value is only re-rendered.
        if (viewModel.credit == null || EntryRegistry.getIfValid(5, viewModel.mobileTimestamp) != null) {
            PlanTargetRepository.getInstance(viewModel.mApplication).getDoubleValue().observeForever(new SwitchObserver(viewModel, 7));

        } else {
            viewModel.updateCreditText();

        }

    }
}
