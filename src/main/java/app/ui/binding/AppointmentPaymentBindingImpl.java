/*
 * Keeps an appointment payment screen in step with a BookingFormViewModel. setDetailView, LiveData
 * callbacks and invalidateAll each set a bit in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits, reads only the values the set bits cover, and pushes them
 * into the buttons, the title and the nested summary binding. The nested summaryBlock binding is
 * invalidated alongside this one, receives the same lifecycle owner, and has its own bindings run
 * at the end of every pass.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;
import adapters.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import appointments.BookingFormViewModel;
import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.Appointment;
import com.calralix.daran.core.widget.MainActionButton;
import com.calralix.daran.core.widget.Toolbar;
import com.calralix.daran.core.widget.WhiteActionButton;

public final class AppointmentPaymentBindingImpl extends ActionBinding {

    /**
     * Seven binding slots, matching the count passed to mapBindings. Entry 1 says the view in slot
     * 1 holds an included appointment_payment_details layout, and that layout's binding lands in
     * slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bit set of pending updates. It starts with every bit set, and the constructor's
     * invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    static {
        INCLUDES.layouts[1] = new String[] {"appointment_payment_details"};
        INCLUDES.indexes[1] = new int[] {5};
        INCLUDES.layoutIds[1] = new int[] {R.layout.appointment_payment_details};
        VIEWS_WITH_IDS = new SparseIntArray();
        // The toolbar is found by its id rather than by a binding tag, and it ends up in slot 6.
        VIEWS_WITH_IDS.put(R.id.toolBar, 6);
    }

    public AppointmentPaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and returns the views and the included
        // binding in slot order, which the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private AppointmentPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            (MainActionButton) bindings[3],
            (SummaryBinding2) bindings[5],
            (WhiteActionButton) bindings[4],
            (TextView) bindings[2]);
        Toolbar toolBar = (Toolbar) bindings[6];

        ((MainActionButton) bindings[3]).setTag(null);
        // Makes this binding the container of the included summary binding, so the summary's
        // rebind requests go through this binding.
        setContainedBinding(summaryBlock);

        ((WhiteActionButton) bindings[4]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);

        // Stores this binding on the root view so it can be looked up from the view later. The
        // tags cleared above were only needed while mapBindings located the views.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Sets only the 0x8 bit, which falls in both masks tested in executeBindings (0xe and
        // 0xc), so the next pass recomputes every value. The included summary is invalidated
        // separately because its flags live in its own object.
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        summaryBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The included summary's pending work counts too, so this reports true while either
        // binding is dirty.
        if (summaryBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Any other id returns false, so the caller knows this
        // layout does not use it.
        if (3 == variableId) {
            setDetailView((BookingFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setDetailView(BookingFormViewModel DetailView) {
        mDetailView = DetailView;
        // The field is written before the dirty bit is set and the rebind is requested, so the
        // pass that follows sees the new model.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included summary so its LiveData observers follow the same
        // lifecycle.
        summaryBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 1 is the loading LiveData registered in executeBindings; 0 is the summary
        // block.
        switch (localFieldId) {
            case 0 :
                return onChangeSummaryBlock((SummaryBinding2) object, fieldId);
            case 1 :
                return onChangeDetailViewLoading((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSummaryBlock(SummaryBinding2 SummaryBlock, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks 0x1 and returns true; other ids
        // return false and cause no rebind. Bit 0x1 is outside both masks in executeBindings, so
        // this leads only to the nested executeBindingsOn call.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailViewLoading(MutableLiveData DetailViewLoading, int fieldId) {
        // A whole-object change of loading sets 0x2, which is in mask 0xe but not in 0xc, so only
        // the primary button's loading state is redone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock in one step. A change that arrives while views
        // are being updated sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean detailViewLoadingGet = false;
        boolean detailViewCanChangeTime = false;
        boolean detailViewIsNotNew = false;
        boolean detailViewIsNew = false;
        java.lang.Boolean detailViewLoadingGetValue = null;
        Appointment detailViewSelectedAppointment = null;
        LiveData detailViewLoading = null;
        BookingFormViewModel detailView = mDetailView;

        // Example: after setDetailView only 0x4 is set; 0x4 & 0xe and 0x4 & 0xc are both non-zero,
        // so all values are read. After a loading change only 0x2 is set; 0x2 & 0xc is 0, so only
        // loading is read and the visibility calls are skipped.
        if((dirtyFlags & 0xeL) != 0) {
            // With a null model, isNew stays false, so isNotNew becomes true and canChangeTime
            // stays false.
            if((dirtyFlags & 0xcL) != 0) {
                    if (detailView != null) {
                        // read detailView.selectedAppointment
                        detailViewSelectedAppointment = detailView.selectedAppointment;
                        // read detailView.isNew
                        detailViewIsNew = detailView.newAppointment;

                        // read detailView.selectedAppointment != null && detailView.isNew && detailView.selectedAppointment.canChangeTime
                        detailViewCanChangeTime = detailViewSelectedAppointment != null && detailViewIsNew && detailViewSelectedAppointment.canChangeTime;
                    }

                    // read !detailView.isNew
                    detailViewIsNotNew = !detailViewIsNew;
            }
                if (detailView != null) {
                    // read detailView.loading
                    detailViewLoading = detailView.loading;
                }
                // Ties local field 1 to the current loading LiveData, so later value changes
                // arrive through onFieldChange with localFieldId 1.
                updateLiveDataRegistration(1, detailViewLoading);

                if (detailViewLoading != null) {
                    // read detailView.loading.getValue()
                    detailViewLoadingGetValue = (java.lang.Boolean) detailViewLoading.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a missing model, a missing
                // LiveData or an unset value all read as not loading.
                detailViewLoadingGet = ViewDataBinding.safeUnbox(detailViewLoadingGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.primaryButton.setLoading(detailViewLoadingGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The main action (pay) button is shown only for a booking being made, not an existing one.
            BindingAdapters.applyVisibility(this.primaryButton, detailViewIsNotNew);
            // The model reaches the included summary only when the model bit or the
            // full-invalidation bit is set. The summary binds its own views in executeBindingsOn
            // below.
            this.summaryBlock.setViewModel(detailView);
            BindingAdapters.applyVisibility(this.secondaryButton, detailViewCanChangeTime);
            BindingAdapters.applyVisibility(this.titleView, detailViewCanChangeTime);
        }
        // Runs the included summary's pending bindings after this binding's own views, in every
        // pass, whatever flags were set.
        executeBindingsOn(summaryBlock);
    }
    /* flag mapping
        flag 0 (0x1): summaryBlock
        flag 1 (0x2): detailView.loading
        flag 2 (0x4): detailView
        flag 3 (0x8): invalidateAll
    flag mapping end*/
}
