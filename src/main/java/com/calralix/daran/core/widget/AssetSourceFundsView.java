/*
 * Shows one asset-source block: an optional title, a percentage badge in a given color, a color
 * bar, and a list of fund rows built in code. The static parts come from an inflated layout found
 * by id in init, and populate fills them and rebuilds the rows from an array of FundAsset. Each
 * row shows the fund name, an average annual profit column when the fund has a nonzero rate, and
 * an arrow; it gets a click handler and its position in the array as its tag. The listener passed
 * to populate, or later to setOnItemClickListener, is kept in itemClickListener.
 */
package com.calralix.daran.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.FundAsset;

import app.ui.actions.ClickListener;

import app.common2.AppUtils;
import app.common2.DimenUtil;
import app.common2.IndexListener;
import app.common2.ShapeBuilder;

public class AssetSourceFundsView extends ConstraintLayout {

    public LinearLayout titleLayout;
    public TextView titleView;
    public TextView valueView;
    public View colorView;
    public LinearLayout fundsLayout;

    public IndexListener itemClickListener;

    public AssetSourceFundsView(Context context) {
        super(context);
        init(null);
    }

    public AssetSourceFundsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Must run before populate, since populate writes to every view looked up here; the ids must
     * exist in asset_source_funds_view.
     */
    public final void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.asset_source_funds_view, this);
        titleLayout = findViewById(R.id.titleLayout);
        titleView = findViewById(R.id.titleTextView);
        valueView = findViewById(R.id.valueTextView);
        colorView = findViewById(R.id.colorView);
        fundsLayout = findViewById(R.id.fundsLayout);
    }

    @SuppressLint("SetTextI18n")
    public final void populate(@Nullable String title,
                               float value,
                               int color,
                               @Nullable FundAsset[] funds,
                               IndexListener itemClickListener) {

        // Replaces any listener set earlier, even with null.
        this.itemClickListener = itemClickListener;

        // A null title hides the whole title row instead of showing empty text.
        titleLayout.setVisibility(title != null ? VISIBLE : GONE);
        titleView.setText(title);

        // The badge is formatDecimal of the value plus a percent sign, in white on a rounded
        // 4-corner fill of the given color.
        valueView.setText(AppUtils.formatDecimal(value) + "%");
        valueView.setTextColor(Color.WHITE);
        ShapeBuilder valueViewBg = new ShapeBuilder();
        valueViewBg.fillColor = color;
        valueViewBg.setCornerRadius(4);
        valueViewBg.applyTo(valueView);

        colorView.setBackgroundColor(color);

        // With a null array the rows from the previous call stay as they are; a non-null array,
        // even an empty one, clears them first.
        if (funds != null) {
            fundsLayout.removeAllViews();

            int index = 0;
            for (FundAsset fund : funds) {
                // Reads the multiplier info for 36; when there is none the rate is taken as 0 and
                // the profit column is left out.
                FundAsset.MultiplierInfo multiplierInfo = fund.getMultiplierInfo(36);
                double interestRate = multiplierInfo != null ? multiplierInfo.getInterestRate() : 0;

                Context context = getContext();
                LinearLayout fundLayout = new LinearLayout(context);
                fundLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                // The child count is checked before this row is added, so only the second and
                // later rows get the 8dp top gap.
                if (fundsLayout.getChildCount() > 0)
                    layoutParams.topMargin = DimenUtil.dpToPx(8f);
                fundLayout.setLayoutParams(layoutParams);
                fundLayout.setGravity(Gravity.CENTER_VERTICAL);
                ShapeBuilder fundsLayoutBg = new ShapeBuilder();
                fundsLayoutBg.setCornerRadii(4, 0, 0, 4);
                fundsLayoutBg.applyTo(fundLayout);

                TextView fundNameView = new TextView(context);
                // Width 0 with weight 1 lets the name take all space left by the profit column and
                // the arrow.
                LinearLayout.LayoutParams fundNameViewParams = new LinearLayout.LayoutParams(0, -2);
                fundNameViewParams.weight = 1;
                fundNameViewParams.setMarginStart(DimenUtil.dpToPx(16f));
                fundNameViewParams.setMarginEnd(DimenUtil.dpToPx(16f));
                fundNameView.setLayoutParams(fundNameViewParams);
                fundNameView.setTypeface(ResourcesCompat.getFont(context, R.font.font_primary_regular));
                fundNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                fundNameView.setTextColor(ContextCompat.getColor(context, R.color.textPrimary));
                fundNameView.setText(fund.fundName);
                fundNameView.setPadding(0,
                        DimenUtil.dpToPx(8f), 0, DimenUtil.dpToPx(8f));
                fundLayout.addView(fundNameView);

                // Only a nonzero rate gets the label and value column between the name and the
                // arrow.
                if (interestRate != 0) {
                    LinearLayout profitLayout = new LinearLayout(context);
                    profitLayout.setOrientation(LinearLayout.VERTICAL);
                    ViewGroup.MarginLayoutParams profitLayoutParams = new LinearLayout.LayoutParams(-2, -2);
                    profitLayoutParams.setMarginStart(DimenUtil.dpToPx(8));
                    profitLayoutParams.setMarginEnd(DimenUtil.dpToPx(8));
                    profitLayout.setLayoutParams(profitLayoutParams);
                    profitLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                    fundLayout.addView(profitLayout);

                    TextView annualProfitView = new TextView(context);
                    LinearLayout.LayoutParams annualProfitViewParams = new LinearLayout.LayoutParams(-2, -2);
                    annualProfitView.setLayoutParams(annualProfitViewParams);
                    annualProfitView.setTypeface(ResourcesCompat.getFont(context, R.font.font_primary_regular));
                    annualProfitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    annualProfitView.setTextColor(ContextCompat.getColor(context, R.color.textSecondary));
                    annualProfitView.setText(R.string.average_annual_profit);
                    profitLayout.addView(annualProfitView);

                    TextView annualProfitValueView = new TextView(context);
                    LinearLayout.LayoutParams annualProfitValueViewParams = new LinearLayout.LayoutParams(-2, -2);
                    annualProfitValueView.setLayoutParams(annualProfitValueViewParams);
                    annualProfitValueView.setTypeface(ResourcesCompat.getFont(context, R.font.font_primary_regular));
                    annualProfitValueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    // Negative rates use the negative color and positive ones the positive color.
                    int textColorRes = interestRate == 0 ? R.color.textPrimary :
                            interestRate < 0 ? R.color.negative : R.color.positive;
                    String sign = interestRate == 0 ? "" :
                            interestRate < 0 ? "-" : "+";
                    // The sign is placed by hand in front of the absolute value; for -2.5 this
                    // gives "-" then formatDecimal(2.5) then "%".
                    String interestRateStr = sign + AppUtils.formatDecimal(Math.abs(interestRate)) + "%";
                    annualProfitValueView.setTextColor(ContextCompat.getColor(context, textColorRes));
                    // The left-to-right marks on both sides keep the sign before the digits when
                    // the text sits in a right-to-left layout.
                    annualProfitValueView.setText("\u200e" + interestRateStr + "\u200e");
                    profitLayout.addView(annualProfitValueView);
                }

                ImageView actionPointer = new ImageView(context);
                ViewGroup.MarginLayoutParams actionPointerParams = new LinearLayout.LayoutParams(
                        DimenUtil.dpToPx(10f), DimenUtil.dpToPx(10f));
                actionPointerParams.setMarginStart(DimenUtil.dpToPx(4f));
                actionPointerParams.setMarginEnd(DimenUtil.dpToPx(4f));
                actionPointer.setLayoutParams(actionPointerParams);
                actionPointer.setImageResource(R.drawable.ic_text_accessory_arrow_left);
                fundLayout.addView(actionPointer);

                fundLayout.setOnClickListener(new ClickListener(this, 21));
                fundsLayout.addView(fundLayout);

                // The tag is the row's 0-based position in funds, so the index of the clicked fund
                // can be read back from the row.
                fundLayout.setTag(index);
                index++;
            }
        }
    }

    public void setOnItemClickListener(IndexListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
