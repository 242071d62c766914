/*
 * Resets session state: it empties the flow and the resume dedupe list, flags a new id and number
 * for the next renewSession, and copies the last activity-pause time into the stored session end
 * time.
 */
package app.session;

import app.preferences.Time;

public final class SessionResetTask implements io.reactivex.functions.Action {

    public final SessionManager manager;

    public SessionResetTask(SessionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        manager.sessionFlow.clear();
        manager.appLifecycleListener.sessionActivityNames.clear();
        manager.sessionIdProvider.needsNewNumber = true;
        manager.lastSessionHolder.endTimeStorage.setValue(SessionEndStorage.propertyDelegates[0], (Time) manager.activityPauseTimeStorage.getValue(SessionManager.properties[1]));
    }
}
