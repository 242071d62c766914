/*
 * One Consumer class whose behavior is picked by kind. Kind 0 treats payload as a SessionManager
 * and logs a session-end summary with the id, the number and the current flow. Any other kind
 * treats payload as a String array of tags and enqueues an error log entry for the received
 * Throwable.
 */
package app.session;

import kotlin.Pair;
import app.preferences.PreferenceStore;
import io.reactivex.functions.Consumer;

import java.util.Arrays;

import logging.Logger;
import logging.Logs;

public final class SessionEndLogger implements Consumer {
    public final Object payload;
    public final int kind;

    @Override
    public final void accept(Object param) {
        switch (this.kind) {
            case 0: {
                Logger logger = Logs.logger;
                Pair[] details = new Pair[3];
                SessionInfo sessionInfo = ((SessionManager) payload).sessionIdProvider;
                // renewSession only acts when needsNewNumber is set; if it is, this log call
                // itself creates a new id and increments the stored number before they are read.
                sessionInfo.renewSession();
                String id = sessionInfo.id;
                details[0] = new Pair<>("Id", id);
                SessionInfo numberInfo = ((SessionManager) payload).sessionIdProvider;
                numberInfo.renewSession();
                Integer sessionNumber = numberInfo.getSessionNumber2();
                details[1] = new Pair<>("Session Number", sessionNumber);
                PreferenceStore.PersistedList flow = ((SessionManager) payload).sessionFlow;
                details[2] = new Pair<>("Flow", flow);
                logger.info("Session", "User session ended", details);
                return;
            }
            default: {
                Throwable error = (Throwable) param;
                Logger.LogEntry entry = Logs.logger.newErrorEntry();
                String[] tags = (String[]) payload;
                // The tags are copied before being passed on, so the entry gets its own array
                // rather than payload.
                entry.addTags(Arrays.copyOf(tags, tags.length));
                entry.throwable = error;
                entry.getLogger().enqueue(entry);
                return;
            }
        }

    }

    public SessionEndLogger(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
