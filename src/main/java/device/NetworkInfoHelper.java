/*
 * Reads connection facts on demand, querying the system services on every call with nothing
 * cached. The Wi-Fi path checks permission before reading the router. The mobile path returns
 * Undetected without telephony; otherwise it builds a Mobile value from the operator code, the
 * data network type and, for GSM, the cell, with a coarse generation label.
 */
package device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import ir.dorravo.utils.NetworkType;

/**
 * Reads the device's connection: connectivity, Wi-Fi router and mobile operator.
 */
public final class NetworkInfoHelper {
    public final Context context;

    public NetworkInfoHelper(Context context) {
        this.context = context;
    }

    public final ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** The router's BSSID, or null without ACCESS_WIFI_STATE or Wi-Fi. */
    public final String getWifiBssid() {
        // 0 is PackageManager.PERMISSION_GRANTED; any other result returns null before Wi-Fi is
        // touched.
        if (context.checkCallingOrSelfPermission("android.permission.ACCESS_WIFI_STATE") != 0) {
            return null;
        }
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager != null ? manager.getConnectionInfo() : null;
        return info != null ? info.getBSSID() : null;
    }

    public final NetworkType getMobileNetworkType() {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return NetworkType.Undetected.INSTANCE;
        }
        String operator = manager.getNetworkOperator();
        // The operator string is MCC then MNC. "12345" gives mcc "123" and mnc "45". Exactly three
        // characters gives a null mnc, and fewer than three gives both null.
        String mcc = operator != null && operator.length() >= 3 ? operator.substring(0, 3) : null;
        String mnc = operator != null && operator.length() > 3 ? operator.substring(3) : null;
        Integer cid = null;
        Integer lac = null;
        // Stays 0, NETWORK_TYPE_UNKNOWN, when the try block throws early, so the label becomes
        // "unknown".
        int networkType = 0;
        try {
            networkType = manager.getDataNetworkType();
            // Only GSM cells supply cell id and area code; any other cell type leaves both null.
            if (manager.getCellLocation() instanceof GsmCellLocation) {
                GsmCellLocation location = (GsmCellLocation) manager.getCellLocation();
                cid = location.getCid();
                lac = location.getLac();
            }
        } catch (SecurityException ignored) {
        }
        return new NetworkType.Mobile(String.valueOf(networkType), generation(networkType), mnc, mcc, cid, lac);
    }

    /**
     * Maps a TelephonyManager network type to a generation label; every type not listed, including
     * the UMTS and HSPA families, falls through to "3G".
     */
    private static String generation(int type) {
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return "unknown";
            default:
                return "3G";
        }
    }
}
