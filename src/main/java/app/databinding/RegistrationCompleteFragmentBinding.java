/*
 * Finds the card background, logo, referral text and continue button of
 * registration_complete_fragment and keeps them as fields. There are no variables and no observed
 * fields, so invalidateAll only schedules a rebind whose executeBindings does nothing, and the
 * caller drives the views directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;

/**
 * Binding for registration_complete_fragment: the end of registration; the layout binds no variables.
 */
public final class RegistrationCompleteFragmentBinding extends ViewDataBinding {
    /**
     * The four views take slots 1 to 4, so mapBindings is asked for an array of 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cardBackground, 1);
        sViewsWithIds.put(R.id.logoImage, 2);
        sViewsWithIds.put(R.id.referralInfo, 3);
        sViewsWithIds.put(R.id.continueButton, 4);
    }

    public final View cardBackground;
    public final ImageView logoImage;
    public final TextView referralInfo;
    public final Button continueButton;

    public RegistrationCompleteFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RegistrationCompleteFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        // Kept as a plain View, so only View methods are available on it without a cast.
        this.cardBackground = (View) bindings[1];
        this.logoImage = (ImageView) bindings[2];
        this.referralInfo = (TextView) bindings[3];
        this.continueButton = (Button) bindings[4];
        // Tagging the root lets the library return this binding for that view later.
        root.setTag(R.id.dataBinding, this);
    }

    /**
     * Schedules a rebind even though executeBindings has nothing to do.
     */
    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Returns false for every id, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
