package stamp;

import core.ComponentHolder;
import ir.dorravo.ReferrerData;
import ir.dorravo.ReferrerStore;

import java.util.Map;

import model.StampType;
import wc.f_2;
import xc.u_2;

public final class ReferrerStamp extends BaseStamp {
    public static final ReferrerStamp instance = new ReferrerStamp();
    public static final StampType stamp = StampType.REFERRER_INFO_STAMP;

    @Override
    public final Map<String, Object> collectAttributes() {
        // Looked up on each call, so the current referrer record is used every time this stamp is
        // serialized.
        ReferrerData data = (ReferrerData) ComponentHolder.component.referrerStore().referrerData
                .getValue(ReferrerStore.delegatedProperties[1]);
        // All four referrer fields are always written, even when no referrer is available.
        return u_2.h1(new f_2[]{new f_2("available", data.available), new f_2("ibt", data.ibt), new f_2("referralTime", data.referralTime), new f_2("referrer", data.referrer)});
    }

    @Override  // model.Stamp
    public final StampType getStamp() {
        return ReferrerStamp.stamp;
    }
}
