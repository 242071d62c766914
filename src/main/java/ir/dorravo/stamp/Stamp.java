/*
 * Base for parcel stamps. Each stamp names its StampType, gathers its attributes, and writes them
 * into an object its caller opened. writeMap is the shared helper that writes an attribute map
 * field by field.
 */
package ir.dorravo.stamp;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Map;

/**
 * Facts about the app and device added to each parcel: a stamp writes its attributes as the
 * fields of the object the parcel opens for it.
 */
public abstract class Stamp {
    public abstract StampType getStamp();

    public abstract Map<String, Object> collectAttributes();

    public abstract void toJson(Moshi moshi, JsonWriter writer) throws IOException;

    protected static void writeMap(Moshi moshi, JsonWriter writer, Map<String, Object> attributes) throws IOException {
        for (Map.Entry<String, Object> entry : attributes.entrySet()) {
            writer.name(entry.getKey());
            // serializeNulls keeps null attributes as explicit JSON null instead of dropping the
            // field. Fields come out in the map's iteration order.
            moshi.adapter(Object.class).serializeNulls().toJson(writer, entry.getValue());
        }
    }
}
