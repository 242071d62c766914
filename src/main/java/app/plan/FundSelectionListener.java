package app.plan;

import com.calralix.daran.core.model.Auth;
import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.PlanTarget;
import com.calralix.daran.core.model.request.ChangeMobileInfo;

import app.auth.ConfirmCodeViewModel;
import app.common2.IndexListener;
import androidx.lifecycle.Observer;

/* Left out with the role whose interface is in none of the recovered sources (its imports and the first
   commit's declaration):
import query.FundQuery;
import repository.PlanRepository;
import tasks.TaskExecutor;
public final class FundSelectionListener implements IndexListener, androidx.lifecycle.r, TaskExecutor.ResultCallback {
*/

/**
 * This class is shared by unrelated callers. Each method casts owner and data to the types its
 * caller gives, so a class must be paired only with the method built for it.
 */
public final class FundSelectionListener implements IndexListener, Observer {

    public final Object owner;
    public final Object data;
    public final int kind;

    public FundSelectionListener(Object owner, Object data, int kind) {
        this.owner = owner;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final void onIndexChanged(int index) {
        AssetAllocationFragment fragment = (AssetAllocationFragment) owner;
        PlanTarget planTarget = (PlanTarget) data;
        if (planTarget != null) {
            // The index is used directly on getFunds(2), so it has to fall within that array.
            FundAsset item = planTarget.getFunds(2)[index];
            fragment.showAssetDetail(item);
        }
    }

    /* Left out: the interface of this role (a task executor's result) is in none of the recovered sources, and
       nothing hands this class on as one.
    @Override
    public final Object runTask() {
        // Kind 2 runs a fund query and returns its result. Any other kind inserts all the items
        // and returns null.
        switch (kind) {
            case 2: {
                PlanRepository repository = (PlanRepository) owner;
                FundQuery query = (FundQuery) data;
                return repository.dao.findFunds(query);
            }
            default: {
                PlanRepository repository = (PlanRepository) owner;
                Iterable items = (Iterable) data;
                repository.dao.insertAll(items);
                return null;
            }
        }
    }
    */

    @Override
    public final void onChanged(Object result) {
        ConfirmCodeViewModel viewModel = (ConfirmCodeViewModel) owner;
        ChangeMobileInfo changeMobileInfo = (ChangeMobileInfo) data;
        Boolean changeSucceed = (Boolean) result;

        viewModel.isLoading.setValue(false);
        // Only an explicit true result saves the new mobile number. A null or false result still
        // clears loading and reports failure.
        if (changeSucceed != null && changeSucceed && Auth.getInstance() != null) {
            Auth.getInstance().mobileNumber = changeMobileInfo.newMobileNumber;
            Auth.getInstance().save(viewModel.getApplication());
        }
        viewModel.finishEvent.setValue(changeSucceed != null && changeSucceed);
    }
}
