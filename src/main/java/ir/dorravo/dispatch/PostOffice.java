/*
 * Accepts new events, enforces per-type limits and duplicate ids, and turns each accepted event
 * into a SendRequest on the signals relay. The constructor splits signals by priority into three
 * pipelines that each end in scheduleFlush: IMMEDIATE on every request, SOON after a quiet
 * bufferTime, and WHENEVER on every full batch. Persisted events are restored once the lifecycle
 * first reports its initial state, and their highest priority is fed back into the same relay.
 * scheduleFlush waits for the app state and for lifecycle readiness before it runs the sender
 * task.
 */
package ir.dorravo.dispatch;

import android.content.Context;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.moshi.JsonAdapter;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.ObjectHelper;

import ir.dorravo.UserInfoHolder;
import ir.dorravo.internal.MetrixConfig;
import ir.dorravo.internal.MetrixLifecycle;
import ir.dorravo.internal.MetrixMoshi;
import ir.dorravo.internal.MetrixSchedulers;
import ir.dorravo.internal.StreamUtils;
import logging.Logger;
import ir.dorravo.message.EventType;
import ir.dorravo.message.Parcel;
import ir.dorravo.message.SendPriority;
import ir.dorravo.messaging.EventRestoreException;
import ir.dorravo.network.NetworkCourier;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;

import java.util.List;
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
    public final Lazy<JsonAdapter<Parcel>> parcelAdapter;
    public final Lazy<JsonAdapter<PendingEvent>> eventAdapter;
    /**
     * Every SendRequest passes through this relay. Each of the three filtered subscriptions sees
     * only its own priority, so a priority outside those three schedules nothing.
     */
    public final PublishRelay<SendRequest> signals;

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
        this.parcelAdapter = LazyKt.lazy(() -> {
            return moshi.adapter(Parcel.class);
        });

        this.eventAdapter = LazyKt.lazy(() -> {
            return moshi.adapter(PendingEvent.class);
        });

        this.signals = PublishRelay.create();

        // Requests that are flushed right away
        Observable<SendRequest> req = this.signals.filter(it -> it.sendPriority == SendPriority.IMMEDIATE);

        Scheduler jobScheduler = MetrixSchedulers.cpu;

        // Each IMMEDIATE request starts its own scheduleFlush, so three such events in a row give
        // three flush subscriptions.
        StreamUtils.subscribeStream(req.observeOn(jobScheduler), new String[]{}, (o) -> {
            SendRequest it = (SendRequest) o;
            scheduleFlush(this);
            return Unit.INSTANCE;
        });

        // Requests that are flushed after the configured delay
        Observable<SendRequest> clientReq = this.signals.filter(it -> it.sendPriority == SendPriority.SOON);

        // bufferTime and batchLimit are read only once here, so later config changes do not affect
        // these pipelines.
        long timeOut = this.metrixConfig.getConfig().bufferTime.toMillis();

        // The debounce fires only after bufferTime passes with no new SOON request: with 5 s and
        // requests at 0, 2 and 3 s, one flush is scheduled near 8 s.
        Observable<SendRequest> rse = clientReq.debounce(timeOut, TimeUnit.MILLISECONDS, MetrixSchedulers.background).observeOn(jobScheduler);

        StreamUtils.subscribeStream(rse, new String[0], (o) -> {
            SendRequest it = (SendRequest) o;
            scheduleFlush(this);
            return Unit.INSTANCE;
        });

        // Requests that are flushed once a full batch has been collected
        Observable<SendRequest> rseq = this.signals.filter(it -> it.sendPriority == SendPriority.WHENEVER);

        int batchLimit = this.metrixConfig.getConfig().batchLimit;
        // These checks throw IllegalArgumentException when batchLimit is zero or negative, so
        // construction fails.
        ObjectHelper.verifyPositive(batchLimit, "count");
        ObjectHelper.verifyPositive(batchLimit, "skip");

        // Equal count and skip give batches that do not overlap. With batchLimit 10, a flush is
        // scheduled on the 10th, 20th and each later tenth WHENEVER request, and fewer than 10
        // requests schedule nothing.
        Observable<List<SendRequest>> resultRes = rseq.buffer(batchLimit, batchLimit).observeOn(jobScheduler);

        StreamUtils.subscribeStream(resultRes, new String[0], (o) -> {
            List it = (List) o;
            scheduleFlush(this);

            return Unit.INSTANCE;
        });

        // Persisted events are restored once the lifecycle reports its initial state
        BehaviorRelay<Boolean> beginWith = this.metrixLifecycle.initState;

        // initState is a BehaviorRelay, so a current value of true completes this at once; false
        // values are skipped and only the first true counts.
        Observable<Boolean> filter  = beginWith.filter(Boolean::booleanValue);
        Observable<Boolean> take  = filter.take(1);
        Completable skip  = take.ignoreElements();

        Completable concat  = skip.observeOn(jobScheduler);

        StreamUtils.subscribeCompletion(concat, new String[0], () -> {
            EventStore store = PostOffice.this.eventStore;
            RestoreEventsTask restoreTask = new RestoreEventsTask(store);
            // An empty or unreadable store gives no priority, so the restore completes without a
            // send request.
            Maybe<SendPriority> restore = Maybe.fromCallable(restoreTask);
            Scheduler scheduler = MetrixSchedulers.cpu;
            Maybe<SendPriority> restoreOnWorker = restore.subscribeOn(scheduler);
            // The restored priority re-enters signals and is routed like a new event's request; a
            // WHENEVER result counts as one request toward the batch.
            restoreOnWorker.subscribe((priority) -> {
                PublishRelay<SendRequest> relay = PostOffice.this.signals;
                relay.accept(new SendRequest(priority));
            }, (error) -> {
                // Errors from the task, including exceptions it rethrows, are reported here
                // instead of being propagated, and no send request is made.
                Logger.INSTANCE.reportException("Event", new EventRestoreException(error));
            });
            return Unit.INSTANCE;
        });

    }

    /**
     * Each call builds a fresh chain. It loads the config, waits for appState to be true, moves to
     * the cpu scheduler, waits for awaitReady and only then runs SenderTaskLambda. andThen
     * subscribes to awaitReady only after the appState wait completes, so the two waits run in
     * sequence. If appState never becomes true, the send never runs.
     */
    public static final void scheduleFlush(PostOffice receiver) {
        receiver.metrixConfig.ensureLoaded();

        BehaviorRelay<Boolean> appState  = receiver.metrixLifecycle.appState;

        Observable<Boolean> readyStates  = appState.filter(Boolean::booleanValue);

        Observable<Boolean> firstReady  = readyStates.take(1);

        Completable readyCompletion  = firstReady.ignoreElements();

        Completable sourceObs  = readyCompletion.observeOn(MetrixSchedulers.cpu);

        Completable zipWith  = receiver.metrixLifecycle.awaitReady();

        Completable zipSource  = sourceObs.andThen(zipWith);

        SenderTaskLambda sendParcels  =  (new SenderTaskLambda(receiver, 0));

        StreamUtils.subscribeCompletion(zipSource, new String[]{}, sendParcels);
    }

    /**
     * Mutates EventStore's buffers and counts directly on the caller's thread. A duplicate id is
     * logged with the event's JSON and dropped with no send request; otherwise the event's type
     * limit decides whether it is stored.
     */
    public static void storeEvent(PostOffice postOffice, PendingEvent event) {
        int accepted = 0;

        EventStore eventStore = postOffice.eventStore;
        boolean contains = eventStore.knownIds.contains(event.getId());
        if (contains) {
            Logger l  = Logger.INSTANCE;
            Pair[] res  = new Pair[1];
            String s  = eventStore.adapter.toJson(event);
            res[0] = new Pair("Event",s);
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
            // The limit is chosen by the type's enum position: positions 2 and 3 share one limit,
            // and any position beyond 4 throws instead of storing.
            int ordinal = type.ordinal();
            int typeLimit;
            if (ordinal == 0) {
                typeLimit = config.getConfig().firstTypeLimit;
            } else if (ordinal == 1) {
                typeLimit = config.getConfig().secondTypeLimit;
            } else if (ordinal == 2 || ordinal == 3) {
                typeLimit = config.getConfig().thirdAndFourthTypeLimit;
            } else if (ordinal == 4) {
                typeLimit = config.getConfig().fifthTypeLimit;
            } else {
                throw new IllegalStateException("No limit for event type " + type);
            }
            // Counts drop again as sent events leave the store; while a type is at its limit, new
            // events of that type are dropped.
            if(pendingCount>=typeLimit) {
                // Reached when the count is at or above the limit. With a limit of 3 and a count
                // of 3 the event is dropped; at a count of 2 it would be stored and the count
                // would become 3.
                Logger.BatchLogEntry entry1 = Logger.INSTANCE.newWarnEntry();
                entry1.setMessage("Ignoring event with type " + event.getType() + ", too many events of this type are already pending");
                entry1.addTags("EventStore");
                entry1.withPendingCount(eventStore.typeCounts.get(event.getType()));
                TimeUnit timeUnit  = TimeUnit.MILLISECONDS;
                // Repeated warnings of this kind are merged into one message
                entry1.aggregationKey = "event_type_limit";
                entry1.aggregationTime = timeUnit.toMillis(500L);
                // When warnings are merged, this rewrites the message with the number of merged
                // entries and the type's current pending count.
                entry1.aggregationMessage = (item) -> {
                    item.setMessage("Ignoring " + item.aggregatedEntries.size() + " events with type " + event.getType()
                            + ", too many events of this type are already pending");
                    item.withPendingCount(eventStore.typeCounts.get(event.getType()));
                    return Unit.INSTANCE;
                };
                entry1.getLogger().log(entry1);
            } else {
                // pendingAdds makes the event visible to the next getEvents call, knownIds blocks
                // its id from now on, and the AddedAction queues it for EventStore's debounced
                // write.
                eventStore.pendingAdds.add(event);
                eventStore.knownIds.add(event.getId());
                eventStore.subject.accept(new StoreAction.AddedAction(event));
                eventStore.incrementTypeCount(event.getType());
                accepted = 1;
            }
        }
        // Only accepted events signal, and their own priority picks the pipeline that schedules
        // the flush.
        if (accepted != 0) {
            postOffice.signals.accept(new SendRequest(event.getPriority()));
        }
    }

}
