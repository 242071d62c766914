/*
 * Shows a payment form for a plan target, backed by FreemiumReportViewModel through data binding.
 * newInstance stores the target and a flag under the keys that onViewCreated reads back.
 * onViewCreated copies them into the view model, wires the discount switch, buttons and observers,
 * then calls loadReport.
 */
package app.plan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.actions.ClickDispatcher;
import app.ui.actions.ClickDispatcher2;
import appointments.ClickHandler2;
import app.ui.binding.PaymentFormBinding2;
import app.chapter.EducationObserver;
import app.chapter.SwitchObserver;
import app.main.DispatchObserver;

import com.calralix.daran.core.model.PlanTarget;

public class FundRankingInvoiceFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    public FreemiumReportViewModel viewModel;

    public PaymentFormBinding2 binding;

    /**
     * newRisk becomes the view model's isFirstTime flag.
     */
    public static FundRankingInvoiceFragment newInstance(PlanTarget target, boolean newRisk) {
        Bundle args = new Bundle();

        args.putSerializable("PlanTarget", target);
        args.putBoolean("NewRisk", newRisk);
        FundRankingInvoiceFragment fragment = new FundRankingInvoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PaymentFormBinding2.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(FreemiumReportViewModel.class);

        // Without arguments, target and isFirstTime keep the view model's values.
        if (getArguments() != null) {
            viewModel.target = (PlanTarget) getArguments().getSerializable("PlanTarget");
            viewModel.isFirstTime = getArguments().getBoolean("NewRisk");
        }
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        // The switch state is set before its listener is attached, so restoring useDiscount does
        // not trigger a price recalculation.
        binding.amountView.switchView.setChecked(viewModel.useDiscount);
        binding.progressView.setOnRetryButtonListener(new ClickDispatcher2(this, 10));
        binding.amountView.switchView.setOnCheckedChangeListener(
                new RiskCheckChangeListener(FundRankingInvoiceFragment.this));
        binding.submitButton.setOnClickListener(new ClickHandler2(this, 9));
        binding.cancelButton.setOnClickListener(new ClickDispatcher(this, 14));

        // hasDiscount enables or disables the discount switch through InvoiceObserver; the other
        // observers hand user, error and payment-prompt events to kinds 12, 20 and 16.
        viewModel.hasDiscount.observe(getViewLifecycleOwner(), new InvoiceObserver(FundRankingInvoiceFragment.this));
        viewModel.userLoaded.observe(getViewLifecycleOwner(), new EducationObserver(this, 12));
        viewModel.errorMessage.observe(getViewLifecycleOwner(), new DispatchObserver(this, 20));
        viewModel.showPaymentPrompt.observe(getViewLifecycleOwner(), new SwitchObserver(this, 16));
        // Called last, after every observer is registered.
        viewModel.loadReport();
    }
}
