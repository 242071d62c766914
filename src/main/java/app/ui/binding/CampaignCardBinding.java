/*
 * Shows a CampaignInfo's image in a card. Setting variable 3 stores the campaign, marks flag 0x1
 * and requests a rebind; executeBindings then reads imageUrl and passes it to
 * BindingAdapters.setImageUrl for the image view. The card view is kept but never written to.
 */
package app.ui.binding;

import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.CampaignInfo;

public final class CampaignCardBinding extends BaseCampaignCardBinding {

    public static final SparseIntArray VIEW_IDS
            = new SparseIntArray();

    static {
      // The card is located by id into slot 2; the image view in slot 1 and the root in slot 0
      // come from the views the layout marks for binding, three slots in all.
      VIEW_IDS.put(R.id.card, 2);
    }

    public CampaignCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }
    private CampaignCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Only the views marked for binding have their tags cleared; the card, located by id, is
        // left as it is.
        this.imageView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            this.campaignInfo = (CampaignInfo) variable;
            synchronized(this) {
                    // A wrong type throws ClassCastException; notifyPropertyChanged(3) lets
                    // listeners on this binding see the new campaign.
                    mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String CampaignImageUrl = null;
        com.calralix.daran.core.model.CampaignInfo Campaign = this.campaignInfo;

        // Example: a full invalidate sets 0x2, so before any campaign is set a null URL is passed
        // on; a later setVariable sets 0x1 and the campaign's URL is applied.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Campaign != null) {
                    // read Campaign.imageUrl
                    CampaignImageUrl = Campaign.imageUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setImageUrl(this.imageView, CampaignImageUrl);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Campaign
        flag 1 (0x2L): null
    flag mapping end*/
}
