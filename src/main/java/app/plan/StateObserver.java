/*
 * Receives results of PlanListViewModel requests and writes them into that model; the type number
 * chosen at construction decides which result it expects.
 */
package app.plan;

import androidx.lifecycle.Observer;

import com.calralix.daran.core.model.AccountInfo;
import com.calralix.daran.core.model.CampaignInfo;

import java.util.List;

public final class StateObserver implements Observer
{
    public final int type;
    public final PlanListViewModel owner;
    
    public StateObserver(final PlanListViewModel owner, final int type)
    {
        this.type = type;
        this.owner = owner;
    }
    
    // type 0 receives the account info, any other type the campaign list
    @Override
    public final void onChanged(final Object o)
    {
        switch (this.type)
        {
            case 0:
            {
                final AccountInfo accountInfo = this.owner.account = (AccountInfo)o;
                // Marks slot 0 of accountChecks, which loadAccount allocates before registering
                // this observer; a null account counts as a failed check.
                this.owner.accountChecks[0] = (accountInfo != null);
                this.owner.updateAccountItem();
                return;
            }
            default:
            {
                this.owner.campaigns = (List<CampaignInfo>)o;
                // A null list marks loading as failed. A list becomes one campaign entry inserted
                // at the top, but only if items already holds a list.
                this.owner.isLoaded = this.owner.campaigns != null;
                if (this.owner.isLoaded)
                {
                    final List<ListItem> list = this.owner.items.getValue();
                    if (list != null)
                    {
                        list.add(0, new ListItem(this.owner.campaigns));
                        this.owner.insertedIndex.setValue(0);
                    }
                }
                return;
            }
        }
    }
}
