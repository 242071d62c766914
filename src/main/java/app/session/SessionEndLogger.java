package app.session;

import app.preferences.PersistedList;

import java.util.Arrays;

import logging.Logger;
import logging.Logs;

public final class SessionEndLogger implements lb.b_2 {
    public final Object payload;
    public final int kind;

    @Override
    public final void e(Object param) {
        switch (this.kind) {
            case 0: {
                Logger logger = Logs.logger;
                wc.f_2[] details = new wc.f_2[3];
                SessionInfo sessionInfo = ((SessionManager) payload).sessionIdProvider;
                // renewSession runs before id and number are read, so logging can itself start a
                // new session if a reset has just happened.
                sessionInfo.renewSession();
                String id = sessionInfo.id;
                details[0] = new wc.f_2<>("Id", id);
                SessionInfo numberInfo = ((SessionManager) payload).sessionIdProvider;
                numberInfo.renewSession();
                Integer sessionNumber = numberInfo.getSessionNumber2();
                details[1] = new wc.f_2<>("Session Number", sessionNumber);
                PersistedList flow = ((SessionManager) payload).sessionFlow;
                details[2] = new wc.f_2<>("Flow", flow);
                logger.info("Session", "User session ended", details);
                return;
            }
            default: {
                // Every kind other than 0 expects payload to be a String[] of tags and param to be
                // a Throwable.
                Throwable error = (Throwable) param;
                Logger.LogEntry entry = Logs.logger.newErrorEntry();
                String[] tags = (String[]) payload;
                // The tags are copied so the entry does not share the payload array.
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
