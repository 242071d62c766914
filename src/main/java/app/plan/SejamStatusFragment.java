/*
 * Shows the Sejam status screen. onViewCreated stores the fund and user from the arguments in a
 * SejamStatusViewModel and binds it to the layout. It wires retry and both buttons to listener
 * objects built from this fragment and a selector number, and observes closeEvent. It then calls
 * submitInquiry on the model after a 250 ms delay.
 */
package app.plan;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.UserInfo;

import app.main.DispatchObserver;
import app.ui.actions.ClickDispatcher;
import app.ui.actions.ClickDispatcher2;
import app.ui.actions.ClickListener;
import app.ui.binding.MainActionBinding;

import com.calralix.daran.b2c.R;

public class SejamStatusFragment extends Fragment
{

    public static final int DEFAULT_POSITION = 0;

    public MainActionBinding binding;

    public SejamStatusViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = (MainActionBinding) DataBindingUtil.inflate(inflater, R.layout.sejam_status_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        viewModel = new ViewModelProvider(this).get(SejamStatusViewModel.class);

        // Copied before the delayed submitInquiry, so the model already holds fund and userInfo
        // when that call runs.
        Bundle args = getArguments();
        if (args != null)
        {
            FundAsset fundAsset = (FundAsset) args.getSerializable("FundAsset");
            UserInfo userInfo = (UserInfo) args.getSerializable("UserInfo");
            viewModel.fund = fundAsset;
            viewModel.userInfo = userInfo;
        }

        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        binding.progressView.setOnRetryButtonListener(new ClickDispatcher(this, 15));
        binding.primaryButton.setOnClickListener(new ClickDispatcher2(this, 11));
        binding.secondaryButton.setOnClickListener(new ClickListener(this, 13));

        viewModel.closeEvent.observe(getViewLifecycleOwner(), new DispatchObserver(this, 24));

        // The no-argument Handler takes the current thread's looper, the main one during
        // onViewCreated, so submitInquiry runs there 250 ms later.
        new Handler().postDelayed(() ->
                {
                    viewModel.submitInquiry();
                },
                250L);
    }
}
