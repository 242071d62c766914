/*
 * Shows one saving-account fund. onViewCreated puts the FundAsset from the arguments, its color
 * and its name into a SavingAccountViewModel, then binds the layout and attaches the retry,
 * content and main-button listeners. Next it observes the rank, user-info and activation results,
 * and it starts loadAccount last. Registering the observers before that call means any value the
 * load posts finds them attached.
 */
package app.plan;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.actions.ClickListener;
import app.ui.actions.ClickDispatcher;
import app.ui.binding.FundChartBinding;
import app.chapter.ActionObserver;
import app.chapter.EducationObserver;
import app.main.DispatchObserver;
import appointments.ClickHandler2;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.FundAsset;

public class SavingAccountFragment extends Fragment {
    public static final int initialValue = 0;
    public SavingAccountViewModel viewModel;

    public FundChartBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FundChartBinding) DataBindingUtil.inflate(inflater, R.layout.saving_account_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(SavingAccountViewModel.class);

        Bundle args = getArguments();
        if (args != null) {
            FundAsset fundAsset = (FundAsset) args.getSerializable("FundAsset");

            viewModel.fundAsset = fundAsset;

            // The color is resolved once from resources and stored as an int for the binding.
            viewModel.colorRes = fundAsset.getColor(viewModel.getApplication().getResources());
            viewModel.title.setValue(fundAsset.fundName);
        }

        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.progressView.setOnRetryButtonListener(new ClickListener(this, 14));
        binding.contentLayout.setOnClickListener(new ClickHandler2(this, 10));

        binding.mainButton.setOnClickListener(new ClickDispatcher(this, 16));

        // All three observers use the view lifecycle owner, so they stop when the view is
        // destroyed and are registered again when it is recreated.
        viewModel.fundRank.observe(getViewLifecycleOwner(), new ActionObserver(this, 17));

        viewModel.userInfoLive.observe(getViewLifecycleOwner(), new EducationObserver(this, 17));
        viewModel.activatedLive.observe(getViewLifecycleOwner(), new DispatchObserver(this, 25));

        // The call returns early once a rank is stored for a set fundAsset, so a recreated view
        // reuses the earlier result.
        viewModel.loadAccount();
    }
}
