package app.session;

import id.r;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.preferences.PreferenceStore;
import app.preferences.Time;

public final class SessionEndStorage {

    public static final od.g_2[] propertyDelegates;
    public final PreferenceStore.ObjectPreference<Time> endTimeStorage;

    static {
        od.g_2[] delegates = new od.g_2[1];
        // The property descriptor is used only as the key for reading and writing the stored end
        // time through endTimeStorage.
        id.j_2 property = new id.j_2(r.a(SessionEndStorage.class), "lastSessionEndTime", "getLastSessionEndTime()Lir/dorravo/utils/Time;");
        Objects.requireNonNull(r.a);
        delegates[0] = property;
        propertyDelegates = delegates;
    }

    public SessionEndStorage(PreferenceStore metrixStorage) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Before any session has ended, the stored value is this default Time, so readers must
        // handle a freshly constructed Time.
        Time defaultTime = new Time();
        endTimeStorage = metrixStorage.new ObjectPreference<>("last_session_end_time", defaultTime, Time.class);
    }

}
