package ir.dorravo.dispatch;

import app.core.CoreUtils;
import app.preferences.IdGenerator;
import app.session.SessionEndStorage;
import app.session.SessionInfo;

import ir.dorravo.internal.MetrixConfig;
import ir.dorravo.message.SendPriority;
import ir.dorravo.messaging.CustomEvent;
import ir.dorravo.messaging.RevenueEvent;
import ir.dorravo.messaging.SessionStartEvent;
import ir.dorravo.messaging.SessionStopEvent;
import ir.dorravo.session.SessionActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds the app's and the session's events and hands them to the PostOffice. Call on the SDK's
 * cpu thread.
 */
public final class ParcelDependencies {
    public final PostOffice postOffice;
    public final SessionInfo sessionIdProvider;
    public final MetrixConfig metrixConfig;
    public final SessionEndStorage lastSessionHolder;

    public ParcelDependencies(PostOffice postOffice, SessionInfo sessionIdProvider,
                              MetrixConfig metrixConfig, SessionEndStorage lastSessionHolder) {
        this.postOffice = postOffice;
        this.sessionIdProvider = sessionIdProvider;
        this.metrixConfig = metrixConfig;
        this.lastSessionHolder = lastSessionHolder;
    }

    /** A custom event, sent after the buffer time together with the events around it. */
    public final void newEvent(String slug, Map<String, String> attributes) {
        sessionIdProvider.renewSession();
        PostOffice.storeEvent(postOffice, new CustomEvent(IdGenerator.generateId(16), CoreUtils.now(), SendPriority.SOON,
                sessionIdProvider.id, sessionIdProvider.getSessionNumber2(), slug, attributes));
    }

    /** A revenue event, sent at once. */
    public final void newRevenue(String slug, double amount, String currency) {
        sessionIdProvider.renewSession();
        PostOffice.storeEvent(postOffice, new RevenueEvent(IdGenerator.generateId(16), CoreUtils.now(), SendPriority.IMMEDIATE,
                sessionIdProvider.id, sessionIdProvider.getSessionNumber2(), slug, amount, currency));
    }

    public final void sessionStart() {
        sessionIdProvider.renewSession();
        PostOffice.storeEvent(postOffice, new SessionStartEvent(IdGenerator.generateId(16), CoreUtils.now(), SendPriority.IMMEDIATE,
                sessionIdProvider.id, sessionIdProvider.getSessionNumber2()));
    }

    /** The end of the session, with its flow and the time its activities were on screen. */
    public final void sessionStop(List<SessionActivity> flow) {
        sessionIdProvider.renewSession();
        long duration = 0;
        for (SessionActivity activity : flow) {
            duration += activity.duration;
        }
        PostOffice.storeEvent(postOffice, new SessionStopEvent(IdGenerator.generateId(16), CoreUtils.now(), SendPriority.WHENEVER,
                sessionIdProvider.id, sessionIdProvider.getSessionNumber2(), new ArrayList<>(flow), duration));
    }
}
