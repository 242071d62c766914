/*
 * Shows campaign cards in a RecyclerView. Each row inflates the campaign card layout and binds the
 * CampaignInfo at its position, and every card's clicks go to the one listener given at
 * construction. The list is held by reference, so the item count and contents follow that list
 * whenever the adapter reads it.
 */
package app.plan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.CampaignInfo;

import app.ui.binding.BaseCampaignCardBinding;

import java.util.List;

public final class CampaignAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One listener instance is shared by all cards; it receives the clicked card view, not a
     * position.
     */
    public final View.OnClickListener clickListener;
    public final List<CampaignInfo> campaigns;

    public CampaignAdapter(List<CampaignInfo> campaigns, View.OnClickListener clickListener) {
        this.campaigns = campaigns;
        this.clickListener = clickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds item views itself.
        BaseCampaignCardBinding binding = (BaseCampaignCardBinding) DataBindingUtil.inflate(layoutInflater, R.layout.account_campaign_page_item, parent, false);
        return new CampaignViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast to CampaignViewHolder holds because onCreateViewHolder creates only that holder
        // type.
        CampaignInfo campaignInfo = campaigns.get(position);
        ((CampaignViewHolder) holder).binding.setVariable(3, campaignInfo);
    }

    @Override
    public final int getItemCount() {
        return campaigns.size();
    }

    /**
     * This is an inner class so it can read the adapter's clickListener. The listener is attached
     * once when the holder is created rather than on each bind, since it never changes.
     */
    public final class CampaignViewHolder
            extends RecyclerView.ViewHolder {

        public BaseCampaignCardBinding binding;

        public CampaignViewHolder(BaseCampaignCardBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            binding.cardView.setOnClickListener(clickListener);
        }
    }
}
