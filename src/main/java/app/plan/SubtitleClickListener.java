/*
 * Each click shows a new FundRankingInfoDialog through the fragment's child fragment manager, so
 * the dialog belongs to that fragment rather than to the activity.
 */
package app.plan;

import android.view.View;

/**
 * Opens the sheet that explains the fund-ranking report.
 */
public final class SubtitleClickListener implements View.OnClickListener {

    public final AssetAllocationFragment fragment;

    public SubtitleClickListener(AssetAllocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        new FundRankingInfoDialog().show(fragment.getChildFragmentManager(), "FundRankingInfoDialog");
    }
}
