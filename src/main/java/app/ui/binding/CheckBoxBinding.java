/*
 * Binds a ToggleState to a check box row and writes the box's checked state back into it.
 * setVariable stores the toggle state with bit 0x2, or an ItemListener with no bit; invalidateAll
 * sets 0x4. When either bit is set, executeBindings takes and clears the bits under the lock, then
 * rewrites the texts, checked state, gravity and the subtitle's start drawable. It installs the
 * checked-change listener only on full invalidation. When the user toggles the box,
 * checkedListener copies the new value into toggleState.enabled.
 */
package app.ui.binding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.calralix.daran.b2c.R;
import appointments.ToggleState;
import app.common2.ItemListener;

public final class CheckBoxBinding extends CheckBoxBaseBinding {

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x4.
     */
    public long dirtyFlags = -1;

    public CheckBoxBinding(DataBindingComponent component, View root) {
        this(component, root,
                ViewDataBinding.mapBindings(component, root, 5, null, null));
    }

    private CheckBoxBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (View) bindings[4],
                (CheckBox) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        this.rowView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((CheckBox) this.checkBox).setTag(null);
        this.titleView.setTag(null);
        ((TextView) this.subtitleView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean toggleStateValue = false;
        int subtitleGravity = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ToggleState toggleState = (ToggleState) this.toggleState;

        // A null toggle state leaves the box unchecked and the subtitle gravity at 0; a set one
        // gives Gravity.START and its enabled flag.
        if ((dirtyFlags & 0x6L) != 0) {
            if (toggleState != null) {
                // Gravity.START
                subtitleGravity = 8388611;
                toggleStateValue = toggleState.enabled;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.swing(this.rowView, false);
            BindingAdapters.swing((CheckBox) this.checkBox, false);
            // The check box label and all texts are cleared on each pass.
            TextViewBindingAdapter.setText((CheckBox) this.checkBox, null);
            CompoundButtonBindingAdapter.setChecked((CheckBox) this.checkBox, toggleStateValue);
            BindingAdapters.swing(this.titleView, false);
            TextViewBindingAdapter.setText(this.titleView, null);
            BindingAdapters.swing((TextView) this.subtitleView, false);
            ((TextView) this.subtitleView).setGravity(subtitleGravity);
            TextViewBindingAdapter.setText((TextView) this.subtitleView, null);
            TextView subtitle = (TextView) this.subtitleView;
            // A ColorDrawable of colour 0, which is fully transparent, replaces only the start
            // drawable; the top, end and bottom drawables at indices 1 to 3 are kept.
            Drawable startDrawable = new ColorDrawable(0);
            startDrawable.setBounds(0, 0, startDrawable.getIntrinsicWidth(), startDrawable.getIntrinsicHeight());
            Drawable[] drawables = subtitle.getCompoundDrawablesRelative();
            subtitle.setCompoundDrawablesRelative(startDrawable, drawables[1], drawables[2], drawables[3]);
        }
        // Bit 0x4 is set only by invalidateAll, so the listener is attached at construction and
        // not again when the toggle state changes.
        if ((dirtyFlags & 0x4L) != 0) {
            CompoundButton checkButton = (CheckBox) this.checkBox;
            InverseBindingListener listener = checkedListener;
            // A null listener clears any checked-change listener instead of wrapping it.
            if (listener == null) {
                checkButton.setOnCheckedChangeListener(null);
            } else {
                CompoundButtonBindingAdapter.setListeners(checkButton, null, listener);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId, Object object, int fieldId
    ) {
        return false;
    }

    // Writes the check box state back into the bound toggle state.
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = ((CheckBox) checkBox).isChecked();
            ToggleState toggleState = (ToggleState) CheckBoxBinding.this.toggleState;
            // Without a toggle state the click is dropped. With one, the write sets no dirty bit,
            // so the view is not rebound from it.
            boolean has = toggleState != null;

            if (has) {
                toggleState.enabled = checked;
            }
        }
    };

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Starts as handled and turns false only for ids other than 1 and 3.
        var sync = true;

        if (1 == variableId) {
            // The item listener is stored without a dirty bit or a rebind request.
            itemListener = (ItemListener) value;
        }
        else if (3 == variableId) {
            toggleState = (ToggleState) value;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        else {
            sync = false;
        }

        return sync;
    }
}
