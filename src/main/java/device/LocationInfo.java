/*
 * Immutable pairing of coordinates with an AddressInfo; address is null when no address was found,
 * and the boxed coordinates may be null too.
 */
package device;

/**
 * A location fix with its address, if one was found.
 */
public final class LocationInfo {
    public final Double latitude;
    public final Double longitude;
    public final AddressInfo address;

    public LocationInfo(Double latitude, Double longitude, AddressInfo address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }
}
