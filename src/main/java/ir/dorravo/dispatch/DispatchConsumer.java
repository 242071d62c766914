package ir.dorravo.dispatch;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.squareup.moshi.JsonAdapter;

import app.session.SessionInfo;
import app.session.SessionManager;
import ir.dorravo.message.Parcel;
import ir.dorravo.session.SessionEndDetectorTask;
import logging.Logger;
import logging.Logs;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Shared consumer whose behaviour depends on branch: 0 logs an outgoing parcel (payload is a
 * PostOffice), any other value schedules session-end detection (payload is a SessionManager).
 */
public final class DispatchConsumer implements Consumer {
    public final int branch;

    public final Object payload;

    public DispatchConsumer(Object payload, int branch) {
        this.branch = branch;
        this.payload = payload;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.branch) {
            case 0: {
                // Branch 0 expects a StampedParcel; any other input type throws
                // ClassCastException.
                Parcel parcel = (StampedParcel) obj;
                PostOffice this_ = (PostOffice) this.payload;
                String value = ((JsonAdapter) this_.parcelAdapter.getValue()).toJson(parcel);
                Logger logger = Logs.logger;
                Pair[] pairs = new Pair[3];
                pairs[0] = new Pair("Parcel", value);
                // Size is the character length of the JSON string, not a byte count.
                pairs[1] = new Pair("Size", value.length());
                pairs[2] = new Pair("Id", parcel.id);
                logger.info("Event", "Sending parcel", pairs);
                return;
            }
            default: {
                Boolean sent = (Boolean) obj;
                SessionManager this_ = (SessionManager) this.payload;
                Objects.requireNonNull(this_);
                OneTimeWorkRequest.Builder taskBuilder = new OneTimeWorkRequest.Builder(SessionEndDetectorTask.class);
                taskBuilder.addTag("metrix_session_end_detector");
                taskBuilder.addTag("metrix");
                StringBuilder builder = new StringBuilder("SessionNumber: ");
                SessionInfo sessionIdProvider = this_.sessionIdProvider;
                // The session is renewed before its number is read, so the tag carries the new
                // session number.
                sessionIdProvider.renewSession();
                taskBuilder.addTag(builder.append(sessionIdProvider.getSessionNumber2()).toString());
                long delay = this_.metrixConfig.getConfig().sessionEndThreshold.toMillis();
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                /* Left out: the served WorkManager keeps the request's WorkSpec private and checks the delay itself;
                   setInitialDelay below does the same. The first commit set it in place:
                z3.o spec = taskBuilder.c;
                // sessionEndThreshold is already in milliseconds, so this conversion leaves the
                // value unchanged.
                spec.g = timeUnit.toMillis(delay);
                long initialDelay = spec.g;
                // Rejects delays that would overflow when added to the current wall-clock time in
                // milliseconds.
                if (initialDelay >= Long.MAX_VALUE - System.currentTimeMillis()) {
                    throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
                }
                */

                // sessionEndThreshold is already in milliseconds, so this conversion leaves the
                // value unchanged; WorkManager rejects delays that would overflow.
                taskBuilder.setInitialDelay(timeUnit.toMillis(delay), TimeUnit.MILLISECONDS);
                /* Left out with the WorkSpec above; the first commit enqueued it through WorkManager's internals:
                r3.j_2.d(this_.context).b("metrix_session_end_detector", Collections.singletonList((q3.m_2) taskBuilder.b())).a();
                */

                // Enqueued under a fixed unique name, so repeated sends keep one pending detector
                // rather than stacking several.
                WorkManager.getInstance(this_.context).beginUniqueWork("metrix_session_end_detector", ExistingWorkPolicy.REPLACE,
                        Collections.singletonList(taskBuilder.build())).enqueue();
                return;
            }
        }
    }
}
