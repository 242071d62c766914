package ir.dorravo.dispatch;

import logging.Logger;
import logging.Logs;
import rx.Consumer;

import java.util.List;
import java.util.Objects;

/**
 * Only logs the failure; the events stay in the store and no retry is scheduled here.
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
        List<EventBase> events = this.parcel_name.parcel;
        d9.e.f(e, "it");
        Objects.requireNonNull(this_);
        Logger logger = Logs.logger;
        wc.f_2[] pairs = new wc.f_2[2];
        pairs[0] = new wc.f_2("Event Count", events.size());
        // The cause may be null when the throwable has no message.
        pairs[1] = new wc.f_2("Cause", e.getLocalizedMessage());
        logger.warn("Event", "Parcel sending failed, scheduling a retry", e, pairs);
    }
}
