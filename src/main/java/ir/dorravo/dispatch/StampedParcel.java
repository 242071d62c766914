/*
 * Extends a Parcel's JSON with a metaData object that holds one nested object per stamp, each
 * keyed by the stamp's name.
 */
package ir.dorravo.dispatch;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import ir.dorravo.message.Parcel;
import ir.dorravo.stamp.Stamp;

import java.io.IOException;
import java.util.List;

/**
 * A [Parcel] that also writes its stamps under the "metaData" key
 * of its JSON representation.
 */
public final class StampedParcel extends Parcel {
    public final List<Stamp> stamps;

    public StampedParcel(Parcel parcel, List<? extends Stamp> stamps) {
        super(parcel.id, parcel.type, parcel.events);
        this.stamps = (List<Stamp>) stamps;
    }

    @Override
    public final void writeJson(Moshi moshi,
                                JsonWriter writer) throws IOException {
        // super.writeJson must leave the parcel's object open, because metaData is written as a
        // further name inside it.
        super.writeJson(moshi, writer);
        writer.name("metaData");
        writer.beginObject();
        for (Stamp stamp : stamps) {
            writer.name(stamp.getStamp().getStampName());
            writer.beginObject();
            // stamp.toJson writes inside the object opened just above, so it must emit only
            // name/value pairs.
            stamp.toJson(moshi, writer);
            writer.endObject();
        }
        writer.endObject();
    }
}
