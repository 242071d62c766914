/*
 * Immutable holder for the parts of a geocoded address, all set once in the constructor. Any field
 * may be null, including the coordinates; they are boxed Double, so a missing value stays distinct
 * from 0.0.
 */
package device;

/**
 * The parts of a geocoded address.
 */
public final class AddressInfo {
    public final String featureName, adminArea, subAdminArea, locality, subLocality, thoroughfare,
            subThoroughfare, premises, postalCode, countryCode, countryName;
    public final Double latitude, longitude;

    /**
     * Arguments map to fields in declaration order, so swapping two adjacent String arguments at a
     * call site still compiles.
     */
    public AddressInfo(String featureName, String adminArea, String subAdminArea, String locality, String subLocality,
                       String thoroughfare, String subThoroughfare, String premises, String postalCode,
                       String countryCode, String countryName, Double latitude, Double longitude) {
        this.featureName = featureName;
        this.adminArea = adminArea;
        this.subAdminArea = subAdminArea;
        this.locality = locality;
        this.subLocality = subLocality;
        this.thoroughfare = thoroughfare;
        this.subThoroughfare = subThoroughfare;
        this.premises = premises;
        this.postalCode = postalCode;
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
