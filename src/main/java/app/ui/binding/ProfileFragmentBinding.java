/*
 * Binds the profile screen to a ChartViewModel: the credit text LiveData fills the title and the
 * name LiveData fills the name field. Four dirty bits drive each pass: 1 for a credit LiveData
 * change, 2 for a name LiveData change, 4 for a new view model and 8 for a full rebind.
 * onFieldChange sets bit 1 or 2 when an observed LiveData changes, and setViewModel sets bit 4.
 * executeBindings then re-registers the observers and rewrites only the text views whose bits are
 * set.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.account.ChartViewModel;
import com.calralix.daran.b2c.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProfileFragmentBinding extends BaseProfileBinding {
    public static final SparseIntArray ID_MAP = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // These nine ids take slots 3 to 11 of the 12-slot array. Slots 0 to 2 are the scroll
        // root, the name text and the title text.
        ID_MAP.put(R.id.rootLayout, 3);
        ID_MAP.put(R.id.profileImageCard, 4);
        ID_MAP.put(R.id.profileImageView, 5);
        ID_MAP.put(R.id.userInfoTextView, 6);
        ID_MAP.put(R.id.reportsTextView, 7);
        ID_MAP.put(R.id.invitationTextView, 8);
        ID_MAP.put(R.id.aboutUsTextView, 9);
        ID_MAP.put(R.id.supportTextView, 10);
        ID_MAP.put(R.id.logoutTextView, 11);
    }

    public ProfileFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, ID_MAP));
    }

    private ProfileFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: about 9, invitation 8,
        // logout 11, reports 7, title 2, support 10, name 1, user info 6.
        super(bindingComponent, root, (TextView) bindings[9],
                (TextView) bindings[8], (TextView) bindings[11],
                (TextView) bindings[7], (TextView) bindings[2],
                (TextView) bindings[10], (TextView) bindings[1],
                (TextView) bindings[6]);
        ((ScrollView) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[3];
        CardView profileImageCard = (CardView) bindings[4];
        ImageView profileImageView = (ImageView) bindings[5];
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChartViewModel viewModel = this.viewModel;
        String str1 = null;
        String str2 = null;
        // 0xf covers all four bits, so any change enters this block.
        if ((0xf & dirtyFlags) != 0L) {
            str1 = str2;
            // 0xd is bits 1, 4 and 8: a credit change, a new view model or a full rebind. A
            // name-only change (flags 2) gives 2 & 0xd = 0, so the title is neither looked up nor
            // rewritten.
            if ((dirtyFlags & 0xd) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.creditTextLive;
                }
                // Local field 0 observes the credit LiveData. Passing null drops the earlier
                // observer when the model or its LiveData is missing.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null)
                    str1 = (String) liveData.getValue();
            }
            // 0xe is bits 2, 4 and 8, which covers the same cases for the name.
            if ((dirtyFlags & 0xe) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.nameLive;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    str2 = (String) liveData.getValue();
                }
            }
        }
        // The title is written under the same mask that fetched its value, so with a null model it
        // is set to null.
        if ((dirtyFlags & 0xd) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, str1);
        }
        if ((dirtyFlags & 0xe) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, str2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone replaces the initial all-ones value. It still matches both 0xd and 0xe,
            // so the first pass writes both texts.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
            // Local field 0 is the credit LiveData. Only field id 0 sets bit 1; any other id
            // returns false and leaves the flags unchanged.
            case 0:
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            // Local field 1 is the name LiveData, and field id 0 sets bit 2 for it.
            case 1:
                liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
        }
    }

    @Override
    public final void setViewModel(ChartViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 matches both 0xd and 0xe, so the next pass re-registers both observers on the
            // new model and rewrites both texts.
            this.mDirtyFlags |= 4L;
        }
        // Id 3 is the same variable id that setVariable routes to this method.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        switch (variableId) {
            default:
                handled = false;
                break;
            case 3:
                setViewModel((ChartViewModel) value);
        }
        return handled;
    }
}
