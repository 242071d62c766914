/*
 * Rebuilds the in-memory store from the preference file: each key is treated as an event id and
 * its string value is parsed with the store's adapter. Parsed events go into pendingAdds, knownIds
 * and typeCounts. Failed ids are sent as RemovedActions so that EventStore's writer deletes them.
 * The running maximum priority goes back to PostOffice, which turns it into one SendRequest.
 */
package ir.dorravo.dispatch;

import android.content.SharedPreferences;

import com.squareup.moshi.JsonDataException;

import logging.Logger;
import ir.dorravo.message.EventType;
import ir.dorravo.message.SendPriority;

import kotlin.Pair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * A task that restores previously persisted events from [EventStore.prefs] into the store,
 * asks the store to remove entries that could not be parsed, and returns the highest
 * restored [SendPriority]. Returns null when there were no stored entries or none of them
 * could be parsed.
 * It runs as a Maybe, which then completes without a value.
 */
public final class RestoreEventsTask implements Callable {
    public final EventStore store;

    public RestoreEventsTask(EventStore store) {
        this.store = store;
    }

    @Override
    public final Object call() throws Exception {
        SendPriority highestPriority;
        SharedPreferences    sharedPrefs = this.store.prefs;
        // Every key is read; a value stored as a non-string type makes getString throw
        // ClassCastException outside the try, which fails the whole restore.
        Set    keys = sharedPrefs.getAll().keySet();

        ArrayList failedEvents = new ArrayList();
        List events = new ArrayList();
        if (keys.size() > 0) {
            highestPriority = SendPriority.WHENEVER;
            Iterator items = keys.iterator();

            while (items.hasNext()) {
                String it = (String) items.next();
                // Missing or blank values are skipped: they are neither restored nor counted as
                // failures, so their keys stay in the file.
                String stringValue = this.store.prefs.getString(it, "");
                if (stringValue != null && !stringValue.trim().isEmpty()) {
                    PendingEvent event;
                    try {
                        event = (PendingEvent) this.store.adapter.fromJson(stringValue);
                    } catch (Exception e) {
                        // Only I/O and JSON data errors mark a single entry as failed; any other
                        // exception ends the task and reaches PostOffice's error handler.
                        if (e instanceof IOException || e instanceof JsonDataException) {
                            Logger.INSTANCE.warnWithThrowable("EventStore", "Unable to recover persisted event", e, new Pair("Event Data", stringValue));
                            failedEvents.add(it);
                            event = null;
                        } else {
                            throw e;
                        }
                    }
                    if (event != null) {
                        events.add(event);
                        store.incrementTypeCount(event.getType());
                        // compareTo follows SendPriority's declaration order, so an event replaces
                        // the maximum only when its priority is declared after the current one.
                        if (event.getPriority().compareTo(highestPriority) > 0) {
                            highestPriority = event.getPriority();
                        }
                    }
                }
            }
            // Restored events are not sent as AddedActions because their JSON is already in the
            // file; the next getEvents call merges them into the cached list.
            this.store.pendingAdds.addAll(events);
            LinkedHashSet ids = store.knownIds;
            Iterable        iterable = events;
            ArrayList list2 = new ArrayList(events.size());
            Iterator        iterator2 = iterable.iterator();

            while (iterator2.hasNext()) {
                list2.add(((PendingEvent) iterator2.next()).getId());
            }
            ids.addAll((List) list2);
            Logger logger = Logger.INSTANCE;
            // The message counts every key, including failed and blank ones, while the Event Types
            // pair counts only parsed events: 5 keys with 1 failure log 5 here and a total of 4
            // below.
            String   message = "Restored " + keys.size() + " pending events, will schedule with priority " + highestPriority;

            Pair[] fVarArr = new Pair[1];
            // Groups events by type and keeps only the group sizes, so two events of one type and
            // one of another log as counts of 2 and 1.
            LinkedHashMap<EventType, List<PendingEvent>> map                     = new LinkedHashMap<EventType, List<PendingEvent>>();
            for (Object element : events) {
                EventType key = ((PendingEvent) element).getType();
                Object    obj2 = map.get(key);
                if (obj2 == null) {
                    obj2 = new ArrayList();
                    map.put(key, (List<PendingEvent>) obj2);
                }
                ((List<PendingEvent>) obj2).add((PendingEvent) element);
            }
            Set<Map.Entry<EventType, List<PendingEvent>>> entries      = map.entrySet();
            ArrayList list            = new ArrayList(map.size());
            for (Map.Entry entry1 : entries) {
                list.add(new Pair<EventType, Integer>((EventType) entry1.getKey(),
                 Integer.valueOf(((List<PendingEvent>) entry1.getValue()).size())));
            }
            Map typeCounts = kotlin.collections.MapsKt.toMap((Iterable) list);

            fVarArr[0] = new Pair("Event Types", typeCounts);
            logger.debug("EventStore", message, fVarArr);
            Iterator fail = failedEvents.iterator();
            while (fail.hasNext()) {
                String eventId = (String) fail.next();
                store.subject.accept(new StoreAction.RemovedAction(eventId));
            }
            // Example: 3 keys with 1 failure return the priority, while 3 keys with 3 failures
            // return null and no send request is made.
            if (failedEvents.size() != keys.size()) {
                return highestPriority;
            }
        }
        return null;
    }
}
