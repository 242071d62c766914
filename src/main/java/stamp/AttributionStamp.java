package stamp;

import core.ComponentHolder;
import ir.dorravo.AttributionData;
import ir.dorravo.AttributionStore;

import java.util.Map;

import model.StampType;
import wc.f_2;
import xc.u_2;

public final class AttributionStamp extends BaseStamp {
    public static final AttributionStamp instance = new AttributionStamp();
    public static final StampType stamp = StampType.ACQUISITION_INFO_STAMP;

    @Override
    public final Map<String, Object> collectAttributes() {
        // Reads the stored attribution record through its delegated property; the value is read
        // again on every collection, so the stamp reflects the current store.
        AttributionData data = (AttributionData) ComponentHolder.component.attributionStore.get().attributionData
                .getValue(AttributionStore.delegatedProperties[1]);
        // All four campaign fields are always written, whatever their values.
        return u_2.h1(new f_2[]{new f_2("source", data.source), new f_2("campaign", data.campaign), new f_2("adSet", data.adSet), new f_2("ad", data.ad)});
    }

    @Override  // model.Stamp
    public final StampType getStamp() {
        return AttributionStamp.stamp;
    }
}
