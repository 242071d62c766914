/*
 * Stores the fetched plans in the owning PlanRepository's plans LiveData, gives each plan a goal
 * icon by its position, and then clears the owner's refreshing flag. The flag is cleared on
 * success and on failure, and a failure posts null to plans.
 */
package app.repository;

import android.content.Context;


import app.api.ApiCallback;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.Plan;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PlanIconCallback extends ApiCallback {
    public final PlanRepository owner;

    @Override
    public final void onSuccess(Object response) {
        List<Plan> plans = (List<Plan>) response;
        if(plans!=null)
            owner.plans.postValue(plans);
        else
            owner.plans.postValue(new ArrayList<>());
        Objects.requireNonNull(owner);
        if(plans!=null) {
            // Icons go by index: positions 0, 1 and 2 get the retirement, personal and kids icons,
            // and every later plan, for example index 5, gets the investing icon.
            for(int i = 0; i < plans.size(); ++i) {
                switch(i) {
                    case 0:
                        plans.get(i).iconRes = R.drawable.ic_goal_retirement_blue;
                        break;
                    case 1:
                        plans.get(i).iconRes = R.drawable.ic_goal_personal_blue;
                        break;
                    case 2:
                        plans.get(i).iconRes = R.drawable.ic_goal_kids_blue;
                        break;
                    default:
                        plans.get(i).iconRes = R.drawable.ic_goal_investing_blue;
                }
            }
        }
        owner.refreshing = false;
    }

    @Override
    public final void onFailure() {
        owner.plans.postValue(null);
        owner.refreshing = false;
    }

    public PlanIconCallback(PlanRepository owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
