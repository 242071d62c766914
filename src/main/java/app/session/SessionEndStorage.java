/*
 * Holds the end time of the previous session as one persisted Time preference under its own key.
 * When nothing is stored, the default is a newly created Time.
 */
package app.session;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.preferences.PreferenceStore;
import app.preferences.Time;

public final class SessionEndStorage {

    /**
     * This Kotlin property reference is passed as the key argument to endTimeStorage's getValue
     * and setValue, as SessionResetTask does with index 0.
     */
    public static final kotlin.reflect.KProperty[] propertyDelegates;
    public final PreferenceStore.ObjectPreference<Time> endTimeStorage;

    static {
        kotlin.reflect.KProperty[] delegates = new kotlin.reflect.KProperty[1];
        kotlin.jvm.internal.MutablePropertyReference1Impl property = new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SessionEndStorage.class), "lastSessionEndTime", "getLastSessionEndTime()Lapp/preferences/Time;");
        delegates[0] = property;
        propertyDelegates = delegates;
    }

    public SessionEndStorage(PreferenceStore metrixStorage) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Time defaultTime = new Time();
        endTimeStorage = metrixStorage.new ObjectPreference<>("last_session_end_time", defaultTime, Time.class);
    }

}
