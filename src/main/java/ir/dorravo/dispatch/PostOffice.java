package ir.dorravo.dispatch;

import android.content.Context;

import common.LazyValue;
import common.UnitValue;

import completions.AndThenCompletion;

import errors.NoMatchingBranchException;

import filters.AppStateFilter;
import filters.BatchedSendFilter;
import filters.DelayedSendFilter;
import filters.ImmediateSendFilter;
import filters.InitStateFilter;

import ir.dorravo.UserInfoHolder;
import ir.dorravo.internal.MetrixConfig;
import ir.dorravo.internal.MetrixLifecycle;
import ir.dorravo.internal.MetrixMoshi;
import ir.dorravo.internal.MetrixScheduler;
import ir.dorravo.internal.MetrixSchedulers;
import ir.dorravo.internal.StreamUtils;
import logging.Logger;
import ir.dorravo.log.LoggerHolder;
import ir.dorravo.message.EventType;
import ir.dorravo.message.Parcel;
import ir.dorravo.message.SendPriority;
import ir.dorravo.messaging.EventRestoreException;
import ir.dorravo.network.NetworkCourier;

import relays.PublishingRelay;
import relays.StateRelay;

import singles.CallableSingle;
import singles.SubscribeOnSingle;

import streamops.BufferStream;
import streamops.FilterStream;
import streamops.IgnoreElementsCompletion;
import streamops.TakeFirstStream;

import streams.Completion;
import streams.EventStream;

import subscriptions.SingleSubscriptions;

import common.KeyValue;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Accepts [PendingEvent]s, adds them to the [EventStore] and schedules flushes
 * right away, after a delay or in batches, depending on their send priority.
 */
public final class PostOffice {
    public final EventStore eventStore;
    public final ParcelStamper parcelStamper;
    public final MetrixConfig metrixConfig;
    public final NetworkCourier networkCourier;
    public final UserInfoHolder userInfoHolder;
    public final Context context;
    public final MetrixLifecycle metrixLifecycle;
    public final LazyValue parcelAdapter;
    public final LazyValue eventAdapter;
    public final PublishingRelay<SendRequest> signals;

    public static final class SendRequest {
        public final SendPriority sendPriority;

        public SendRequest(SendPriority sendPriority) {
            this.sendPriority = sendPriority;
        }
    }

    public PostOffice(EventStore eventStore,
                      ParcelStamper parcelStamper,
                      MetrixConfig metrixConfig,
                      NetworkCourier networkCourier,
                      UserInfoHolder userInfoHolder,
                      Context context,
                      MetrixLifecycle metrixLifecycle,
                      MetrixMoshi moshi) {
        this.eventStore = eventStore;
        this.parcelStamper = parcelStamper;
        this.metrixConfig = metrixConfig;
        this.networkCourier = networkCourier;
        this.userInfoHolder = userInfoHolder;
        this.context = context;
        this.metrixLifecycle = metrixLifecycle;

        // Adapters for parcels and pending events are created lazily
        this.parcelAdapter = new LazyValue(() -> {
            return moshi.adapter(Parcel.class);
        });

        this.eventAdapter = new LazyValue(() -> {
            return moshi.adapter(PendingEvent.class);
        });

        this.signals = new PublishingRelay<SendRequest>();

        // Requests that are flushed right away
        EventStream req = new FilterStream<SendRequest>(this.signals, ImmediateSendFilter.INSTANCE);

        MetrixScheduler jobScheduler = MetrixSchedulers.cpu;

        StreamUtils.subscribeStream(req.observeOn(jobScheduler), new String[]{}, (o) -> {
            SendRequest it = (SendRequest) o;
            // Immediate requests flush once per signal, with no delay and no grouping.
            scheduleFlush(this);
            return UnitValue.INSTANCE;
        });

        // Requests that are flushed after the configured delay
        EventStream clientReq = new FilterStream<SendRequest>(this.signals, DelayedSendFilter.INSTANCE);

        long timeOut = this.metrixConfig.getConfig().bufferTime.toMillis();

        // Only the last delayed request in a quiet period of bufferTime triggers a flush; the
        // debounce timer runs on the background scheduler.
        EventStream rse = clientReq.debounce(timeOut, MetrixSchedulers.background).observeOn(jobScheduler);

        StreamUtils.subscribeStream(rse, new String[0], (o) -> {
            SendRequest it = (SendRequest) o;
            scheduleFlush(this);
            return UnitValue.INSTANCE;
        });

        // Requests that are flushed once a full batch has been collected
        FilterStream rseq = new FilterStream<SendRequest>(this.signals, BatchedSendFilter.INSTANCE);

        int batchLimit = this.metrixConfig.getConfig().batchLimit;
        // BufferStream needs count and skip to be positive. Both equal batchLimit, so the batches
        // do not overlap; for example, a limit of 10 flushes once per 10 batched requests.
        DelayedSendFilter.requirePositive(batchLimit, "count");
        DelayedSendFilter.requirePositive(batchLimit, "skip");

        EventStream resultRes = new BufferStream(rseq, batchLimit, batchLimit).observeOn(jobScheduler);

        StreamUtils.subscribeStream(resultRes, new String[0], (o) -> {
            List it = (List) o;
            scheduleFlush(this);

            return UnitValue.INSTANCE;
        });

        // Persisted events are restored once the lifecycle reports its initial state
        StateRelay beginWith = this.metrixLifecycle.initState;

        FilterStream filter  = new FilterStream(beginWith, InitStateFilter.INSTANCE);
        TakeFirstStream take  = new TakeFirstStream(filter);
        IgnoreElementsCompletion skip  = new IgnoreElementsCompletion(take);

        Completion concat  = skip.observeOn(jobScheduler);

        // Restoring happens once, after the first state that passes InitStateFilter. If the
        // lifecycle never reports one, stored events are never restored.
        StreamUtils.subscribeCompletion(concat, new String[0], () -> {
            EventStore store = PostOffice.this.eventStore;
            RestoreEventsTask restoreTask = new RestoreEventsTask(store);
            CallableSingle restore = new CallableSingle(restoreTask);
            MetrixScheduler scheduler = MetrixSchedulers.cpu;
            Objects.requireNonNull(scheduler, "scheduler is null");
            SubscribeOnSingle restoreOnWorker = new SubscribeOnSingle(restore, scheduler);
            SingleSubscriptions.subscribe(restoreOnWorker, (error) -> {
                Throwable it = (Throwable) error;
                LoggerHolder.logger.reportException("Event", new EventRestoreException(it));
                return UnitValue.INSTANCE;
            }, (priority) -> {
                SendPriority it = (SendPriority) priority;
                PublishingRelay relay = PostOffice.this.signals;
                relay.accept(new SendRequest(it));
                return UnitValue.INSTANCE;
            });
            return UnitValue.INSTANCE;
        });

    }

    public static final void scheduleFlush(PostOffice receiver) {
        // Config is loaded before the flush is wired up, so the sender reads the loaded values.
        receiver.metrixConfig.ensureLoaded();

        StateRelay appState  = receiver.metrixLifecycle.appState;

        AppStateFilter readyFilter  = AppStateFilter.INSTANCE;

        FilterStream readyStates  = new FilterStream(appState, readyFilter);

        TakeFirstStream firstReady  = new TakeFirstStream(readyStates);

        Completion readyCompletion  = new IgnoreElementsCompletion(firstReady);

        Completion sourceObs  = readyCompletion.observeOn(MetrixSchedulers.cpu);

        Completion zipWith  = receiver.metrixLifecycle.awaitReady();

        // The send waits for the first app state that passes AppStateFilter, then for
        // awaitReady(), in that order.
        AndThenCompletion zipSource  = new AndThenCompletion(sourceObs, zipWith);

        SenderTaskLambda sendParcels  =  (new SenderTaskLambda(receiver, 0));

        StreamUtils.subscribeCompletion(zipSource, new String[]{}, sendParcels);
    }

    public static void storeEvent(PostOffice postOffice, PendingEvent event) {
        int accepted = 0;

        EventStore eventStore = postOffice.eventStore;
        // A duplicate id is logged and dropped, and no send is requested for it.
        boolean contains = eventStore.knownIds.contains(event.getId());
        if (contains) {
            Logger l  = LoggerHolder.logger;
            KeyValue[] res  = new KeyValue[1];
            String s  = eventStore.adapter.toJson(event);
            res[0] = new KeyValue("Event",s);
            l.error("EventStore", "Attempted to store event with duplicate id", res);
        }
        else {
            Integer  obj3=null;
            if(eventStore.typeCounts.containsKey(event.getType())) {
                obj3 = eventStore.typeCounts.get(event.getType());
            }
            int pendingCount  = 0;
            if(obj3!=null) {
                pendingCount = obj3.intValue();
            }
            MetrixConfig config = eventStore.metrixConfig;
            EventType type = event.getType();
            int ordinal = type.ordinal();
            int typeLimit;
            // Limits are picked by enum ordinal, so reordering EventType changes which limit
            // applies. Ordinals 2 and 3 share one limit, and any ordinal above 4 throws.
            if (ordinal == 0) {
                typeLimit = config.getConfig().firstTypeLimit;
            } else if (ordinal == 1) {
                typeLimit = config.getConfig().secondTypeLimit;
            } else if (ordinal == 2 || ordinal == 3) {
                typeLimit = config.getConfig().thirdAndFourthTypeLimit;
            } else if (ordinal == 4) {
                typeLimit = config.getConfig().fifthTypeLimit;
            } else {
                throw new NoMatchingBranchException();
            }
            // The counts are never lowered in the code shown here, so once a type reaches its
            // limit, later events of that type are dropped.
            if(pendingCount>=typeLimit) {
                Logger.BatchLogEntry entry1 = LoggerHolder.logger.newWarnEntry();
                entry1.setMessage("Ignoring event with type " + event.getType() + ", too many events of this type are already pending");
                entry1.addTags("EventStore");
                entry1.withPendingCount(eventStore.typeCounts.get(event.getType()));
                TimeUnit timeUnit  = TimeUnit.MILLISECONDS;
                // Repeated warnings of this kind are merged into one message
                entry1.aggregationKey = "event_type_limit";
                // Warnings within 500 ms under the same key are merged into one summary line.
                entry1.aggregationTime = timeUnit.toMillis(500L);
                entry1.aggregationMessage = (Object o) -> {
                    Logger.AggregatedEntry item = (Logger.AggregatedEntry) o;
                    item.setMessage("Ignoring " + item.aggregatedEntries.size() + " events with type " + event.getType()
                            + ", too many events of this type are already pending");
                    item.withPendingCount(eventStore.typeCounts.get(event.getType()));
                    return UnitValue.INSTANCE;
                };
                entry1.logger.log(entry1);
            } else {
                // The event goes into the in-memory view, the id set, the persistence stream and
                // the type counter, in that order; the send request comes only after all of these.
                eventStore.pendingAdds.add(event);
                eventStore.knownIds.add(event.getId());
                eventStore.subject.accept(new StoreAction.AddedAction(event));
                eventStore.incrementTypeCount(event.getType());
                accepted = 1;
            }
        }
        if (accepted != 0) {
            postOffice.signals.accept(new SendRequest(event.getPriority()));
        }
    }

}
