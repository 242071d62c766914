/*
 * Produces the CONFIG stamp, whose only attribute is the current wall-clock time in milliseconds.
 */
package stamp;


import java.util.Map;

import ir.dorravo.stamp.StampType;
import kotlin.Pair;

public final class ConfigStamp extends BaseStamp {
    public static final ConfigStamp instance = new ConfigStamp();
    public static final StampType stamp = StampType.CONFIG_STAMP;

    @Override
    public final Map<String, Object> collectAttributes() {
        // Because BaseStamp calls this on every serialization, each written stamp gets a fresh
        // timestamp.
        return kotlin.collections.MapsKt.mapOf(new Pair("timestamp", Long.valueOf(System.currentTimeMillis())));
    }

    @Override  // model.Stamp
    public final StampType getStamp() {
        return ConfigStamp.stamp;
    }
}
