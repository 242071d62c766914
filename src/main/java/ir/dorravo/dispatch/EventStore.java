/*
 * Keeps pending events in memory and mirrors them into a private SharedPreferences file. Changes
 * arrive as StoreActions on the subject relay. The constructor's pipeline collects them in a list
 * on the cpu scheduler and, once no action has arrived for one second, writes the whole batch and
 * clears the list. getEvents folds the pendingAdds and pendingRemovals buffers into the cached
 * events list. PostOffice.storeEvent and RestoreEventsTask use typeCounts for per-type limits and
 * knownIds for duplicate ids.
 */
package ir.dorravo.dispatch;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import ir.dorravo.internal.MetrixConfig;
import ir.dorravo.internal.MetrixMoshi;
import ir.dorravo.internal.MetrixSchedulers;
import ir.dorravo.internal.StreamUtils;
import logging.Logger;
import ir.dorravo.message.EventType;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * A persisted store for pending events, backed by [SharedPreferences].
 */
public final class EventStore {
    public final SharedPreferences       prefs;
    public final JsonAdapter<PendingEvent> adapter;
    public final PublishRelay<StoreAction> subject;
    /**
     * Number of stored events per type, checked by PostOffice.storeEvent against that type's
     * limit; an absent key counts as zero.
     */
    public final LinkedHashMap<EventType, Integer> typeCounts;
    public final MetrixConfig metrixConfig;
    public       List<PendingEvent> events;
    public       ArrayList<PendingEvent> pendingAdds;
    public       LinkedHashSet<String> pendingRemovals;
    /**
     * Ids of every event that was accepted or restored, so PostOffice.storeEvent can reject an id
     * it has already seen.
     */
    public final   LinkedHashSet<String> knownIds;

    public EventStore(MetrixMoshi moshi, MetrixConfig metrixConfig, Context context) {
        this.metrixConfig = metrixConfig;
        this.prefs = context.getSharedPreferences("metrix_event_store", 0);
        Moshi moshi_init = moshi.moshi;
        this.adapter = moshi_init.adapter(PendingEvent.class);
        this.subject = PublishRelay.create();
        this.typeCounts = new LinkedHashMap<EventType, Integer>();
        this.events = Collections.emptyList();
        this.pendingAdds = new ArrayList<PendingEvent>();
        this.pendingRemovals = new LinkedHashSet<String>();
        this.knownIds = new LinkedHashSet<String>();
        List items = new ArrayList();
        Scheduler instance = MetrixSchedulers.cpu;
        PublishRelay<StoreAction> s = this.subject;

        Observable<StoreAction> access1 = s.observeOn(instance);
        ListConsumer listConsumer = new ListConsumer(items);
        
        // Store actions are collected in items and written to the preferences in one batch.
        Observable<StoreAction> e = access1.doOnNext(listConsumer);
        // Example: actions at 0 ms, 400 ms and 900 ms produce one write of three changes at about
        // 1900 ms.
        Observable<StoreAction> advanced = e.debounce(1000L, TimeUnit.MILLISECONDS, instance);

        StreamUtils.subscribeStream(advanced, new String[0], (o -> {
            StoreAction it = (StoreAction) o;
            if (!items.isEmpty()) {
                Logger.INSTANCE.trace("EventStore", "Persisting " + items.size() + " changes in event store");
                SharedPreferences.Editor editor = this.prefs.edit();

                for (StoreAction action : (List<StoreAction>) items) {
                    if (action instanceof StoreAction.AddedAction) {
                        PendingEvent event = ((StoreAction.AddedAction) action).event;

                        // Each added event is stored as JSON with its id as the key, which is the
                        // layout RestoreEventsTask reads back.
                        String serializedEvent = this.adapter.toJson(event);
                        SharedPreferences.Editor editor2 = editor.putString(event.getId(), serializedEvent);
                        editor2.apply();
                    } else if (action instanceof StoreAction.RemovedAction) {
                        String eventId = ((StoreAction.RemovedAction) action).eventId;
                        editor.remove(eventId);
                    }
                }
                editor.apply();
                // Clearing after the write means the next debounce writes only actions that
                // arrived after this batch.
                items.clear();
            }
            return Unit.INSTANCE;
        }));
    }

    /**
     * Adds are appended first and removals filtered afterwards, so an id in pendingRemovals also
     * drops an event added in the same call. Example: events [a, b], pendingAdds [c] and
     * pendingRemovals {a} give [b, c], which becomes the new cache. Both buffers are replaced with
     * empty ones, and the old list is not mutated.
     */
    public final List<PendingEvent> getEvents() {
        List events = this.events;
        if (!this.pendingAdds.isEmpty()) {
            List merged = new ArrayList(events);
            merged.addAll(this.pendingAdds);
            events = merged;
            this.pendingAdds = new ArrayList<PendingEvent>();
        }
        if (!this.pendingRemovals.isEmpty()) {
            List list = new ArrayList();

            for (PendingEvent event : (List<PendingEvent>) events) {
                if (!this.pendingRemovals.contains(event.getId())) {
                    list.add(event);
                }
            }
            events = list;
            this.pendingRemovals = new LinkedHashSet<String>();
        }
        this.events = events;
        return events;
    }

    /**
     * A type seen for the first time starts at zero, so its first call stores 1.
     */
    public final void incrementTypeCount(EventType type) {
        int count = 0;
        if (this.typeCounts.containsKey(type)) {
            count = this.typeCounts.get(type).intValue();
        }
        this.typeCounts.put(type, count + 1);

    }
}
