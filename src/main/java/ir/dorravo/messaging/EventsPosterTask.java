/*
 * WorkManager worker that, on the cpu thread, drains the event store into a size-limited parcel.
 * It then sends the parcel on the io thread and handles the result back on cpu. The worker thread
 * blocks until the whole chain ends. An empty store counts as success without any request, and any
 * send error turns into a retry. The worker depends on Metrix.start having published a component
 * in this process.
 */
package ir.dorravo.messaging;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import di.MetrixComponent;

import io.reactivex.Single;

import ir.dorravo.dispatch.DispatchConsumer;
import ir.dorravo.dispatch.ParcelSizeLambda;
import ir.dorravo.dispatch.PendingEvent;
import ir.dorravo.dispatch.PostOffice;
import ir.dorravo.dispatch.SendFailureConsumer;
import ir.dorravo.dispatch.SendSuccessConsumer;
import ir.dorravo.dispatch.StampedParcel;
import ir.dorravo.internal.MetrixSchedulers;
import ir.dorravo.message.Parcel;

import app.preferences.IdGenerator;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import registry.ComponentRegistry;

/**
 * Sends the stored events to the tracking server in one parcel. A failed send is retried by
 * WorkManager's backoff; the events stay in the store until a send succeeds.
 */
public final class EventsPosterTask extends Worker {
    public EventsPosterTask(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        MetrixComponent component = ComponentRegistry.metrixComponent;
        // Without a component published by Metrix.start there is nothing to read or send, so the
        // work ends as failed instead of retrying.
        if (component == null) {
            return Result.failure();
        }
        PostOffice postOffice = component.postOffice.get();
        try {
            // The parcel is built on cpu because that thread owns the event store.
            Single.fromCallable(() -> buildParcel(postOffice))
                    .subscribeOn(MetrixSchedulers.cpu)
                    .flatMap(parcel -> {
                        // With nothing stored, no request is made and the work still ends in
                        // success.
                        if (parcel.events.isEmpty()) {
                            return Single.<Boolean>just(Boolean.FALSE);
                        }
                        new DispatchConsumer(postOffice, 0).accept(parcel);
                        // The request runs on io, but after observeOn the success and failure
                        // consumers run on cpu, so they touch SDK state from its own thread. The
                        // mapped Boolean is not inspected: a send and an empty store both end in
                        // Result.success.
                        return postOffice.networkCourier.sendParcel(parcel)
                                .subscribeOn(MetrixSchedulers.io)
                                .observeOn(MetrixSchedulers.cpu)
                                .doOnSuccess(new SendSuccessConsumer<>(postOffice, parcel))
                                .doOnError(new SendFailureConsumer<>(postOffice, parcel))
                                .map(response -> Boolean.TRUE);
                    })
                    .blockingGet();
            return Result.success();
        } catch (RuntimeException e) {
            // blockingGet rethrows the chain's error as a RuntimeException, wrapping checked ones
            // such as the IOException from a non-2xx answer. Network and server failures therefore
            // land here and ask WorkManager to retry.
            Logger.INSTANCE.warnWithThrowable("Event", "Sending events failed, will retry", e);
            return Result.retry();
        }
    }

    /**
     * Takes the stored events, oldest first, up to the parcel size limit (at least one event).
     */
    static StampedParcel buildParcel(PostOffice postOffice) {
        // Events are taken in store order, and the loop stops at the first one that would pass the
        // limit, never skipping ahead. Example: with a limit of 1000 and sizes 400, 500 and 300,
        // totals of 400 then 900 fit but 1200 does not, so two events go out. A first event larger
        // than the limit is still taken alone, so the parcel is never empty while events remain.
        ParcelSizeLambda size = new ParcelSizeLambda(postOffice);
        int limit = postOffice.metrixConfig.getConfig().maxParcelSize;
        List<PendingEvent> events = new ArrayList<>();
        int total = 0;
        for (PendingEvent event : postOffice.eventStore.getEvents()) {
            int length = (Integer) size.invoke(event);
            if (!events.isEmpty() && total + length > limit) {
                break;
            }
            events.add(event);
            total += length;
        }
        return postOffice.parcelStamper.stamp(new Parcel(IdGenerator.generateId(16), "events", events));
    }
}
