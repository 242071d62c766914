package ir.dorravo.dispatch;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.core.CoreUtils;
import app.preferences.IdGenerator;
import app.preferences.Time;
import di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.message.SendPriority;
import ir.dorravo.message.SystemEventType;
import ir.dorravo.messaging.EventsPosterTask;
import ir.dorravo.messaging.SystemEvent;
import kotlin.Pair;
import kotlin.Unit;
import registry.ComponentRegistry;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Branch 0 schedules the periodic events sender (payload is a PostOffice); any other value stores
 * an FCM token event (payload is the token string).
 */
public final class SenderTaskLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int branch;
    public final Object payload;

    public SenderTaskLambda(Object payload, int branch) {
        super(0);
        this.branch = branch;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                // When sending is disabled, nothing is scheduled and the call still returns
                // normally.
                if (((PostOffice) this.payload).metrixConfig.getConfig().eventsSendingEnabled) {
                    PostOffice post_office = (PostOffice) this.payload;
                    Objects.requireNonNull(post_office);
                    OneTimeWorkRequest.Builder taskBuilder = new OneTimeWorkRequest.Builder(EventsPosterTask.class);
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    /* Left out: the served WorkManager keeps the request's WorkSpec private and clamps the
                       backoff delay itself; setBackoffCriteria below does the same. The first commit set them
                       in place:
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
                    */

                    // A failed send is retried after 10 s, doubling each time (WorkManager clamps
                    // the delay to its allowed range).
                    taskBuilder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, timeUnit);

                    OneTimeWorkRequest.Builder taggedBuilder = taskBuilder.addTag("metrix_events_sender_task");
                    taggedBuilder.addTag("metrix");
                    /* Left out with the WorkSpec above; the first commit enqueued it through WorkManager's internals:
                    // Enqueued under a fixed unique name so that only one sender task is kept.
                    r3.j_2.d(post_office.context).b("metrix_events_sender_task", Collections.singletonList((q3.m_2) taggedBuilder.b())).a();
                    */

                    // Enqueued under a fixed unique name: a request made while a sender task runs
                    // is queued after it, so events stored during a send go out with the next one.
                    WorkManager.getInstance(post_office.context).beginUniqueWork("metrix_events_sender_task", ExistingWorkPolicy.APPEND_OR_REPLACE,
                            Collections.singletonList(taggedBuilder.build())).enqueue();
                }
                return Unit.INSTANCE;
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
                        // Every token event gets a fresh 12-character id, so the same token
                        // reported twice is stored twice.
                        String eventId = IdGenerator.generateId(12);
                        Time timestamp = CoreUtils.now();
                        // WHENEVER priority leaves the event to be sent with the next regular
                        // batch.
                        SendPriority priority = SendPriority.WHENEVER;
                        SystemEventType eventType = SystemEventType.FCM_TOKEN;
                        Map<String, Object> params = kotlin.collections.MapsKt.mapOf(new Pair<>("token", token));
                        PostOffice.storeEvent(postOffice, new SystemEvent(eventId, timestamp, priority, eventType, params));
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
