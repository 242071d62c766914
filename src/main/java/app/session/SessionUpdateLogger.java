package app.session;

import logging.Logger;
import logging.Logs;

public final class SessionUpdateLogger implements lb.a_2 {
    public final int kind;
    public final Object payload;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Logger logger = Logs.logger;
                wc.f_2[] details = new wc.f_2[3];
                // renewSession is called before reading, so the id and number logged belong to the
                // current session.
                SessionInfo sessionInfo = ((SessionActivityHandler) payload).manager.sessionIdProvider;
                sessionInfo.renewSession();
                String id = sessionInfo.id;
                details[0] = new wc.f_2<>("Session Id", id);
                SessionInfo numberInfo = ((SessionActivityHandler) payload).manager.sessionIdProvider;
                numberInfo.renewSession();
                Integer sessionNumber = numberInfo.getSessionNumber2();
                details[1] = new wc.f_2<>("Session Number", sessionNumber);
                Object lastActivity = xc.n_2.q1(((SessionActivityHandler) payload).manager.sessionFlow);
                details[2] = new wc.f_2<>("Last Activity", lastActivity);
                logger.info("Session", "SessionFlow was updated due to activity resume", details);
                return;
            }
            default: {
                Logger logger = Logs.logger;
                wc.f_2[] details = new wc.f_2[4];
                SessionInfo sessionInfo = ((SessionActivityHandler) payload).manager.sessionIdProvider;
                sessionInfo.renewSession();
                String id = sessionInfo.id;
                details[0] = new wc.f_2<>("Session Id", id);
                SessionInfo numberInfo = ((SessionActivityHandler) payload).manager.sessionIdProvider;
                numberInfo.renewSession();
                Integer sessionNumber = numberInfo.getSessionNumber2();
                details[1] = new wc.f_2<>("Session Number", sessionNumber);
                // The flow's last entry is the activity whose duration was just updated by
                // ActivityDurationUpdater.
                String activityName = xc.n_2.q1(((SessionActivityHandler) payload).manager.sessionFlow).name;
                details[2] = new wc.f_2<>("Activity", activityName);
                Long duration = xc.n_2.q1(((SessionActivityHandler) payload).manager.sessionFlow).duration;
                details[3] = new wc.f_2<>("Duration", duration);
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
