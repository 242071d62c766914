package ir.dorravo.dispatch;

import ir.dorravo.message.Parcel;
import ir.dorravo.stamp.Stamp;

import java.util.Arrays;
import java.util.List;

import stamp.AppInfoStamp;
import stamp.ConfigStamp;
import stamp.ConnectionStamp;
import stamp.LocationStamp;

/**
 * Adds the app, config, connection and location stamps to a parcel.
 */
public final class ParcelStamper {
    public final StampedParcel stamp(Parcel parcel) {
        List<Stamp> stamps = Arrays.asList(AppInfoStamp.instance, ConfigStamp.instance, ConnectionStamp.instance,
                LocationStamp.instance);
        return new StampedParcel(parcel, stamps);
    }
}
