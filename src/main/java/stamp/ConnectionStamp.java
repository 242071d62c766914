/*
 * Detects the device's current network connection and turns it into the CONNECTION_INFO stamp's
 * attributes. On API 23 and above, it classifies the active network by its transport capabilities.
 * On older releases, it reads the active NetworkInfo type instead. The detected NetworkType then
 * decides which keys join connectionType: mobile adds cell details and Wi-Fi adds the router
 * BSSID. As a LazyStamp, the result is computed once per instance.
 */
package stamp;


import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import registry.ComponentRegistry;
import device.NetworkInfoHelper;
import ir.dorravo.utils.NetworkType;
import logging.Logs;

import java.util.LinkedHashMap;
import java.util.Map;

import ir.dorravo.stamp.StampType;
import kotlin.Pair;

public final class ConnectionStamp extends LazyStamp {
    public static final ConnectionStamp instance;
    public static final StampType stamp;

    static {
        instance = new ConnectionStamp();
        stamp = StampType.CONNECTION_INFO_STAMP;
    }

    @Override
    public final Map<String, Object> collectAttributes() {
        NetworkInfoHelper helper = ComponentRegistry.metrixComponent.networkInfoHelper.get();
        NetworkType networkType;
        try {
            Context context = helper.context;
            // A result other than 0 (PERMISSION_GRANTED) means ACCESS_NETWORK_STATE is missing, so
            // no connectivity query is made and the type is Undetected.
            if (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") != 0) {
                networkType = NetworkType.Undetected.INSTANCE;
            } else if (Build.VERSION.SDK_INT >= 23) {
                ConnectivityManager manager = helper.getConnectivityManager();
                if (manager != null) {
                    // The active network comes from a second getConnectivityManager call; if that
                    // returns null, null is passed to getNetworkCapabilities.
                    ConnectivityManager activeManager = helper.getConnectivityManager();
                    NetworkCapabilities capabilities = manager.getNetworkCapabilities(
                            activeManager != null ? activeManager.getActiveNetwork() : null);
                    // A network with both Wi-Fi and cellular transports is reported as Wi-Fi
                    // because that test comes first; any other transport gives Undetected.
                    if (capabilities == null) {
                        networkType = NetworkType.Undetected.INSTANCE;
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        networkType = new NetworkType.Wifi(helper.getWifiBssid());
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        networkType = helper.getMobileNetworkType();
                    } else {
                        networkType = NetworkType.Undetected.INSTANCE;
                    }
                } else {
                    networkType = NetworkType.Undetected.INSTANCE;
                }
            } else {
                // Older path: a missing manager or active NetworkInfo gives Undetected, a
                // disconnected one gives NotConnected, and only TYPE_MOBILE or TYPE_WIFI get
                // detailed types.
                ConnectivityManager manager = helper.getConnectivityManager();
                NetworkInfo activeNetworkInfo = manager != null ? manager.getActiveNetworkInfo() : null;
                if (activeNetworkInfo == null) {
                    networkType = NetworkType.Undetected.INSTANCE;
                } else if (!activeNetworkInfo.isConnected()) {
                    networkType = NetworkType.NotConnected.INSTANCE;
                } else {
                    int type = activeNetworkInfo.getType();
                    if (type == ConnectivityManager.TYPE_MOBILE) {
                        networkType = helper.getMobileNetworkType();
                    } else if (type == ConnectivityManager.TYPE_WIFI) {
                        networkType = new NetworkType.Wifi(helper.getWifiBssid());
                    } else {
                        networkType = NetworkType.Undetected.INSTANCE;
                    }
                }
            }
        } catch (Exception exception) {
            // Any exception during detection is logged and replaced by Undetected, so detection
            // failures never escape collectAttributes.
            Logs.logger.error("Utils", "Failed to get network type in NetworkInfoHelper", exception);
            networkType = NetworkType.Undetected.INSTANCE;
        }

        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair("connectionType", networkType.name);
        // A mutable LinkedHashMap keeps insertion order, so connectionType is always the first
        // key, followed by any type-specific keys added below.
        Map<String, Object> attributes = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(1));
        kotlin.collections.MapsKt.putAll(attributes, pairs);
        // Mobile results add seven cell keys, with dataAvailability fixed to TRUE. Undetected and
        // NotConnected results leave connectionType as the only key.
        if (networkType instanceof NetworkType.Mobile) {
            NetworkType.Mobile mobile = (NetworkType.Mobile) networkType;
            attributes.put("networkType", mobile.networkType);
            attributes.put("dataAvailability", Boolean.TRUE);
            attributes.put("networkGeneration", mobile.networkGeneration);
            attributes.put("mnc", mobile.mnc);
            attributes.put("mcc", mobile.mcc);
            attributes.put("gsmCid", mobile.gsmCid);
            attributes.put("gsmLac", mobile.gsmLac);
        }
        else if (networkType instanceof NetworkType.Wifi) {
            attributes.put("wifiRouterBSSId", ((NetworkType.Wifi) networkType).wifiRouterBssid);
        }

        return attributes;
    }

    @Override  // model.Stamp
    public final StampType getStamp() {
        return ConnectionStamp.stamp;
    }
}
