package stamp;

import a8.u_2;

import java.util.Map;

import model.StampType;
import wc.f_2;

public final class ConfigStamp extends BaseStamp {
    public static final ConfigStamp instance = new ConfigStamp();
    public static final StampType stamp = StampType.CONFIG_STAMP;

    @Override
    public final Map<String, Object> collectAttributes() {
        // A fresh timestamp is taken on every serialization, because this stamp is not cached.
        return u_2.F0(new f_2("timestamp", Long.valueOf(System.currentTimeMillis())));
    }

    @Override  // model.Stamp
    public final StampType getStamp() {
        return ConfigStamp.stamp;
    }
}
