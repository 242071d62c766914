/*
 * Base for stamps whose attributes are recomputed each time they are serialized.
 */
package stamp;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;


import ir.dorravo.stamp.Stamp;

public abstract class BaseStamp extends Stamp {
    @Override
    public final void toJson(Moshi moshi, JsonWriter writer) throws java.io.IOException {
        // collectAttributes runs on every call, so the written map reflects the state at the
        // moment of writing.
        writeMap(moshi, writer, this.collectAttributes());
    }
}
