/*
 * Turns the stored install-referrer data (availability, ibt, referral time and referrer) into the
 * REFERRER_INFO stamp's attributes. As a BaseStamp, it reads the store again on every
 * serialization.
 */
package stamp;

import registry.ComponentRegistry;
import ir.dorravo.ReferrerData;
import ir.dorravo.ReferrerStore;

import java.util.Map;

import ir.dorravo.stamp.StampType;
import kotlin.Pair;

public final class ReferrerStamp extends BaseStamp {
    public static final ReferrerStamp instance = new ReferrerStamp();
    public static final StampType stamp = StampType.REFERRER_INFO_STAMP;

    @Override
    public final Map<String, Object> collectAttributes() {
        // Reads the referrer store's delegated property at index 1 and casts the result to
        // ReferrerData.
        ReferrerData data = (ReferrerData) ComponentRegistry.metrixComponent.referrerStore().referrerData
                .getValue(ReferrerStore.delegatedProperties[1]);
        return kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair("available", data.available), new Pair("ibt", data.ibt), new Pair("referralTime", data.referralTime), new Pair("referrer", data.referrer)});
    }

    @Override  // model.Stamp
    public final StampType getStamp() {
        return ReferrerStamp.stamp;
    }
}
