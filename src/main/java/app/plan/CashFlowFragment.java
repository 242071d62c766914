/*
 * Shows the cash-flow details of a fund. onViewCreated copies the fund, user fund info and
 * property from the arguments into a CashFlowViewModel and binds that model to the layout. It then
 * styles the rows and starts the cash-flow request through loadFundInfo. When user fund info is
 * present, it also sets the action label to revocation or withdrawal and sets the canRevoke flag.
 * Retry, status, action and footer clicks go to listener objects built from this fragment and a
 * selector number.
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

import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.Plan;
import com.calralix.daran.core.model.Property;
import com.calralix.daran.core.model.UserFundInfo;

import app.common2.DimenUtil;
import app.common2.ShapeBuilder;
import app.ui.actions.ClickDispatcher;
import app.ui.actions.ClickDispatcher2;
import app.ui.actions.ClickListener;
import app.ui.binding.DetailsBaseBinding;
import appointments.ClickHandler2;

import com.calralix.daran.b2c.R;

public class CashFlowFragment extends Fragment
{

    public static final int DEFAULT_POSITION = 0;

    public CashFlowViewModel viewModel;

    public DetailsBaseBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = (DetailsBaseBinding) DataBindingUtil.inflate(inflater, R.layout.cash_flow_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        viewModel = new ViewModelProvider(this).get(CashFlowViewModel.class);

        // Arguments must be copied before loadFundInfo at the end, which reads fund.fundId.
        Bundle args = getArguments();
        if (args != null)
        {
            Plan plan = (Plan) args.getSerializable("Plan");
            CashFlowViewModel model = viewModel;
            FundAsset fundAsset = (FundAsset) args.getSerializable("FundAsset");
            UserFundInfo fundInfo = (UserFundInfo) args.getSerializable("UserFundInfo");
            Property property = (Property) args.getSerializable("Property");
            model.fund = fundAsset;
            model.fundInfo = fundInfo;
            model.property = property;
            if (fundInfo != null)
            {
                // isRevocation only picks the label text; canRevocation separately sets whether
                // revoking is offered.
                model.actionText.setValue(model.getApplication().getString(fundInfo.isRevocation() ? R.string.revocation : R.string.withdrawal));
                model.canRevoke.setValue(fundInfo.canRevocation());
            }
        }

        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        // The first row gets only a 1-unit outline in the variant colour, while the second and
        // third are filled with it; all three use the corner_radius resource value.
        ShapeBuilder b1 = new ShapeBuilder();
        b1.setCornerRadius(getResources().getInteger(R.integer.corner_radius));
        b1.setStrokeWidth(1);
        b1.setStrokeColor(getContext(), R.color.colorBackgroundVariant);
        b1.applyTo(binding.firstRow);

        ShapeBuilder b2 = new ShapeBuilder();
        b2.setCornerRadius(getResources().getInteger(R.integer.corner_radius));
        b2.setColor(getContext(), R.color.colorBackgroundVariant);
        b2.applyTo(binding.secondRow);

        ShapeBuilder b3 = new ShapeBuilder();
        b3.setCornerRadius(getResources().getInteger(R.integer.corner_radius));
        b3.setColor(getContext(), R.color.colorBackgroundVariant);
        b3.applyTo(binding.thirdRow);

        // 8dp horizontal padding goes on rows two to five, with no vertical padding.
        int padding = DimenUtil.dpToPx(8.0F);
        binding.secondRow.setPadding(padding, 0, padding, 0);
        binding.thirdRow.setPadding(padding, 0, padding, 0);
        binding.fourthRow.setPadding(padding, 0, padding, 0);
        binding.fifthRow.setPadding(padding, 0, padding, 0);

        binding.progressView.setOnRetryButtonListener(new ClickDispatcher(this, 13));

        binding.statusView.setOnClickListener(new ClickDispatcher2(this, 8));

        binding.actionButton.setOnClickListener(new ClickListener(this, 10));
        binding.footerButton.setOnClickListener(new ClickHandler2(this, 7));

        // Called last, so the arguments and bindings are already in place when results come back.
        viewModel.loadFundInfo();
    }
}
