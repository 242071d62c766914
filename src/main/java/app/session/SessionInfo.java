/*
 * Tracks the current session identity: a generated id kept in memory and a session number
 * persisted in preferences, both renewed lazily when a reset flag is set.
 */
package app.session;

import java.util.Objects;

import app.preferences.IdGenerator;
import app.preferences.PreferenceStore;

public final class SessionInfo {

    /**
     * This starts true, so the first renewSession after construction creates an id and advances
     * the number; SessionResetTask sets it back to true.
     */
    public boolean needsNewNumber = true;
    public String id = "";
    public final PreferenceStore.IntPreference storage;
    public static final kotlin.reflect.KProperty[] propertyDelegates;

    public SessionInfo(PreferenceStore metrixStorage) {
        storage = metrixStorage.new IntPreference();
    }


    /**
     * Synchronized so concurrent callers increment only once. Example: with stored number 4 and
     * the flag set, the first call gives 5 and a new id, and later calls change nothing until the
     * flag is set again.
     */
    public final synchronized void renewSession() {
        if (needsNewNumber) {
            id = IdGenerator.generateId(16);
            storage.setValue(propertyDelegates[0], getSessionNumber2() + 1);
            needsNewNumber = false;
        }
    }

    public final int getSessionNumber2() {
        return ((Number) storage.getValue(propertyDelegates[0])).intValue();
    }

    static
    {
        kotlin.reflect.KProperty[] delegates = new kotlin.reflect.KProperty[1];
        kotlin.jvm.internal.MutablePropertyReference1Impl property = new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SessionInfo.class), "sessionNumber", "getSessionNumber()I");
        delegates[0] = property;
        propertyDelegates = delegates;
    }
}
