/*
 * Shows a plan's risk result. onViewCreated fills the view model from the PlanRisk in the
 * arguments and binds it to the layout. It then builds the indicator bar, one column per risk
 * level, each holding a hidden marker, a coloured bar and a label taken by index from the view
 * model's labels and colors arrays. The action button and a riskValue observer are wired last,
 * after all columns exist.
 */
package risk.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.chapter.ActionObserver;
import app.common2.DimenUtil;
import app.common2.ShapeBuilder;
import app.ui.actions.ClickDispatcher;
import app.ui.binding.RiskActionBindingBase;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.PlanRisk;
import com.calralix.daran.core.widget.IndicatorBar;

/**
 * A fragment that shows the risk assessment result
 */
public class RiskValueFragment extends Fragment {
    public static final int
            DEFAULT_POSITION = 0;

    public RiskValueViewModel viewModel;
    public RiskActionBindingBase binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned root view to the
        // container itself.
        binding = (RiskActionBindingBase) DataBindingUtil.inflate(inflater, R.layout.risk_value_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to this fragment, so the view model survives configuration changes along with it.
        viewModel = new ViewModelProvider(this).get(RiskValueViewModel.class);

        if (getArguments() != null) {
            // The arguments must hold a PlanRisk under the key "PlanRisk".
            PlanRisk planRisk = (PlanRisk) getArguments().getSerializable("PlanRisk");

            viewModel.titleText.setValue(viewModel.getApplication().getString(R.string.you_are_x, planRisk.riskName));
            viewModel.riskName.setValue(planRisk.riskName);
            viewModel.riskDescription.setValue(planRisk.riskDescription);
            // riskValue is 1-based: a value of 3 picks colors[2], so it must lie between 1 and the
            // number of colours.
            viewModel.selectedIndex.setValue(viewModel.colors[planRisk.riskValue - 1]);
            viewModel.riskValue.setValue(planRisk.riskValue);
            viewModel.textColor.setValue(ContextCompat.getColor(
                    viewModel.getApplication(),
                    planRisk.riskValue <= 1 ? R.color.textPrimary : R.color.white));
        }

        // Without a lifecycle owner the binding would not react to LiveData updates.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        IndicatorBar riskBar = binding.riskBar;

        String[] labels = viewModel.labels;
        int[] colors = viewModel.colors;

        // One column per risk level: indicator, colored bar and label
        for (int index = 0; index < labels.length; index++) {
            LinearLayout column = new LinearLayout(riskBar.getContext());
            // Width 0 with weight 1 shares the bar's width equally among the columns; -2 is a
            // WRAP_CONTENT height.
            LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(0, -2);
            columnParams.weight = 1.0F;
            column.setLayoutParams(columnParams);
            // 1 is vertical, so marker, bar and label stack from top to bottom.
            column.setOrientation(1);
            column.setOnClickListener(new ClickDispatcher(riskBar, 29));

            Context context = riskBar.getContext();
            ImageView indicator = new ImageView(context);
            LinearLayout.LayoutParams indicatorParams =
                    new LinearLayout.LayoutParams(DimenUtil.dpToPx(14.0F), DimenUtil.dpToPx(14.0F));
            // Gravity 1 centres the marker horizontally in its column.
            indicatorParams.gravity = 1;
            indicator.setLayoutParams(indicatorParams);
            indicator.setImageResource(R.drawable.ic_indicator);
            // The marker starts invisible, and the raised Z keeps it drawn above its siblings once
            // shown.
            indicator.setAlpha(0.0F);
            indicator.setTranslationZ(1.0F);

            int color = colors[index];
            Context barContext = riskBar.getContext();
            View colorBar = new View(barContext);
            // The bar takes the full column width (-1) and is 24 dp tall; the 1 dp side margins
            // leave gaps between neighbouring bars.
            LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(-1, DimenUtil.dpToPx(24.0F));
            barParams.topMargin = DimenUtil.dpToPx(4.0F);
            barParams.setMarginStart(DimenUtil.dpToPx(1.0F));
            barParams.setMarginEnd(DimenUtil.dpToPx(1.0F));
            colorBar.setLayoutParams(barParams);
            ShapeBuilder shape = new ShapeBuilder();
            shape.fillColor = color;
            shape.setCornerRadius(riskBar.getResources().getInteger(R.integer.corner_radius));
            shape.applyTo(colorBar);

            String label = labels[index];
            Context labelContext = riskBar.getContext();
            TextView labelView = new TextView(labelContext);
            labelView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            labelView.setPadding(DimenUtil.dpToPx(2.0F), DimenUtil.dpToPx(4.0F), DimenUtil.dpToPx(2.0F), DimenUtil.dpToPx(4.0F));
            // 17 centres the label text both horizontally and vertically.
            labelView.setGravity(17);
            labelView.setTypeface(ResourcesCompat.getFont(labelContext, R.font.font_primary_bold));
            // Unit 2 is sp, so the size of 10 follows the user's font scale.
            labelView.setTextSize(2, 10.0F);
            labelView.setTextColor(DimenUtil.stateColors(labelContext, R.color.textSecondary,
                    R.color.textSecondary, R.color.colorPrimary));
            labelView.setText(label);

            column.addView(indicator);
            column.addView(colorBar);
            column.addView(labelView);
            riskBar.addView(column);
            // The tag holds the column's position, e.g. the third column carries 2.
            column.setTag(Integer.valueOf(index));
        }

        binding.actionButton.setOnClickListener(new ClickDispatcher(this, 17));
        viewModel.riskValue.observe(getViewLifecycleOwner(), new ActionObserver(this, 19));
    }
}
