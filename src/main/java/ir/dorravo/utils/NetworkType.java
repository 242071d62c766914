/*
 * Closed set of connection kinds. The package-private constructor lets only the nested classes
 * here extend it, and name is the string reported for each kind. Undetected and NotConnected are
 * shared singletons with no details. Wifi and Mobile are built per reading and carry what was
 * observed.
 */
package ir.dorravo.utils;

/**
 * The device's connection, as reported in the connection stamp.
 */
public abstract class NetworkType {
    public final String name;

    /**
     * Package-private, so no class outside ir.dorravo.utils can add a kind.
     */
    NetworkType(String name) {
        this.name = name;
    }

    public static final class Undetected extends NetworkType {
        public static final Undetected INSTANCE = new Undetected();

        private Undetected() {
            super("undetected");
        }
    }

    public static final class NotConnected extends NetworkType {
        public static final NotConnected INSTANCE = new NotConnected();

        private NotConnected() {
            super("notConnected");
        }
    }

    public static final class Wifi extends NetworkType {
        public final String wifiRouterBssid;

        public Wifi(String wifiRouterBssid) {
            super("wifi");
            this.wifiRouterBssid = wifiRouterBssid;
        }
    }

    public static final class Mobile extends NetworkType {
        public final String networkType;
        public final String networkGeneration;
        public final String mnc;
        public final String mcc;
        /**
         * Boxed, so these two can be null, unlike an int.
         */
        public final Integer gsmCid;
        public final Integer gsmLac;

        public Mobile(String networkType, String networkGeneration, String mnc, String mcc, Integer gsmCid, Integer gsmLac) {
            super("mobile");
            this.networkType = networkType;
            this.networkGeneration = networkGeneration;
            this.mnc = mnc;
            this.mcc = mcc;
            this.gsmCid = gsmCid;
            this.gsmLac = gsmLac;
        }
    }
}
