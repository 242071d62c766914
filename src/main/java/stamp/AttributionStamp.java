/*
 * Turns the stored attribution data (source, campaign, ad set and ad) into the ACQUISITION_INFO
 * stamp's attributes. As a BaseStamp, it reads the store again on every serialization.
 */
package stamp;

import registry.ComponentRegistry;
import ir.dorravo.AttributionData;
import ir.dorravo.AttributionStore;

import java.util.Map;

import ir.dorravo.stamp.StampType;
import kotlin.Pair;

public final class AttributionStamp extends BaseStamp {
    public static final AttributionStamp instance = new AttributionStamp();
    public static final StampType stamp = StampType.ACQUISITION_INFO_STAMP;

    @Override
    public final Map<String, Object> collectAttributes() {
        // Reads the attribution store's delegated property at index 1 and casts the result to
        // AttributionData.
        AttributionData data = (AttributionData) ComponentRegistry.metrixComponent.attributionStore.get().attributionData
                .getValue(AttributionStore.delegatedProperties[1]);
        return kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair("source", data.source), new Pair("campaign", data.campaign), new Pair("adSet", data.adSet), new Pair("ad", data.ad)});
    }

    @Override  // model.Stamp
    public final StampType getStamp() {
        return AttributionStamp.stamp;
    }
}
