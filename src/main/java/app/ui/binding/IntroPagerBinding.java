/*
 * Binds an onboarding pager layout whose views all go to OnboardingBinding, while no model data
 * flows into them. The constructor maps six slots, clears the root's tag, registers the binding on
 * the root and calls invalidateAll. executeBindings then only clears dirtyFlags, so
 * hasPendingBindings turns false after the first pass and stays false until invalidateAll runs
 * again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.actions.OnboardingViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.PageIndicatorView;
import com.calralix.daran.core.widget.WhiteActionButton;

public final class IntroPagerBinding extends OnboardingBinding {

    /**
     * Slots 1 to 5 are found by id; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;

    public long dirtyFlags = -1L;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.viewPager, 1);
        VIEW_INDEX_MAP.put(R.id.imageGuideline, 2);
        VIEW_INDEX_MAP.put(R.id.pageIndicatorView, 3);
        VIEW_INDEX_MAP.put(R.id.actionButton, 4);
        VIEW_INDEX_MAP.put(R.id.loginButton, 5);
    }

    public IntroPagerBinding(DataBindingComponent bindingComponent,
                             View root) {
        // The size 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_INDEX_MAP));
    }

    private IntroPagerBinding(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        super(bindingComponent, root,
                (MainActionButton) bindings[4],
                (WhiteActionButton) bindings[5],
                (PageIndicatorView) bindings[3],
                (ViewPager2) bindings[1]);

        // The guideline is only type-checked, no reference is kept.
        Guideline imageGuideline = (Guideline) bindings[2];

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        // This marks the binding dirty so that a first, empty pass is scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit ever set, and nothing but hasPendingBindings reads it;
            // setVariable never touches the flags.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty, so calling applyModel leaves the views and flags unchanged.
     */
    @Override
    public final void applyModel() {

    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only resets the flags to mark the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 3 returns true for any OnboardingViewModel and for null, because the cast accepts
        // null; other ids return false.
        if (3 == variableId) {
            // The model is only type-checked; this layout binds nothing from it.
            OnboardingViewModel model = (OnboardingViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so no change arrives here and the result is always false.
        return false;
    }

}
