/*
 * Connects login_fragment's views to a LoginViewModel in both directions. The isLoading, errorText
 * and message LiveData are observed as local fields 0, 1 and 2, and each change sets its dirty
 * bit. executeBindings later pushes the current values into the button, the inputs and the error
 * layouts. Setting the view model or invalidating sets more bits, so the plain mobileNumber and
 * password strings are also written into the inputs. Text watchers, attached once on a full
 * rebind, copy what the user types back into the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.KeyBoardView;
import com.calralix.daran.core.widget.MainActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.auth.LoginViewModel;

/**
 * Binding for login_fragment: the mobile field writes mobileNumber, the password field password;
 * errorText marks the mobile field, message the password field, isLoading the button.
 */
public final class LoginFragmentBinding extends LargeFormBinding {
    /**
     * Maps view ids to slots 1 to 14 of the array that mapBindings returns; the constructor passes
     * these slots to LargeFormBinding in this order.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.submitButton, 1);
        sViewsWithIds.put(R.id.logoImage, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.subtitleText, 5);
        sViewsWithIds.put(R.id.keyboard, 6);
        sViewsWithIds.put(R.id.clearImage, 7);
        sViewsWithIds.put(R.id.pinInput, 8);
        sViewsWithIds.put(R.id.pinLayout, 9);
        sViewsWithIds.put(R.id.confirmInput, 10);
        sViewsWithIds.put(R.id.confirmLayout, 11);
        sViewsWithIds.put(R.id.footerImage, 12);
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.footerText, 14);
    }

    // Bits: 1 isLoading, 2 errorText, 4 message, 8 view model, 16 full rebind.
    public long dirtyFlags = -1L;

    /**
     * Called when the mobile input's text changes; it writes that text into
     * viewModel.mobileNumber, and while there is no view model the text is dropped.
     */
    public final InverseBindingListener mobileWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (viewModel != null) {
                viewModel.mobileNumber = TextViewBindingAdapter.getTextString(pinInput);
            }
        }
    };

    /**
     * Same for confirmInput, whose text goes into viewModel.password.
     */
    public final InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (viewModel != null) {
                viewModel.password = TextViewBindingAdapter.getTextString(confirmInput);
            }
        }
    };

    public LoginFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 15 slots: the 14 mapped views take slots 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private LoginFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MainActionButton) bindings[1], (ImageView) bindings[2],
                (LinearLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
                (KeyBoardView) bindings[6], (ImageView) bindings[7], (TextInputEditText) bindings[8],
                (TextInputLayout) bindings[9], (TextInputEditText) bindings[10], (TextInputLayout) bindings[11],
                (ImageView) bindings[12], (ScrollView) bindings[13], (TextView) bindings[14]);
        // Tagging the root lets the library find this binding from the view.
        root.setTag(R.id.dataBinding, this);
        // Marks a full rebind, so the first pass reads every LiveData, writes both texts and
        // attaches the watchers.
        invalidateAll();
    }

    /**
     * Sets bit 8, so the next pass re-reads all three LiveData and both strings from the new
     * model. requestRebind only schedules that pass; it does not run it now.
     */
    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        // executeBindings reads and clears dirtyFlags under the same lock, so a bit set here is
        // either seen by a running pass or kept for the next one.
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3, the view model, is accepted; any other id returns false and is
        // ignored.
        if (variableId == 3) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits with 16 instead of OR-ing, because bit 16 alone selects every
            // step in executeBindings.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a pass is due.
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (fieldId 0) on local fields 0 to 2 count. Shifting 1 by the
        // field id gives bit 1 for isLoading, bit 2 for errorText and bit 4 for message, and
        // returning true reports the change as relevant.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Reading and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        LoginViewModel model = viewModel;
        boolean loading = false;
        String mobileError = null;
        String passwordError = null;
        String mobile = null;
        String password = null;
        // 0x19 covers bits 16, 8 and 1: a full rebind, a new model or an isLoading change.
        // updateLiveDataRegistration moves the observer to the current model's LiveData, or drops
        // it when there is no model, and safeUnbox turns a null value into false.
        if ((dirty & 0x19L) != 0L) {
            LiveData<Boolean> data = model != null ? model.isLoading : null;
            updateLiveDataRegistration(0, data);
            loading = safeUnbox(data != null ? data.getValue() : null);
        }
        // 0x1A pairs errorText's bit 2 with the model and full-rebind bits; without a model the
        // error is null and the field's error is cleared.
        if ((dirty & 0x1AL) != 0L) {
            LiveData<String> data = model != null ? model.errorText : null;
            updateLiveDataRegistration(1, data);
            mobileError = data != null ? data.getValue() : null;
        }
        // 0x1C does the same for message on bit 4.
        if ((dirty & 0x1CL) != 0L) {
            LiveData<String> data = model != null ? model.message : null;
            updateLiveDataRegistration(2, data);
            passwordError = data != null ? data.getValue() : null;
        }
        // The strings are copied only when the model changed or everything is rebound, never on a
        // LiveData change, so a loading or error update does not rewrite the inputs while the user
        // types.
        if ((dirty & 0x18L) != 0L && model != null) {
            mobile = model.mobileNumber;
            password = model.password;
        }
        if ((dirty & 0x19L) != 0L) {
            // While loading, both inputs are disabled and the button shows its loading state; with
            // no model, loading stays false.
            submitButton.setLoading(loading);
            pinInput.setEnabled(!loading);
            confirmInput.setEnabled(!loading);
        }
        if ((dirty & 0x1AL) != 0L) {
            // A null error clears the error shown on the layout.
            pinLayout.setError(mobileError);
        }
        if ((dirty & 0x1CL) != 0L) {
            confirmLayout.setError(passwordError);
        }
        if ((dirty & 0x18L) != 0L) {
            // With no model, both values are null and are passed on to the inputs.
            TextViewBindingAdapter.setText(pinInput, mobile);
            TextViewBindingAdapter.setText(confirmInput, password);
        }
        if ((dirty & 0x10L) != 0L) {
            // Watchers are attached only on a full rebind, so setting a new view model does not
            // attach them again.
            TextViewBindingAdapter.setTextWatcher(pinInput, null, null, null, mobileWatcher);
            TextViewBindingAdapter.setTextWatcher(confirmInput, null, null, null, passwordWatcher);
        }
    }
}
