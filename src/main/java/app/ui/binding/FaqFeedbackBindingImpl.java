/*
 * Binds a ContactViewModel to a screen with header text, two text views whose visibility is bound,
 * and a progress view. setItem stores the model and sets its dirty bit. executeBindings registers
 * each LiveData it reads under a local field id. A later change to one of them arrives through
 * onFieldChange, which sets that field's bit and returns true, so ViewDataBinding schedules a
 * rebind. executeBindings then clears the flags and updates only the views whose bits are set: it
 * makes labelView visible when a phone number is present and captionView when an email address is
 * present, and it passes the progress value to progressView.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.ProgressView;
import app.screens.ContactViewModel;

public final class FaqFeedbackBindingImpl extends ProgressHeaderBinding {

    /**
     * Slots 4 to 7 are filled by id. The other slots of the eight-slot array hold the root and the
     * views whose values are bound.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolBar, 4);
        sViewsWithIds.put(R.id.headerImageView, 5);
        sViewsWithIds.put(R.id.faqTextView, 6);
        sViewsWithIds.put(R.id.feedbackTextView, 7);
    }

    /**
     * Kept as a bit set, so several changes that arrive before the next frame merge into one
     * executeBindings pass. The constructor's invalidateAll replaces the initial -1 with 0x10.
     */
    public long dirtyFlags = -1L;

    public FaqFeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FaqFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (ProgressView) bindings[3]
            );
        this.labelView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.captionView.setTag(null);
        this.progressView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // variable id 3 is the contact item
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            // The cast throws ClassCastException if the variable is not a ContactViewModel.
            setItem((ContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No LiveData is registered here. The 0x8 bit makes executeBindings re-read and re-register
     * all three fields of the new item.
     */
    @Override
    public final void setItem(ContactViewModel Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers match the ids passed to updateLiveDataRegistration in executeBindings. Any
        // other id reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeItemPhoneNumber((MutableLiveData) object, fieldId);
        case 1 :
            return onChangeItemEmailAddress((MutableLiveData) object, fieldId);
        case 2 :
            return onChangeItemProgress((MutableLiveData) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole value changed
    private boolean onChangeItemPhoneNumber(MutableLiveData ItemPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEmailAddress(MutableLiveData ItemEmailAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemProgress(MutableLiveData ItemProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while the views are
        // being updated therefore sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContactViewModel item = this.item;
        boolean itemPhoneNumberIsVisible = false;
        boolean itemEmailAddressIsVisible;
        int itemProgressValue;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 joins the phone number bit with the item and full-refresh bits, because a new
            // item brings a new LiveData to observe. For example, if only emailAddress changed,
            // the flags are 0x2. Then 0x2 & 0x19 is 0, so the phone number is neither re-read nor
            // re-registered, while 0x2 & 0x1a is nonzero and captionView is updated.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData itemPhoneNumber;
                if (item != null) {
                    itemPhoneNumber = item.phoneNumber;
                } else {
                    itemPhoneNumber = null;
                }
                // Re-registering slot 0 points the observer at the current item's LiveData. When
                // the item is null, null is passed instead.
                updateLiveDataRegistration(0, itemPhoneNumber);
                // Visible means the current value is non-null, so an empty string still counts as
                // present.
                itemPhoneNumberIsVisible = (itemPhoneNumber != null ? (String) itemPhoneNumber.getValue() : null) != null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData itemEmailAddress;
                if (item != null) {
                    itemEmailAddress = item.emailAddress;
                } else {
                    itemEmailAddress = null;
                }
                updateLiveDataRegistration(1, itemEmailAddress);
                itemEmailAddressIsVisible = (itemEmailAddress != null ? (String) itemEmailAddress.getValue() : null) != null;
            } else {
                itemEmailAddressIsVisible = false;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData itemProgress;
                if (item != null) {
                    itemProgress = item.progress;
                } else {
                    itemProgress = null;
                }
                updateLiveDataRegistration(2, itemProgress);
                // safeUnbox turns a missing value into 0. A null item or an unset progress value
                // therefore passes status 0 to progressView.
                itemProgressValue = ViewDataBinding.safeUnbox(itemProgress != null ? (Integer) itemProgress.getValue() : null);
            } else {
                itemProgressValue = 0;
            }
        } else {
            itemProgressValue = 0;
            itemEmailAddressIsVisible = false;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setVisible(this.labelView, itemPhoneNumberIsVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setVisible(this.captionView, itemEmailAddressIsVisible);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.progressView.setStatus(itemProgressValue);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): item.phoneNumber
//   flag 1 (0x2L): item.emailAddress
//   flag 2 (0x4L): item.progress
//   flag 3 (0x8L): item
//   flag 4 (0x10L): invalidateAll
// flag mapping end
