/*
 * Hosts the amount form for a fund purchase or withdrawal. newInstance packs the asset, the user's
 * fund info and the trade type into arguments, and onViewCreated copies them into a
 * FundTradeViewModel, sets the labels and binds the layout. Number pad input, tab clicks and view
 * model events go to small listener classes that hold this fragment and read its public viewModel
 * and binding fields. When the host is a MainActivity, onViewCreated calls its onDismiss, and
 * onDestroy pairs that with onConfirm. collapsePanel animates the root layout's height down to
 * zero, and the animating flag keeps calls from overlapping.
 */
package app.fund;

import androidx.databinding.DataBindingUtil;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.chapter.ActionObserver;
import app.chapter.SubjectClickListener;
import app.common2.DimenUtil;
import app.common2.ShapeBuilder;
import app.ui.actions.ClickDispatcher;
import app.ui.actions.ClickListener;
import app.ui.binding.PaymentFormBinding;
import appointments.ButtonClickListener;

import com.calralix.daran.b2c.R;
import com.calralix.daran.b2c.app.MainActivity;
import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.UserFundInfo;

/**
 * Fragment for entering the amount of a fund deposit or withdrawal.
 */
public class DepositFragment extends Fragment {
    /**
     * AnimationUpdateListener treats code 0 as the case that sets this fragment's root layout
     * height.
     */
    public static final int defaultArg = 0;

    public FundTradeViewModel viewModel;
    public PaymentFormBinding binding;
    /**
     * Set by collapsePanel, so any later call while it is true returns without starting a second
     * animation.
     */
    public boolean animating;

    /**
     * The keys used here must match the ones onViewCreated reads. Both model objects are stored as
     * Serializable, and arg becomes the view model's tradeType.
     */
    public static DepositFragment newInstance(FundAsset fundAsset, UserFundInfo userFund, int arg) {
        DepositFragment fragment = new DepositFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("FundAsset", fundAsset);
        bundle.putSerializable("UserFundInfo", userFund);
        bundle.putInt("TransactionType", arg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached here because the fragment manager attaches it. The binding is
        // kept because the listener classes reach views through it.
        binding = (PaymentFormBinding) DataBindingUtil.inflate(inflater, R.layout.deposit_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Shows the tabs hidden by onDismiss in onViewCreated, and runs only when the host is a
        // MainActivity.
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            activity.onConfirm();
        }
        super.onDestroy();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so it is kept across configuration changes
        // while the fragment lives.
        viewModel = new ViewModelProvider(this).get(FundTradeViewModel.class);
        // With no arguments the view model keeps its defaults, and no labels are set and no
        // recalculation runs.
        if (getArguments() != null) {
            FundAsset fundAsset = (FundAsset) getArguments().getSerializable("FundAsset");
            UserFundInfo userFund = (UserFundInfo) getArguments().getSerializable("UserFundInfo");
            int arg = getArguments().getInt("TransactionType");

            viewModel.fundAsset = fundAsset;
            viewModel.userFund = userFund;
            viewModel.tradeType = arg;
            // A null userFund counts as not a revocation, so a non-purchase trade then gets the
            // withdrawal labels.
            boolean isRevocation = userFund != null && userFund.isRevocation();
            viewModel.feeText.setValue(viewModel.getApplication().getString(viewModel.isPurchase()
                    ? R.string.increase_investment
                    : isRevocation ? R.string.revocation : R.string.withdrawal));
            viewModel.buttonText.setValue(viewModel.getApplication().getString(viewModel.isPurchase()
                    ? R.string.deposit_hint : R.string.withdrawal_hint));
            viewModel.sellText.setValue(viewModel.getApplication().getString(viewModel.isPurchase()
                    ? R.string.investing_amount : R.string.request_amount));
            viewModel.hintText.setValue(viewModel.getApplication().getString(viewModel.isPurchase()
                    ? R.string.paid_amount : R.string.withdrawal_amount));
            viewModel.buyText.setValue(viewModel.getApplication().getString(viewModel.isPurchase()
                    ? R.string.payment : isRevocation ? R.string.revocation : R.string.withdrawal));

            // This runs after asset, fund and trade type are set, so the derived values use them.
            viewModel.recalculate();
        }
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        binding.setLifecycleOwner(this);
        binding.setFormState(viewModel);

        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            activity.onDismiss();
        }

        LinearLayout leftTab = binding.firstKeyValue.valueContainer;
        LinearLayout rightTab = binding.fourthKeyValue.valueContainer;
        // Padding is 8 dp on the left, right and bottom and 4 dp on top, converted to pixels for
        // the current density.
        leftTab.setPadding(DimenUtil.dpToPx(8.0F), DimenUtil.dpToPx(4.0F), DimenUtil.dpToPx(8.0F), DimenUtil.dpToPx(8.0F));
        rightTab.setPadding(DimenUtil.dpToPx(8.0F), DimenUtil.dpToPx(4.0F), DimenUtil.dpToPx(8.0F), DimenUtil.dpToPx(8.0F));

        applyBackground(leftTab);
        applyBackground(rightTab);
        // The left tab uses ButtonClickListener with code 1. The right tab uses TabClickListener,
        // which switches to calculation mode 1 and selects itself.
        leftTab.setOnClickListener(new ButtonClickListener(this, leftTab, rightTab, 1));
        rightTab.setOnClickListener(new TabClickListener(this, leftTab, rightTab));
        // The pad accepts at most 12 digits.
        binding.numPad.setMaxLength(12);
        binding.progressView.setOnRetryButtonListener(SubjectClickListener.secondaryListener);
        binding.progressLayout.setOnRetryButtonListener(new ClickListener(this, 15));
        binding.numPad.setOnValueChangedListener(new InputCallbacks(this));
        binding.submitButton.setOnClickListener(new ClickDispatcher(this, 18));

        // The observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed and are not added twice when the view is recreated.
        viewModel.userEvent.observe(getViewLifecycleOwner(), new ActionObserver(this, 20));
        viewModel.messageEvent.observe(getViewLifecycleOwner(), new PaymentCallbacks(this));
        // A second InputCallbacks instance receives order events and opens the order screen.
        viewModel.orderEvent.observe(getViewLifecycleOwner(), new InputCallbacks(this));

        // Loading starts only after all observers are registered, so events it posts reach them.
        viewModel.loadAsset();
    }


    public void collapsePanel() {
        if (animating) {
            return;
        }
        animating = true;
        // Animates from the current height to 0, for example 600 to 0 px. No duration is set, so
        // ValueAnimator's default applies.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(binding.rootLayout.getHeight(), 0);
        valueAnimator.addUpdateListener(new AnimationUpdateListener(this, defaultArg));
        valueAnimator.start();
        // The task with code 6 runs 200 ms later on a Handler bound to the calling thread's
        // looper.
        new Handler().postDelayed(new androidx.compose.ui.platform.ViewTask(this, 6), 200L);
    }

    /**
     * Builds two transparent outlines with the resource corner radius. The 1-wide
     * colorThirdVariant outline goes in the first slot, and the 2-wide colorPrimary outline fills
     * the next two slots.
     */
    public void applyBackground(View layout) {
        ShapeBuilder builder = new ShapeBuilder();
        builder.fillColor = 0;
        builder.setStrokeColor(getContext(), R.color.colorThirdVariant);
        builder.setStrokeWidth(1);
        builder.setCornerRadius(getResources().getInteger(R.integer.corner_radius));

        Drawable drawable = builder.build();
        ShapeBuilder builder2 = new ShapeBuilder();
        builder2.fillColor = 0;
        builder2.setStrokeColor(getContext(), R.color.colorPrimary);
        builder2.setStrokeWidth(2);
        builder2.setCornerRadius(getResources().getInteger(R.integer.corner_radius));

        Drawable drawable2 = builder2.build();
        ShapeBuilder.applyStateBackground(layout, drawable, drawable2, drawable2, null);
    }
}
