/*
 * Builds a Moshi whose one custom factory handles two kinds of type. A PendingEvent is read back
 * polymorphically by dispatching on its "type" field, and any Parcel is written through
 * Parcel.writeJson. Every other type falls through to Moshi's built-in adapters. This is how
 * stored events come back as their concrete subclass, and how the List<PendingEvent> inside a
 * parcel is written element by element through the same event adapter.
 */
package ir.dorravo.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import ir.dorravo.dispatch.PendingEvent;
import ir.dorravo.message.EventType;
import ir.dorravo.message.Parcel;
import ir.dorravo.messaging.CustomEvent;
import ir.dorravo.messaging.RevenueEvent;
import ir.dorravo.messaging.SessionStartEvent;
import ir.dorravo.messaging.SessionStopEvent;
import ir.dorravo.messaging.SystemEvent;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * The SDK's Moshi: pending events are read back by their "type" field, parcels write their own
 * fields.
 */
public final class MetrixMoshi {
    public final Moshi moshi;

    public MetrixMoshi() {
        this.moshi = new Moshi.Builder().add(MetrixMoshi::create).build();
    }

    public final <T> JsonAdapter<T> adapter(Class<T> type) {
        return moshi.adapter(type);
    }

    private static JsonAdapter<?> create(Type type, java.util.Set<? extends java.lang.annotation.Annotation> annotations, Moshi moshi) {
        // This matches PendingEvent exactly, not its subclasses, so asking for a concrete event
        // adapter inside EventAdapter does not come back here and loop.
        if (type == PendingEvent.class) {
            return new EventAdapter(moshi).nullSafe();
        }
        // Any Parcel subclass, StampedParcel included, is written by ParcelAdapter. nullSafe lets
        // a null parcel or event read and write as JSON null.
        if (type instanceof Class && Parcel.class.isAssignableFrom((Class<?>) type)) {
            return new ParcelAdapter(moshi).nullSafe();
        }
        // Returning null tells Moshi this factory does not handle the type.
        return null;
    }

    static Class<? extends PendingEvent> eventClass(EventType type) {
        switch (type) {
            case SESSION_START: return SessionStartEvent.class;
            case SESSION_STOP: return SessionStopEvent.class;
            case CUSTOM: return CustomEvent.class;
            case REVENUE: return RevenueEvent.class;
            // METRIX_MESSAGE, the only remaining kind, maps here, matching the type that
            // SystemEvent sets.
            default: return SystemEvent.class;
        }
    }

    static final class EventAdapter extends JsonAdapter<PendingEvent> {
        final Moshi moshi;

        EventAdapter(Moshi moshi) {
            this.moshi = moshi;
        }

        @Override
        public PendingEvent fromJson(JsonReader reader) throws IOException {
            // The whole object is read into a tree first, so the "type" field can be inspected
            // wherever it sits before the subclass adapter is chosen.
            Object value = reader.readJsonValue();
            if (!(value instanceof Map) || ((Map<?, ?>) value).get("type") == null) {
                throw new com.squareup.moshi.JsonDataException("Event without a type at " + reader.getPath());
            }
            EventType type;
            try {
                // EventType names are stored text, so renaming a constant makes saved events of
                // that kind fail here. For example, {"type":"REVENUE",...} becomes a RevenueEvent,
                // while an unknown name raises JsonDataException.
                type = EventType.valueOf((String) ((Map<?, ?>) value).get("type"));
            } catch (IllegalArgumentException e) {
                throw new com.squareup.moshi.JsonDataException("Unknown event type at " + reader.getPath());
            }
            // The same tree, type included, is converted by the subclass adapter, so the reader is
            // not consumed a second time.
            return moshi.adapter(eventClass(type)).fromJsonValue(value);
        }

        /**
         * Writes with the adapter of the runtime class, so the subclass's fields are emitted.
         * BaseEvent's public type field goes with them, and fromJson needs it later.
         */
        @Override
        @SuppressWarnings("unchecked")
        public void toJson(JsonWriter writer, PendingEvent value) throws IOException {
            ((JsonAdapter<PendingEvent>) moshi.adapter(value.getClass())).toJson(writer, value);
        }
    }

    static final class ParcelAdapter extends JsonAdapter<Parcel> {
        final Moshi moshi;

        ParcelAdapter(Moshi moshi) {
            this.moshi = moshi;
        }

        @Override
        public Parcel fromJson(JsonReader reader) {
            throw new UnsupportedOperationException("Parcels are only written");
        }

        @Override
        public void toJson(JsonWriter writer, Parcel value) throws IOException {
            // This adapter owns the braces and writeJson writes only the fields, so the two must
            // stay paired this way.
            writer.beginObject();
            value.writeJson(moshi, writer);
            writer.endObject();
        }
    }
}
