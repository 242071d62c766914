/*
 * Rx success callback for one parcel send. It logs the event count, passes the response's identity
 * links to the user info holder, then clears each sent event from the EventStore. For each event
 * it queues the id in pendingRemovals, drops it from knownIds, emits a RemovedAction on the
 * store's subject, and lowers that event type's count.
 */
package ir.dorravo.dispatch;

import ir.dorravo.message.EventType;
import ir.dorravo.network.ResponseModel;
import logging.Logger;
import logging.Logs;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class SendSuccessConsumer<T> implements Consumer {
    public final PostOffice component;
    public final StampedParcel parcel_name;

    public SendSuccessConsumer(PostOffice this_, StampedParcel parcel_name) {
        this.component = this_;
        this.parcel_name = parcel_name;
    }

    @Override
    public final void accept(Object obj) {
        ResponseModel response = (ResponseModel) obj;
        PostOffice this_ = this.component;
        List<PendingEvent> events = this.parcel_name.events;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(response, "it");
        Objects.requireNonNull(this_);
        Logger logger = Logs.logger;
        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair("Event Count", events.size());
        logger.info("Event", "Parcel successfully sent", pairs);
        // This runs before any removal, so if the update throws, no event of this parcel is
        // removed from the store.
        this_.userInfoHolder.update(response.identityLinks);
        EventStore eventStore = this_.eventStore;
        // Collects (id, type) pairs first; the capacity is the list size for a collection,
        // otherwise 10.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(events, 10));
        for (PendingEvent event : events) {
            arrayList.add(new Pair(event.getId(), event.getType()));
        }
        Objects.requireNonNull(eventStore);
        ArrayList eventsInfo = arrayList;
        Iterator eventIterator = eventsInfo.iterator();
        while (eventIterator.hasNext()) {
            Pair eventInfo = (Pair) eventIterator.next();
            String str = (String) eventInfo.getFirst();
            EventType type = (EventType) eventInfo.getSecond();
            // Throws on a null id or type, leaving the events already handled removed and the rest
            // still stored.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "storedEventId");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "storedEventType");
            eventStore.pendingRemovals.add(str);
            eventStore.knownIds.remove(str);
            eventStore.subject.accept(new StoreAction.RemovedAction(str));
            // One stored event of this type is gone
            LinkedHashMap linkedHashMap = eventStore.typeCounts;
            Integer num = (Integer) linkedHashMap.get(type);
            // A missing count counts as 1, so it becomes 0 rather than -1; for example, a stored
            // count of 3 becomes 2.
            linkedHashMap.put(type, (num != null ? num.intValue() : 1) - 1);
        }
    }
}
