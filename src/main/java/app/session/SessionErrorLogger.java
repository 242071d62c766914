package app.session;

import ir.dorravo.session.SessionException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import logging.Logger;
import logging.Logs;

public final class SessionErrorLogger implements lb.b_2 {
    public final int kind;
    public final Object payload;

    @Override
    public final void e(Object param) {
        switch (this.kind) {
            case 0: {
                Throwable error = (Throwable) param;
                Logger logger = Logs.logger;
                q0.i_2 details = new q0.i_2(3);
                SessionInfo sessionInfo = ((SessionActivityHandler) payload).manager.sessionIdProvider;
                sessionInfo.renewSession();
                String id = sessionInfo.id;
                details.h(new wc.f_2<>("Session Id", id));
                SessionInfo numberInfo = ((SessionActivityHandler) payload).manager.sessionIdProvider;
                numberInfo.renewSession();
                Integer sessionNumber = numberInfo.getSessionNumber2();
                details.h(new wc.f_2<>("Session Number", sessionNumber));
                // Only a SessionException supplies extra detail pairs. Any other error, or null
                // details, adds none, leaving just the id and number.
                SessionException sessionException = (SessionException) (error instanceof SessionException ? error : null);
                wc.f_2[] exceptionDetails;
                if (sessionException == null || (exceptionDetails = sessionException.details) == null) {
                    exceptionDetails = new wc.f_2[0];
                }
                details.i(exceptionDetails);
                wc.f_2[] pairs = new wc.f_2[((ArrayList) details.t).size()];
                // This is the resume path; the error itself is attached to the log entry.
                logger.error("Session", "Error trying to update session flow on activity resume", error,
                        (wc.f_2[]) ((ArrayList) details.t).toArray(pairs));
                return;
            }
            case 1: {
                Throwable error = (Throwable) param;
                Logger logger = Logs.logger;
                String msg = "Error trying to update activity duration in sessionFlow: " + error.getMessage();
                q0.i_2 details = new q0.i_2(3);
                SessionInfo sessionInfo = ((SessionActivityHandler) payload).manager.sessionIdProvider;
                sessionInfo.renewSession();
                String id = sessionInfo.id;
                details.h(new wc.f_2<>("Session Id", id));
                SessionInfo numberInfo = ((SessionActivityHandler) payload).manager.sessionIdProvider;
                numberInfo.renewSession();
                Integer sessionNumber = numberInfo.getSessionNumber2();
                details.h(new wc.f_2<>("Session Number", sessionNumber));
                SessionException sessionException = (SessionException) (error instanceof SessionException ? error : null);
                wc.f_2[] exceptionDetails;
                if (sessionException == null || (exceptionDetails = sessionException.details) == null) {
                    exceptionDetails = new wc.f_2[0];
                }
                details.i(exceptionDetails);
                wc.f_2[] pairs = new wc.f_2[((ArrayList) details.t).size()];
                // On the duration path only the message text goes into the report, and the error's
                // message is folded into msg.
                logger.reportError("Session", msg, (wc.f_2[]) ((ArrayList) details.t).toArray(pairs));
                return;
            }
            case 2: {
                // kind 2 ignores param and cancels the unique work named
                // "metrix_session_end_detector" for the manager's context.
                r3.j_2 workManager = r3.j_2.d(((SessionManager) payload).context);
                Objects.requireNonNull(workManager);
                a4.b_2 cancelWork = new a4.b_2(workManager, "metrix_session_end_detector", true);
                ((c4.b_2) workManager.d).a(cancelWork);
                return;
            }
            default: {
                Throwable error = (Throwable) param;
                Logger.LogEntry entry = Logs.logger.newErrorEntry();
                // The default case needs payload to be a String[], unlike kinds 0 to 2.
                String[] tags = (String[]) payload;
                entry.addTags(Arrays.copyOf(tags, tags.length));
                entry.throwable = error;
                entry.getLogger().enqueue(entry);
                return;
            }
        }
    }

    public SessionErrorLogger(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }


}
