/*
 * Shows the result of a fund order. onViewCreated reads the amount, transaction type, success flag
 * and navigation target from the arguments that newInstance builds, and stores them on a
 * PlanInfoViewModel scoped to this fragment. It then fills the view model's label LiveData with
 * success or failure texts and binds the layout to the view model. Finally it plays a check or
 * fail GIF once through GifLoadCallback and gives the action button a ClickHandler2.
 */
package app.plan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.common2.AppUtils;
import app.common2.PersianDate;
import app.ui.binding.KeyValueListBindingBase;
import com.bumptech.glide.Glide;
import appointments.ClickHandler2;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.FundAsset;

public class OrderCompleteFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    /**
     * This transaction type selects the paid-amount label and the deposit hint; any other type
     * selects the request-amount label and the withdrawal hint.
     */
    static final int PURCHASE = 0;

    public KeyValueListBindingBase binding;
    public PlanInfoViewModel viewModel;

    public OrderCompleteFragment() {
    }

    public static OrderCompleteFragment newInstance(double amount, int transactionType, boolean isTransactionSuccessful, String goToNav) {

        OrderCompleteFragment createdFragment = new OrderCompleteFragment();

        Bundle arguments = new Bundle();
        // Fund is stored as null here, so onViewCreated's fundAsset is null and the success screen
        // names the fund with the generic the_fund string.
        arguments.putSerializable("Fund", null);
        arguments.putDouble("Amount", amount);
        arguments.putInt("TransactionType", transactionType);
        arguments.putBoolean("Successful", isTransactionSuccessful);
        arguments.putString("GoToNav", goToNav);

        createdFragment.setArguments(arguments);
        return createdFragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (KeyValueListBindingBase) DataBindingUtil.inflate(inflater,
                R.layout.fund_order_complete_fragment, container, false, null);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(PlanInfoViewModel.class);

        Bundle arguments = getArguments();
        if (arguments != null) {
            FundAsset fund = (FundAsset) arguments.getSerializable("Fund");
            double amount = arguments.getDouble("Amount");
            int transactionType = arguments.getInt("TransactionType");
            boolean transactionStatus = arguments.getBoolean("Successful");
            String goTo = arguments.getString("GoToNav");
            // The argument values go into view model fields whose names differ from the keys:
            // GoToNav into goalName, TransactionType into years and Successful into isValid.
            viewModel.goalName = goTo;

            viewModel.fundAsset = fund;
            viewModel.amount = amount;
            viewModel.years = transactionType;
            viewModel.isValid = transactionStatus;

            // The layout shows goalLabel as the title, errorLabel under it, subtitle as the closing
            // hint, the first row's key and value from riskLabel and timeLabel, the other rows'
            // values from amountLabel, fundLabel and predictionLabel, and title in the footer in
            // the progress colour.
            if (transactionStatus) {
                viewModel.goalLabel.setValue(viewModel.getApplication().getString(R.string.order_submitted_successfully));
                viewModel.errorLabel.setValue(viewModel.getApplication().getString(R.string.order_complete_hint));
                viewModel.amountLabel.setValue(viewModel.fundAsset != null ? viewModel.fundAsset.fundName : viewModel.getApplication().getString(R.string.the_fund));

                int amountLbl = viewModel.years == PURCHASE ? R.string.paid_amount : R.string.request_amount;
                viewModel.riskLabel.setValue(viewModel.getApplication().getString(amountLbl));
                viewModel.timeLabel.setValue(AppUtils.formatCurrencyWithPersianSuffix(viewModel.amount, true));
                viewModel.title.setValue(viewModel.getApplication().getString(R.string.request_pending));
                // One PersianDate instance supplies both the full date and the hour and minute, so
                // the two rows show the same moment.
                PersianDate now = new PersianDate();
                viewModel.fundLabel.setValue(now.formatFull());
                viewModel.predictionLabel.setValue(now.formatHourMinute());
                int hintRes = viewModel.years == PURCHASE ? R.string.order_deposit_complete_hint : R.string.order_withdrawal_complete_hint;
                viewModel.subtitle.setValue(viewModel.getApplication().getString(hintRes));

                viewModel.actionTitle.setValue(viewModel.getApplication().getString(R.string.financial_status));
            } else {
                // The failure branch sets only the title, the hint and the button text, so the
                // amount, date and footer labels keep whatever the view model held.
                viewModel.goalLabel.setValue(viewModel.getApplication().getString(R.string.order_not_submitted_successfully));
                viewModel.errorLabel.setValue(viewModel.getApplication().getString(R.string.contact_support));
                viewModel.actionTitle.setValue(viewModel.getApplication().getString(R.string.back));
            }

            // The status color and success state are set in both branches, but only when arguments
            // exist. Without arguments, isValid keeps the view model's value.
            int colorId = viewModel.isValid ? R.color.colorPrimary : R.color.negative;
            viewModel.progress.setValue(viewModel.getApplication().getResources().getColor(colorId));
            viewModel.isEnabled.setValue(viewModel.isValid);
        }

        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        // isValid chooses the icon even when there are no arguments; in that case the view model's
        // own value picks check or fail.
        int drawableId = viewModel.isValid ? R.drawable.check_gif : R.drawable.fail_gif;
        // GifLoadCallback sets the loop count to 1, so the icon animates once.
        Glide.with(this).asGif().load(drawableId)
            .listener(new GifLoadCallback())
            .into(binding.iconImage);

        binding.actionButton.setOnClickListener(new ClickHandler2(this, 8));
    }
}
