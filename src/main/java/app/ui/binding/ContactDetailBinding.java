/*
 * Binds an invitation screen to an InvitationViewModel: its status LiveData drives the action
 * button, the content layout and the progress view, and its message LiveData drives the status
 * text. Setting the view model or a LiveData change sets bits in dirtyFlags and asks for a rebind.
 * executeBindings then snapshots and clears those bits and refreshes only the views whose inputs
 * changed. The LiveData observers are re-registered on each pass through slots 0 and 1, and
 * onFieldChange maps those same slots back to the status and message bits.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.screens.InvitationViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.ProgressView;
import com.calralix.daran.core.widget.Toolbar;

public final class ContactDetailBinding extends ActionButtonBinding {
    /**
     * Maps the views that have ids to their indexes in the array mapBindings returns, so the
     * toolbar, header image and copy button land at 5, 6 and 7.
     */
    public static final SparseIntArray sViewsWithIds;
    // Bit 0: status changed, bit 1: message changed, bit 2: view model set, bit 3: full rebind requested
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView statusView;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 5);
        sViewsWithIds.put(R.id.headerImageView, 6);
        sViewsWithIds.put(R.id.copyCodeButton, 7);
    }

    public ContactDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Eight binding slots cover the root (0), the untagged views at 1 to 4 and the id-mapped
        // views at 5 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ContactDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 4 and 3 are the action button and progress view, and 7 and 6 come from
        // sViewsWithIds.
        super(bindingComponent, root, (MainActionButton) bindings[4], (TextView) bindings[7], (ImageView) bindings[6], (ProgressView) bindings[3]);
        Toolbar toolbar = (Toolbar) bindings[5];
        // Each setTag(null) clears the binding tag the layout carried now that the view has been
        // mapped.
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.statusView = (TextView) bindings[2];
        this.statusView.setTag(null);
        this.progress.setTag(null);
        // Storing the binding on the root lets it be looked up later from the view alone.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, but bit 3 is inside both the 0xd and 0xe masks, so
                // both blocks still run.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included child bindings, so pending work is only a non-zero flag set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (3 == variableId) {
            setViewModel((InvitationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable InvitationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 2 is inside both masks, so a new view model refreshes status and message
            // together.
            dirtyFlags |= 0x4L;
        }
        // Uses the same id 3 that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 is status and 1 is message; a
        // true return makes the library request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(MutableLiveData ViewModelStatus, int fieldId) {
        // Only fieldId 0 marks a change; any other id returns false and leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(MutableLiveData ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being set lands in a fresh set and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer viewModelStatusBoxed = null;
        int viewModelStatusValue = 0;
        String viewModelMessageValue = null;
        InvitationViewModel viewModel = this.viewModel;
        boolean viewModelStatusIsOne = false;
        LiveData<String> viewModelMessage = null;
        LiveData<Integer> viewModelStatus = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd covers bits 0, 2 and 3; for example, a status change alone sets 0x1, and 0x1
                // & 0xd is non-zero while 0x1 & 0xe is zero, so only the status views update.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.status
                            viewModelStatus = viewModel.status;
                        }
                        // Re-registers slot 0 on each pass so the observer follows a replaced view
                        // model, or holds none when the view model is null.
                        updateLiveDataRegistration(0, viewModelStatus);


                        if (viewModelStatus != null) {
                            // read viewModel.status.getValue()
                            viewModelStatusBoxed = viewModelStatus.getValue();
                        }

                        // A null view model or null status value unboxes to 0, so the button and
                        // layout get false and the progress view gets status 0.
                        viewModelStatusValue = ViewDataBinding.safeUnbox(viewModelStatusBoxed);
                        viewModelStatusIsOne = viewModelStatusValue == 1;
                }
                // 0xe covers bits 1, 2 and 3, so the message is reread on a message change, a new
                // view model or a full rebind.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.message
                            viewModelMessage = viewModel.message;
                        }
                        updateLiveDataRegistration(1, viewModelMessage);


                        if (viewModelMessage != null) {
                            // read viewModel.message.getValue()
                            viewModelMessageValue = viewModelMessage.getValue();
                        }
                }
        }
        // Repeats the 0xd test so the views are set only when the values computed above are fresh.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setVisible(this.actionButton, viewModelStatusIsOne);
            BindingAdapters.setVisible(this.rootLayout, viewModelStatusIsOne);
            this.progress.setStatus(viewModelStatusValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null message is passed straight to the text adapter.
            TextViewBindingAdapter.setText(this.statusView, viewModelMessageValue);
        }
    }
}
