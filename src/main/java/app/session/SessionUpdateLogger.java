/*
 * Action run after successful session updates. Kind 0 logs a resume at info level with the whole
 * last flow entry. Other kinds log a pause at trace level with that entry's name and duration. The
 * payload must be the SessionActivityHandler whose manager's flow and session info are read.
 */
package app.session;

import kotlin.Pair;
import logging.Logger;
import logging.Logs;

public final class SessionUpdateLogger implements io.reactivex.functions.Action {
    public final int kind;
    public final Object payload;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Logger logger = Logs.logger;
                Pair[] details = new Pair[3];
                SessionInfo sessionInfo = ((SessionActivityHandler) payload).manager.sessionIdProvider;
                // renewSession is called before each read, so if a reset flagged a new session,
                // this log starts it: a new id, and the number incremented once.
                sessionInfo.renewSession();
                String id = sessionInfo.id;
                details[0] = new Pair<>("Session Id", id);
                SessionInfo numberInfo = ((SessionActivityHandler) payload).manager.sessionIdProvider;
                numberInfo.renewSession();
                Integer sessionNumber = numberInfo.getSessionNumber2();
                details[1] = new Pair<>("Session Number", sessionNumber);
                // last throws NoSuchElementException on an empty flow; inside doOnComplete, that
                // turns completion into an error for the error handler that follows.
                Object lastActivity = kotlin.collections.CollectionsKt.last(((SessionActivityHandler) payload).manager.sessionFlow);
                details[2] = new Pair<>("Last Activity", lastActivity);
                logger.info("Session", "SessionFlow was updated due to activity resume", details);
                return;
            }
            default: {
                Logger logger = Logs.logger;
                Pair[] details = new Pair[4];
                SessionInfo sessionInfo = ((SessionActivityHandler) payload).manager.sessionIdProvider;
                sessionInfo.renewSession();
                String id = sessionInfo.id;
                details[0] = new Pair<>("Session Id", id);
                SessionInfo numberInfo = ((SessionActivityHandler) payload).manager.sessionIdProvider;
                numberInfo.renewSession();
                Integer sessionNumber = numberInfo.getSessionNumber2();
                details[1] = new Pair<>("Session Number", sessionNumber);
                String activityName = kotlin.collections.CollectionsKt.last(((SessionActivityHandler) payload).manager.sessionFlow).name;
                details[2] = new Pair<>("Activity", activityName);
                // In the handler's pause path, this runs after ActivityDurationUpdater completes,
                // so the duration already includes the added elapsed time.
                Long duration = kotlin.collections.CollectionsKt.last(((SessionActivityHandler) payload).manager.sessionFlow).duration;
                details[3] = new Pair<>("Duration", duration);
                logger.trace("Session", "Activity duration was updated in the sessionFlow", details);
                return;
            }
        }
    }

    public SessionUpdateLogger(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }


}
