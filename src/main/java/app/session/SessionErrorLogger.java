/*
 * Consumer shared by several session error paths, with kind choosing both the payload type and the
 * action. Kinds 0 and 1 expect a SessionActivityHandler and log failed resume or pause handling
 * with the session id and number, plus any details a SessionException carries. Kind 2 expects a
 * SessionManager and cancels unique background work. Other kinds expect a String array of tags, as
 * in SessionEndLogger.
 */
package app.session;

import kotlin.Pair;
import androidx.work.WorkManager;

import io.reactivex.functions.Consumer;

import ir.dorravo.session.SessionException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import logging.Logger;
import logging.Logs;

public final class SessionErrorLogger implements Consumer {
    public final int kind;
    public final Object payload;

    @Override
    public final void accept(Object param) {
        switch (this.kind) {
            case 0: {
                Throwable error = (Throwable) param;
                Logger logger = Logs.logger;
                // Capacity 3 is only a starting size; the final array holds the two session pairs
                // plus however many details the exception carries.
                kotlin.jvm.internal.SpreadBuilder details = new kotlin.jvm.internal.SpreadBuilder(3);
                SessionInfo sessionInfo = ((SessionActivityHandler) payload).manager.sessionIdProvider;
                sessionInfo.renewSession();
                String id = sessionInfo.id;
                details.add(new Pair<>("Session Id", id));
                SessionInfo numberInfo = ((SessionActivityHandler) payload).manager.sessionIdProvider;
                numberInfo.renewSession();
                Integer sessionNumber = numberInfo.getSessionNumber2();
                details.add(new Pair<>("Session Number", sessionNumber));
                // Any other Throwable type, or a SessionException with null details, adds no extra
                // pairs; a SessionException with two details gives four pairs in all.
                SessionException sessionException = (SessionException) (error instanceof SessionException ? error : null);
                Pair[] exceptionDetails;
                if (sessionException == null || (exceptionDetails = sessionException.details) == null) {
                    exceptionDetails = new Pair[0];
                }
                details.addSpread(exceptionDetails);
                Pair[] pairs = new Pair[details.size()];
                // The resume path passes the Throwable itself to the logger, while the pause path
                // below folds only its message into the text.
                logger.error("Session", "Error trying to update session flow on activity resume", error,
                        (Pair[]) details.toArray(pairs));
                return;
            }
            case 1: {
                Throwable error = (Throwable) param;
                Logger logger = Logs.logger;
                // Example: a SessionException with message SessionFlow is empty gives a text
                // ending in that message; a null message appends the word null.
                String msg = "Error trying to update activity duration in sessionFlow: " + error.getMessage();
                kotlin.jvm.internal.SpreadBuilder details = new kotlin.jvm.internal.SpreadBuilder(3);
                SessionInfo sessionInfo = ((SessionActivityHandler) payload).manager.sessionIdProvider;
                sessionInfo.renewSession();
                String id = sessionInfo.id;
                details.add(new Pair<>("Session Id", id));
                SessionInfo numberInfo = ((SessionActivityHandler) payload).manager.sessionIdProvider;
                numberInfo.renewSession();
                Integer sessionNumber = numberInfo.getSessionNumber2();
                details.add(new Pair<>("Session Number", sessionNumber));
                SessionException sessionException = (SessionException) (error instanceof SessionException ? error : null);
                Pair[] exceptionDetails;
                if (sessionException == null || (exceptionDetails = sessionException.details) == null) {
                    exceptionDetails = new Pair[0];
                }
                details.addSpread(exceptionDetails);
                Pair[] pairs = new Pair[details.size()];
                // reportError receives no Throwable here, only the message text and the pairs.
                logger.reportError("Session", msg, (Pair[]) details.toArray(pairs));
                return;
            }
            case 2: {
                // The incoming value is ignored; this kind uses only the manager's context to
                // reach WorkManager.
                WorkManager workManager = WorkManager.getInstance(((SessionManager) payload).context);
                Objects.requireNonNull(workManager);
                // Cancelling by unique name stops whatever work is enqueued under that name; if
                // none is, nothing happens.
                workManager.cancelUniqueWork("metrix_session_end_detector");
                return;
            }
            default: {
                Throwable error = (Throwable) param;
                Logger.LogEntry entry = Logs.logger.newErrorEntry();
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
