/*
 * Rx error callback for one parcel send. It logs a warning with the parcel's event count and the
 * error's localized message, and leaves the PostOffice and store untouched.
 */
package ir.dorravo.dispatch;

import logging.Logger;
import logging.Logs;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

import java.util.List;
import java.util.Objects;

/**
 * Only logs the failure; the events stay in the store and the sender task's backoff retries.
 */
public final class SendFailureConsumer<T> implements Consumer {
    public final PostOffice component;
    public final StampedParcel parcel_name;

    public SendFailureConsumer(PostOffice this_, StampedParcel parcel_name) {
        this.component = this_;
        this.parcel_name = parcel_name;
    }

    @Override
    public final void accept(Object obj) {
        Throwable e = (Throwable) obj;
        PostOffice this_ = this.component;
        List<PendingEvent> events = this.parcel_name.events;
        // Throws if the error itself is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(e, "it");
        Objects.requireNonNull(this_);
        Logger logger = Logs.logger;
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair("Event Count", events.size());
        // getLocalizedMessage can return null, so the Cause pair may carry null.
        pairs[1] = new Pair("Cause", e.getLocalizedMessage());
        logger.warn("Event", "Parcel sending failed, scheduling a retry", e, pairs);
    }
}
