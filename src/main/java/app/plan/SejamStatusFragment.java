package app.plan;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.n_2;
import androidx.lifecycle.a0_2;

import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.UserInfo;

import app.main.DispatchObserver;
import app.ui.actions.ClickDispatcher;
import app.ui.actions.ClickDispatcher2;
import app.ui.actions.ClickListener;
import app.ui.binding.MainActionBinding;

import com.calralix.daran.b2c.R;

/**
 * Shows SEJAM status for a fund and user, loading it shortly after the view is created.
 */
public class SejamStatusFragment extends n_2
{

    public static final int DEFAULT_POSITION = 0;

    public MainActionBinding binding;

    public SejamStatusViewModel viewModel;

    @Override
    public final View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = (MainActionBinding) ViewDataBinding.h(inflater, R.layout.sejam_status_fragment, container, false, null);
        return binding.f;
    }

    @Override
    public final void V(View view, Bundle savedInstanceState)
    {
        viewModel = new a0_2(this).a(SejamStatusViewModel.class);

        Bundle args = this.x;
        if (args != null)
        {
            FundAsset fundAsset = (FundAsset) args.getSerializable("FundAsset");
            UserInfo userInfo = (UserInfo) args.getSerializable("UserInfo");
            viewModel.fundAsset = fundAsset;
            viewModel.userInfo = userInfo;
        }

        // The arguments reach the view model before binding, so the loader can use them.
        binding.r(this);
        binding.setViewModel(viewModel);

        binding.progressView.setOnRetryButtonListener(new ClickDispatcher(this, 15));
        binding.primaryButton.setOnClickListener(new ClickDispatcher2(this, 11));
        binding.secondaryButton.setOnClickListener(new ClickListener(this, 13));

        // The observer is registered before the load is posted, so the first result is not missed.
        viewModel.sejamStatus.f(C(), new DispatchObserver(this, 24));

        // The load is delayed 250 ms; a default Handler uses the current thread's looper, here the
        // main one.
        new Handler().postDelayed(() ->
                {
                    viewModel.loadSejamInfo();
                },
                250L);
    }
}
