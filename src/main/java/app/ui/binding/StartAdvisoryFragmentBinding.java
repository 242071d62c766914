/*
 * Binds the advisory start banner to a HistoryViewModel's count LiveData. The count becomes the
 * progress view's status, and both action buttons are shown only when it equals 1. Dirty bit 1
 * marks a LiveData change from onFieldChange, bit 2 a new model from setViewModel, and bit 4 a
 * full rebind from invalidateAll. executeBindings clears the flags under the lock, re-observes the
 * LiveData through local field 0 and writes all three views when any of those bits is set.
 */
package app.ui.binding;

import adapters.BindingAdapters;
import androidx.lifecycle.MutableLiveData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import appointments.HistoryViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.ProgressView;
import com.calralix.daran.core.widget.WhiteActionButton;

public final class StartAdvisoryFragmentBinding extends BaseBannerBinding {

    public static final SparseIntArray ID_MAP = new SparseIntArray();

    static {
        // These ids take slots 4 to 9 of the 10-slot array. Slots 0 to 3 are the root layout, the
        // main button, the white button and the progress view.
        ID_MAP.put(R.id.artBackView, 4);
        ID_MAP.put(R.id.artImageView, 5);
        ID_MAP.put(R.id.logoTitleTextView, 6);
        ID_MAP.put(R.id.logoImageView, 7);
        ID_MAP.put(R.id.titleTextView, 8);
        ID_MAP.put(R.id.descriptionTextView, 9);
    }

    public long mDirtyFlags = -1L;

    public StartAdvisoryFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 10, null, ID_MAP));
    }

    private StartAdvisoryFragmentBinding(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // Declares 1 local field for the count observer. The art image in slot 5 becomes the base
        // class's imageView.
        super(bindingComponent, root, 1,
                (ImageView) bindings[5], (ProgressView) bindings[3],
                (MainActionButton) bindings[1], (WhiteActionButton) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressView.setTag(null);
        this.mainButton.setTag(null);
        this.whiteButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
        View artBackView = (View) bindings[4];
        TextView descriptionTextView = (TextView) bindings[9];
        ImageView logoImageView = (ImageView) bindings[7];
        TextView logoTitleTextView = (TextView) bindings[6];
        TextView titleTextView = (TextView) bindings[8];
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        int status = 0;
        boolean showButtons = false;
        HistoryViewModel viewModel = this.viewModel;
        // All three bits (mask 7) lead to the same work, so any change rewrites the progress view
        // and both buttons.
        long countDirty = dirtyFlags & 7L;
        if (countDirty != 0L) {
            LiveData<Integer> liveData = null;
            if (viewModel != null) {
                liveData = viewModel.count;
            }
            // Re-registering on every dirty pass moves the observer to a new model's LiveData, or
            // drops it when that LiveData is null.
            updateLiveDataRegistration(0, liveData);
            Integer value = null;

            if (liveData != null) {
                value = liveData.getValue();
            }

            // A null model, a null LiveData or a null value each become 0.
            status = safeUnbox(value);

            // A count of 1 shows both buttons. A count of 0 or 2, or a missing value, hides them.
            showButtons = status == 1;

        }
        if (countDirty != 0L) {
            // The status is written even when it defaulted to 0.
            this.progressView.setStatus(status);
            BindingAdapters.setVisible(this.mainButton, showButtons);
            BindingAdapters.setVisible(this.whiteButton, showButtons);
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
            // Bit 4 alone replaces the initial all-ones value and still falls inside mask 7.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
            case 0:
                MutableLiveData liveData = (MutableLiveData) object;
                // Only field id 0 on local field 0 sets bit 1. Other ids and fields return false
                // without marking anything dirty.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final void setViewModel(HistoryViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 2 falls inside mask 7, so the next pass reads the new model's count and
            // re-registers the observer.
            this.mDirtyFlags |= 2L;
        }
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
                setViewModel((HistoryViewModel) value);
        }
        return handled;
    }
}
