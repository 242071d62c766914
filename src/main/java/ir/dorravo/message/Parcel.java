/*
 * Base request payload holding an id, a type string and the events. MetrixMoshi's ParcelAdapter
 * opens the JSON object and lets writeJson fill in the fields.
 */
package ir.dorravo.message;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import ir.dorravo.dispatch.PendingEvent;

import java.io.IOException;
import java.util.List;

/**
 * A batch of events sent in one request.
 */
public class Parcel {
    public final String id;
    public final String type;
    public final List<PendingEvent> events;

    public Parcel(String id, String type, List<PendingEvent> events) {
        this.id = id;
        this.type = type;
        this.events = events;
    }

    /**
     * Writes the parcel's fields into an object the caller has opened.
     */
    public void writeJson(Moshi moshi, JsonWriter writer) throws IOException {
        writer.name("id").value(id);
        writer.name("type").value(type);
        writer.name("events");
        // The list adapter sends each element through MetrixMoshi's PendingEvent adapter, so every
        // event is written with its concrete subclass's fields.
        moshi.<List<PendingEvent>>adapter(Types.newParameterizedType(List.class, PendingEvent.class)).toJson(writer, events);
    }
}
