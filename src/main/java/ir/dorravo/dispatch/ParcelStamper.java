/*
 * Wraps a parcel with a fixed list of shared stamp instances, giving the StampedParcel that
 * NetworkCourier serializes and sends.
 */
package ir.dorravo.dispatch;

import ir.dorravo.message.Parcel;
import ir.dorravo.stamp.Stamp;

import java.util.Arrays;
import java.util.List;

import stamp.AppInfoStamp;
import stamp.AttributionStamp;
import stamp.ConfigStamp;
import stamp.ConnectionStamp;
import stamp.LocationStamp;
import stamp.ReferrerStamp;

/**
 * Adds the app, config, connection, location, attribution and referrer stamps to a parcel.
 */
public final class ParcelStamper {
    public final StampedParcel stamp(Parcel parcel) {
        // The same six shared instances go into every parcel, always in this order.
        List<Stamp> stamps = Arrays.asList(AppInfoStamp.instance, ConfigStamp.instance, ConnectionStamp.instance,
                LocationStamp.instance, AttributionStamp.instance, ReferrerStamp.instance);
        return new StampedParcel(parcel, stamps);
    }
}
