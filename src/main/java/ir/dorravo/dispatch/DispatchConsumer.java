package ir.dorravo.dispatch;

import com.squareup.moshi.JsonAdapter;

import app.session.SessionInfo;
import app.session.SessionManager;
import events.Parcel;
import ir.dorravo.session.SessionEndDetectorTask;
import logging.Logger;
import logging.Logs;
import rx.Consumer;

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
                wc.f_2[] pairs = new wc.f_2[3];
                pairs[0] = new wc.f_2("Parcel", value);
                // Size is the character length of the JSON string, not a byte count.
                pairs[1] = new wc.f_2("Size", value.length());
                pairs[2] = new wc.f_2("Id", parcel.id);
                logger.info("Event", "Sending parcel", pairs);
                return;
            }
            default: {
                Boolean sent = (Boolean) obj;
                SessionManager this_ = (SessionManager) this.payload;
                Objects.requireNonNull(this_);
                q3.m_2.a_2 taskBuilder = new q3.m_2.a_2(SessionEndDetectorTask.class);
                taskBuilder.a("metrix_session_end_detector");
                taskBuilder.a("metrix");
                StringBuilder builder = android.support.v4.media.c_2.b("SessionNumber: ");
                SessionInfo sessionIdProvider = this_.sessionIdProvider;
                // The session is renewed before its number is read, so the tag carries the new
                // session number.
                sessionIdProvider.renewSession();
                taskBuilder.a(builder.append(sessionIdProvider.getSessionNumber2()).toString());
                long delay = this_.metrixConfig.getConfig().sessionEndThreshold.toMillis();
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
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
                // Enqueued under a fixed unique name, so repeated sends keep one pending detector
                // rather than stacking several.
                r3.j_2.d(this_.context).b("metrix_session_end_detector", Collections.singletonList((q3.m_2) taskBuilder.b())).a();
                return;
            }
        }
    }
}
