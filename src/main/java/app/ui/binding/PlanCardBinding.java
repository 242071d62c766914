/*
 * Controls which of three action buttons a saved-plan card shows. setModel stores the view model,
 * sets dirty bit 0x1 and schedules a rebind; setVariable with id 3 routes through it, and
 * invalidateAll sets bit 0x2. executeBindings derives the three visibilities from the model's fund
 * asset and plan target and applies them through BindingAdapters.setVisible. No text is bound.
 */
package app.ui.binding;

import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.plan.SavedPlanViewModel;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.PlanTarget;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.WhiteActionButton;


public final class PlanCardBinding extends AbstractDetailBinding  {
    /**
     * Ids without binding tags take slots 4 to 9, and slot 4 is located but not passed to the
     * parent. The three buttons in slots 1 to 3 come from tagged views, so only they and the root
     * have their tags cleared.
     */
    public static final SparseIntArray VIEW_INDICES;
    public long dirtyFlags = -1;
    static {
        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(R.id.cardTitleTextView, 7);
        VIEW_INDICES.put(R.id.imageBackView, 5);
        VIEW_INDICES.put(R.id.imageLayout, 4);
        VIEW_INDICES.put(R.id.imageView, 6);
        VIEW_INDICES.put(R.id.subtitleTextView, 9);
        VIEW_INDICES.put(R.id.titleTextView, 8);
    }

    public PlanCardBinding(DataBindingComponent bindingComponent, View view) {
        // Ten slots hold the root at 0 and indices 1 to 9.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, VIEW_INDICES));
    }

    private PlanCardBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        super(
                bindingComponent,
                view,
                (TextView) objs[7],
                (MainActionButton) objs[2],
                (View) objs[5],
                (ImageView) objs[6],
                (MainActionButton) objs[1],
                (TextView) objs[9],
                (TextView) objs[8],
                (WhiteActionButton) objs[3]
        );

        (primaryButton).setTag(null);
        (secondaryButton).setTag(null);
        (tertiaryButton).setTag(null);
        ConstraintLayout bindingRoot = (ConstraintLayout) objs[0];
        bindingRoot.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setModel((SavedPlanViewModel) variable);
            return true;
        } else return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SavedPlanViewModel model = this.model;

        boolean bindtertiaryButtonVisible = false;
        boolean bindprimaryButtonVisible = false;
        // All three stay false when the model is null, so every button is hidden until a model
        // arrives.
        boolean bindsecondaryButtonVisible = false;

        if((dirtyFlags & 0x3L) != 0) {

            if(model != null) {
                FundAsset dynamicSummary = model.fundAsset;
                bindprimaryButtonVisible = dynamicSummary != null;
                // With an asset and no target, primary and tertiary show and secondary hides. With
                // no asset and an unpaid target, only secondary shows; with no asset and a paid
                // target, only tertiary shows; with neither, all three hide.
                PlanTarget planTarget = model.planTarget;

                // shown when there is an asset or the target is already paid
                bindtertiaryButtonVisible = dynamicSummary != null || (planTarget != null && planTarget.isPaid());
                // shown while the target is still unpaid
                bindsecondaryButtonVisible = planTarget != null && !planTarget.isPaid();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs only on bit 0x1 or 0x2, so later changes inside the model are not re-read until
            // setModel or invalidateAll is called again.
            BindingAdapters.setVisible(this.primaryButton, bindprimaryButtonVisible);
            BindingAdapters.setVisible(this.secondaryButton, bindsecondaryButtonVisible);
            BindingAdapters.setVisible(this.tertiaryButton, bindtertiaryButtonVisible);
        }
    }

    @Override
    public final void setModel(SavedPlanViewModel Model) {
        this.model = Model;

        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

}
