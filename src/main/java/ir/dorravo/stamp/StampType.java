/*
 * Stamp kinds. stampName is the key a stamp's attributes are written under, so changing it changes
 * what the server receives.
 */
package ir.dorravo.stamp;

/**
 * The kinds of stamp, each written under its own key of a parcel's "metaData".
 */
public enum StampType {
    APP_INFO_STAMP("app"),
    ACQUISITION_INFO_STAMP("acquisition"),
    CONFIG_STAMP("config"),
    CONNECTION_INFO_STAMP("connection"),
    LOCATION_INFO_STAMP("location"),
    REFERRER_INFO_STAMP("referrer");

    private final String stampName;

    StampType(String stampName) {
        this.stampName = stampName;
    }

    public final String getStampName() {
        return stampName;
    }
}
