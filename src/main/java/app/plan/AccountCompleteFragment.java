/*
 * Shows the confirmation screen after an account is created. Whether a FundAsset arrived in the
 * arguments selects the case: with one it shows the saving-account texts, logo and color, and
 * without one it shows the plan target's name. onCreateView inflates the binding. onViewCreated
 * then loads the arguments into a SavedPlanViewModel, tints the divider, loads the logo, slides
 * the icon and title in, and wires the three buttons, so it relies on binding having been set
 * first.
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

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.PlanTarget;

import app.ui.actions.ClickDispatcher;
import app.ui.actions.ClickDispatcher2;
import app.ui.actions.ClickListener;
import app.ui.binding.AbstractDetailBinding;
import app.common2.DimenUtil;
import app.common2.ShapeBuilder;
import androidx.core.graphics.ColorUtils;
import androidx.core.content.ContextCompat;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class AccountCompleteFragment extends Fragment {

    public static final int initialValue = 0;

    public SavedPlanViewModel viewModel;
    public AbstractDetailBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = (AbstractDetailBinding) DataBindingUtil.inflate(inflater, R.layout.account_complete_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The model is scoped to this fragment and survives configuration changes, but the
        // arguments are read again on each view creation and overwrite its fields.
        viewModel = new ViewModelProvider(this).get(SavedPlanViewModel.class);

        Bundle args = getArguments();
        if (args != null) {
            // A missing key leaves that field null, and a null fundAsset selects the plan-target
            // branch everywhere below.
            viewModel.planTarget = (PlanTarget) args.getSerializable("PlanTarget");
            viewModel.fundAsset = (FundAsset) getArguments().getSerializable("FundAsset");
        }

        binding.setLifecycleOwner(this);
        binding.setModel(viewModel);

        int chipColor = ContextCompat.getColor(getContext(), viewModel.fundAsset != null ? R.color.colorThird : R.color.colorSecondary);
        // An alpha of 127 out of 255 gives the chip color at roughly half opacity before it fills
        // the divider.
        int lowAlphaColor = ColorUtils.setAlphaComponent(chipColor, 127);
        ShapeBuilder shapeBuilder = new ShapeBuilder();
        shapeBuilder.fillColor = lowAlphaColor;
        shapeBuilder.setCornerRadius(100);
        shapeBuilder.applyTo(binding.dividerView);

        RequestCreator request = Picasso.get()
                .load(viewModel.fundAsset != null ? R.drawable.logo_card2 : R.drawable.logo_card);
        // fit() scales the image to the measured bounds of iconView, and centerInside keeps its
        // aspect ratio within them; Picasso only accepts centerInside together with a fit or
        // resize. The null callback means no success or error is reported.
        request.fit();
        request.centerInside();
        request.into(binding.iconView, null);

        // The icon starts 200 dp right and 30 dp up, then after 500 ms moves over 600 ms back to
        // its laid-out position; the title below uses the same offsets and timing so both slide in
        // together.
        binding.iconView.setTranslationX(DimenUtil.dpToPx(200));
        binding.iconView.setTranslationY(-DimenUtil.dpToPx(30));
        binding.iconView.animate().translationX(0).translationY(0).setDuration(600).setStartDelay(500).start();

        String title = viewModel.fundAsset != null ? getString(R.string.saving_account) : viewModel.planTarget.planName;
        binding.titleView.setText(title);
        binding.titleView.setTranslationX(DimenUtil.dpToPx(200));
        binding.titleView.setTranslationY(-DimenUtil.dpToPx(30));
        binding.titleView.animate().translationX(0).translationY(0).setDuration(600).setStartDelay(500).start();

        // Only the saving-account case sets the subtitle; in the plan case it keeps whatever the
        // layout gives it.
        if (viewModel.fundAsset != null) {
            binding.captionView.setText(R.string.your_saving_account_created_successfully);
            binding.subtitleView.setText(R.string.activate_your_account_by_deposit);
        } else {
            binding.captionView.setText(getString(R.string.your_account_created_successfully_x, viewModel.planTarget.planName));
        }

        // Each button gets a listener built from this fragment and an integer code.
        binding.secondaryButton.setOnClickListener(new ClickDispatcher(this, 7));

        binding.primaryButton.setOnClickListener(new ClickDispatcher2(this, 5));

        binding.tertiaryButton.setOnClickListener(new ClickListener(this, 5));
    }

}
