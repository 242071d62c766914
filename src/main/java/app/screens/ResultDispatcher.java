package app.screens;

import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.calralix.daran.core.model.AppInfo;
import com.calralix.daran.core.model.Appointment;
import com.calralix.daran.core.model.ContactInfo;
import com.calralix.daran.core.widget.HoursView;

import java.util.ArrayList;
import java.util.List;

import app.auth.ConfirmCodeFragment;
import app.auth.GetCodeViewModel;
import app.auth.LoginFragment;
import app.auth.ReservationListFragment;
import app.common2.ToggleListener;
import app.common2.WizardListener;
import app.repository.AppointmentViewModel;
import info.AppointmentDetailViewModel;
import app.ui.BaseListFragment;

/* Left out: the roles and branch of this class whose interfaces or target are in none of the recovered sources
   (their imports and the first commit's declaration):
import android.util.Log;
import com.calralix.daran.core.model.AppConfig;
import deferred.Deferred;
import deferred.DependencyHolder;
import delivery.DeliveryContext;
import events.EventObserver;
import events.EventObserverRegistry;
import events.PendingObserverRegistry;
import proxy.DeferredEventSource;
import reporting.Reporter;
import reporting.ReportingProxy;
import scheduling.SchedulerInitializer;
import search.AppointmentSearchFragment;
import sync.SyncGuard;
public final class ResultDispatcher implements Observer, ToggleListener, SyncGuard.ResultCallback,
        EventObserverRegistry, Deferred.ResultHandler {
*/

// Shared callback; kind selects which target and behaviour is used.
public final class ResultDispatcher implements Observer, ToggleListener {
    /**
     * Selects which branch of onChanged handles a value; target must match the type that branch
     * expects.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onItemToggled(int p1, boolean p2) {
        // Forwards only when a listener is set on the hours view.
        ToggleListener listener = ((HoursView) target).itemClickListener;
        if (listener != null) {
            listener.onItemToggled(p1, p2);
        }
    }

    /* Left out: the interface of this role is in none of the recovered sources, and nothing hands this class on
       as one.
    @Override
    public final void addObserver(EventObserver p1) {
        DeferredEventSource source = (DeferredEventSource) target;
        // Holding the source lock keeps the pending list and registry consistent if the registry
        // is swapped concurrently.
        synchronized (source) {
            // While still pending, observers are also kept so they can be re-added later.
            if (source.registry instanceof PendingObserverRegistry) {
                source.pendingObservers.add(p1);
            }
            source.registry.addObserver(p1);
        }
    }
    */

    public final void onNavigationResult(Object p1) {
        Fragment fragment = (ReservationListFragment) target;
        Integer result = (Integer) p1;
        // Result 1 closes the whole flow, but only when the host implements WizardListener.
        if (result.intValue() == 1 && fragment.getActivity() instanceof WizardListener) {
            ((WizardListener) fragment.getActivity()).onBack();
        }
    }

    /* Left out: the interfaces of these roles are in none of the recovered sources, and nothing hands this class
       on as one.
    @Override
    public final void onResultReady(DependencyHolder p1) {
        ReportingProxy proxy = (ReportingProxy) target;
        Log.isLoggable("FirebaseCrashlytics", 3);
        proxy.delegate.set((Reporter) p1.get());
    }

    @Override
    public final Object unsubscribeAll() {
        SchedulerInitializer initializer = (SchedulerInitializer) target;
        // Every active delivery context is rescheduled with attempt value 1.
        for (DeliveryContext context : initializer.store.loadActiveContexts()) {
            initializer.scheduler.schedule(context, 1);
        }
        return null;
    }
    */

    @Override
    public final void onChanged(Object p1) {
        switch (kind) {
        case 0: {
            ContactViewModel model = (ContactViewModel) target;
            List<ContactInfo> contacts = (List<ContactInfo>) p1;
            model.contacts = contacts;

            // A null list means the load failed; progress -1 signals the error state.
            if (contacts == null) {
                model.progress.setValue(-1);
            } else {
                for (ContactInfo contact : contacts) {
                    // Only phone-number contacts are read; all other contact types are skipped.
                    if (contact.text == null || !contact.text.equals("PhoneNumber")) {
                        continue;
                    }

                    // Within a phone-number contact, item id 2 gives the phone and id 3 the email;
                    // other ids are ignored.
                    if (contact.items != null) {
                        for (ContactInfo.ContactItem item : contact.items) {
                            switch (item.id) {
                            case 2:
                                model.phoneNumber.setValue(item.text);
                                break;
                            case 3:
                                model.emailAddress.setValue(item.text);
                                break;
                            }
                        }
                    }
                }

                // Success is reported after all contacts have been scanned, even if none matched.
                model.progress.setValue(1);
            }
            break;
        }
        case 1: {
            AppointmentsViewModel model = (AppointmentsViewModel) target;
            List<Appointment> appointments = (List<Appointment>) p1;
            model.appointments = appointments;
            List<AppointmentItem> items = null;
            // A null source list is passed on as null, not as an empty list, so the failure stays
            // visible.
            if (appointments != null) {
                items = new ArrayList<>();
                for (Appointment item : appointments) {
                    items.add(new AppointmentItem(item));
                }
            }

            model.appointmentItems.setValue(items);
            break;
        }
        case 2: {
            SurveyFragment fragment = (SurveyFragment) target;
            Integer status = (Integer) p1;
            // Status 0 means loading, 1 means content, and anything else means error.
            if (status.intValue() == 0) {
                fragment.updateLoadingState();
            } else if (status.intValue() == 1) {
                fragment.showContentState();
            } else {
                fragment.showErrorState();
            }
            break;
        }
        case 3: {
            BaseListFragment fragment = (FeedbackFragment) target;
            List list = (List) p1;
            fragment.setItems(list);
            // Scrolls to the last item; an empty or null list causes no scroll.
            if (list != null && !list.isEmpty()) {
                fragment.recyclerView.scrollToPosition(list.size() - 1);
            }
            break;
        }
        case 4:
            AppointmentViewModel.handleSequence((AppointmentViewModel) target, (String) p1);
            break;
        /* Left out: the target class of this branch is in none of the recovered sources, and nothing creates it.
        case 5: {
            AppointmentSearchFragment fragment = (AppointmentSearchFragment) target;
            fragment.appConfig = (AppConfig) p1;
            // The flag is cleared before updateViews so the views show the loaded config.
            fragment.loadingConfig = false;
            fragment.updateViews();
            break;
        }
        */
        case 7: {
            ConfirmCodeFragment fragment = (ConfirmCodeFragment) target;
            List list = (List) p1;
            // Selects the digit box at the next entry position: with 2 digits entered, the third box is
            // selected; with 4, none is.
            int size = list.size();
            fragment.binding.currencyText.setSelected(size == 0);
            fragment.binding.feeText.setSelected(size == 1);
            fragment.binding.balanceText.setSelected(size == 2);
            fragment.binding.errorText.setSelected(size == 3);
            break;
        }
        case 8: {
            GetCodeViewModel model = (GetCodeViewModel) target;
            Boolean sent = (Boolean) p1;
            // Loading ends on any result, but isSent is only ever set true here, never reset.
            model.isLoading.setValue(Boolean.FALSE);
            if (sent != null && sent) {
                model.navigateNext.setValue(Boolean.TRUE);
            }
            break;
        }
        case 9: {
            Fragment fragment = (LoginFragment) target;
            Boolean success = (Boolean) p1;
            // On success the host refreshes and then closes the flow; a null result counts as
            // failure.
            if (success != null && success && fragment.getActivity() instanceof WizardListener) {
                ((WizardListener) fragment.getActivity()).onClose();
                ((WizardListener) fragment.getActivity()).onBack();
            }
            break;
        }
        // Kinds 5, 6, 10 and above all land here and expect an AppointmentDetailViewModel target.
        default:
            ((AppointmentDetailViewModel) target).onAppInfoLoaded((AppInfo) p1);
            break;
        }
    }

    public ResultDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final Object openTransaction() {
        SQLiteDatabase database = (SQLiteDatabase) target;
        database.beginTransaction();
        return null;
    }
}
