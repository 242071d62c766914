package app.plan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.CampaignInfo;

import app.ui.binding.CampaignItemBinding;

import java.util.List;

/**
 * Lists campaigns using one shared click listener for every item's action button.
 */
public final class CampaignAdapter
        extends RecyclerView.e {
    public final View.OnClickListener clickListener;
    public final List<CampaignInfo> campaigns;

    public CampaignAdapter(List<CampaignInfo> campaigns, View.OnClickListener clickListener) {
        // The list is kept as given, so later changes to it show only after the adapter is
        // notified.
        this.campaigns = campaigns;
        this.clickListener = clickListener;
    }

    @Override
    public final RecyclerView.b0_2 k(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Not attached to the parent; RecyclerView attaches the item view itself.
        CampaignItemBinding binding = (CampaignItemBinding) DataBindingUtil.inflate(layoutInflater, R.layout.account_campaign_page_item, parent, false);
        return new CampaignViewHolder(binding);
    }

    @Override
    public final void i(RecyclerView.b0_2 holder, int position) {
        CampaignInfo campaignInfo = campaigns.get(position);
        ((CampaignViewHolder) holder).binding.s(3, campaignInfo);
    }

    @Override
    public final int c() {
        return campaigns.size();
    }

    public final class CampaignViewHolder
            extends RecyclerView.b0_2 {

        public CampaignItemBinding binding;

        public CampaignViewHolder(CampaignItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            // Set once per holder, not per bind; the listener must find the item from the clicked
            // view.
            binding.actionButton.setOnClickListener(clickListener);
        }
    }
}
