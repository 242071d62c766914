package app.plan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.common2.AppUtils;
import app.common2.PersianDate;
import app.ui.binding.KeyValueListBindingBase;
import com.bumptech.glide.Glide;
import appointments.ClickHandler2;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.FundAsset;

public class OrderCompleteFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    static final int PURCHASE = 0;

    public KeyValueListBindingBase binding;
    public PlanInfoViewModel viewModel;

    public OrderCompleteFragment() {
    }

    /**
     * The "Fund" argument is always null here, so the success text falls back to the generic fund
     * name.
     */
    public static OrderCompleteFragment newInstance(double amount, int transactionType, boolean isTransactionSuccessful, String goToNav) {

        OrderCompleteFragment createdFragment = new OrderCompleteFragment();

        Bundle arguments = new Bundle();
        arguments.putSerializable("Fund", null);
        arguments.putDouble("Amount", amount);
        arguments.putInt("TransactionType", transactionType);
        arguments.putBoolean("Successful", isTransactionSuccessful);
        arguments.putString("GoToNav", goToNav);

        createdFragment.setArguments(arguments);
        return createdFragment;
    }

    @Override
    public final View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (KeyValueListBindingBase) DataBindingUtil.inflate(inflater, R.layout.fund_order_complete_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public final void V(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(PlanInfoViewModel.class);

        Bundle arguments = getArguments();
        if (arguments != null) {
            FundAsset fund = (FundAsset) arguments.getSerializable("Fund");
            double amount = arguments.getDouble("Amount");
            int transactionType = arguments.getInt("TransactionType");
            boolean transactionStatus = arguments.getBoolean("Successful");
            String goTo = arguments.getString("GoToNav");
            viewModel.goToNav = goTo;

            viewModel.fund = fund;
            viewModel.amount = amount;
            viewModel.transactionType = transactionType;
            viewModel.successful = transactionStatus;

            if (transactionStatus) {
                viewModel.title.k(viewModel.getApplication().getString(R.string.order_submitted_successfully));
                viewModel.hint.k(viewModel.getApplication().getString(R.string.order_complete_hint));
                viewModel.fundName.k(viewModel.fund != null ? viewModel.fund.fundName : viewModel.getApplication().getString(R.string.the_fund));

                // Only transaction type 0 counts as a purchase. Every other type uses the request
                // and withdrawal wording.
                int amountLbl = viewModel.transactionType == PURCHASE ? R.string.paid_amount : R.string.request_amount;
                viewModel.amountLabel.setValue(viewModel.getApplication().getString(amountLbl));
                viewModel.amountText.k(AppUtils.formatCurrencyWithPersianSuffix(viewModel.amount, true));
                viewModel.statusText.k(viewModel.getApplication().getString(R.string.request_pending));
                // Date and time are taken when the view is created, so a recreated view shows the
                // time of recreation.
                PersianDate now = new PersianDate();
                viewModel.dateText.k(now.formatFull());
                viewModel.timeText.k(now.formatHourMinute());
                int hintRes = viewModel.transactionType == PURCHASE ? R.string.order_deposit_complete_hint : R.string.order_withdrawal_complete_hint;
                viewModel.completeHint.k(viewModel.getApplication().getString(hintRes));

                viewModel.buttonText.k(viewModel.getApplication().getString(R.string.financial_status));
            } else {
                viewModel.title.k(viewModel.getApplication().getString(R.string.order_not_submitted_successfully));
                viewModel.hint.k(viewModel.getApplication().getString(R.string.contact_support));
                viewModel.buttonText.k(viewModel.getApplication().getString(R.string.back));
            }

            // The status color and success state are set in both branches, but only when arguments
            // exist. Without arguments, successful keeps the view model's value.
            int colorId = viewModel.successful ? R.color.colorPrimary : R.color.negative;
            viewModel.statusColor.k(viewModel.getApplication().getResources().getColor(colorId));
            viewModel.successState.k(viewModel.successful);
        }

        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        // The success or failure GIF is loaded with GifLoadCallback, which sets it to play a
        // single loop.
        int drawableId = viewModel.successful ? R.drawable.check_gif : R.drawable.fail_gif;
        Glide.with(this).asGif().load(drawableId)
            .listener(new GifLoadCallback())
            .into(binding.iconImage);

        binding.actionButton.setOnClickListener(new ClickHandler2(this, 8));
    }
}
