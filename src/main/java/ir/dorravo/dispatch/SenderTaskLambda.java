package ir.dorravo.dispatch;

import common.Clock;
import di.MetrixComponent;
import events.SendPriority;
import events.SystemEventType;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.messaging.EventsPosterTask;
import ir.dorravo.messaging.SystemEvent;
import registry.ComponentRegistry;
import utils.IdGenerator;
import utils.Time;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Branch 0 schedules the periodic events sender (payload is a PostOffice); any other value stores
 * an FCM token event (payload is the token string).
 */
public final class SenderTaskLambda extends id.h_2 implements hd.a_2 {
    public final int branch;
    public final Object payload;

    public SenderTaskLambda(Object payload, int branch) {
        super(0);
        this.branch = branch;
        this.payload = payload;
    }

    @Override
    public final Object o() {
        switch (this.branch) {
            case 0:
                // When sending is disabled, nothing is scheduled and the call still returns
                // normally.
                if (((PostOffice) this.payload).metrixConfig.getConfig().eventsSendingEnabled) {
                    PostOffice post_office = (PostOffice) this.payload;
                    Objects.requireNonNull(post_office);
                    q3.m_2.a_2 taskBuilder = new q3.m_2.a_2(EventsPosterTask.class);
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    taskBuilder.a = true;
                    z3.o spec = taskBuilder.c;
                    // Marks the periodic task's backoff policy before its interval is set.
                    spec.l = 1;

                    // Clamp the delay to the allowed range
                    long toMillis = timeUnit.toMillis(10);
                    if (toMillis > 18000000) {
                        q3.k_2.c().f();
                        toMillis = 18000000;
                    }
                    // Also checking to see if it's smaller than minimum interval
                    if (toMillis < 10000) {
                        q3.k_2.c().f();
                        toMillis = 10000;
                    }
                    spec.m = toMillis;

                    q3.m_2.a_2 taggedBuilder = (q3.m_2.a_2) taskBuilder.a("metrix_events_sender_task");
                    taggedBuilder.a("metrix");
                    // Enqueued under a fixed unique name so that only one sender task is kept.
                    r3.j_2.d(post_office.context).b("metrix_events_sender_task", Collections.singletonList((q3.m_2) taggedBuilder.b())).a();
                }
                return wc.m_2.a;
            default:
                MetrixComponent component = ComponentRegistry.metrixComponent;
                if (component == null) {
                    component = null;
                }
                if (component == null) {
                    // The exception is only constructed, never thrown or logged, so a missing
                    // component just makes this a no-op.
                    new MetrixException("Unable to obtain the Metrix component. This probably means Metrix initialization has failed.");
                }
                if (component != null) {
                    ParcelDependencies dependencies = component.parcelDependencies();
                    String token = (String) this.payload;
                    // Records a non-empty FCM token as a system event
                    if (!(token == null || token.length() == 0)) {
                        PostOffice postOffice = dependencies.postOffice;
                        IdGenerator idGenerator = IdGenerator.INSTANCE;
                        // Every token event gets a fresh 12-character id, so the same token
                        // reported twice is stored twice.
                        String eventId = IdGenerator.generate(12);
                        Time timestamp = Clock.now();
                        // WHENEVER priority leaves the event to be sent with the next regular
                        // batch.
                        SendPriority priority = SendPriority.WHENEVER;
                        SystemEventType eventType = SystemEventType.FCM_TOKEN;
                        Map<String, Object> params = a8.u_2.F0(new wc.f_2<>("token", token));
                        PostOffice.storeEvent(postOffice, new SystemEvent(eventId, timestamp, priority, eventType, params));
                        return wc.m_2.a;
                    }
                    return wc.m_2.a;
                }
                return wc.m_2.a;
        }
    }
}
