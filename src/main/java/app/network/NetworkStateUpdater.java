/*
 * Applies a network callback's result to a NougatNetworkMonitor on the main thread. run asserts it
 * is on the main thread, stores the new connected flag and calls the monitor's listener only when
 * the flag changed. Repeated onAvailable calls while the device stays connected therefore report
 * nothing.
 */
package app.network;

import com.bumptech.glide.util.Util;

public final class NetworkStateUpdater implements Runnable {
    public final ConnectivityMonitor.NougatNetworkMonitor monitor;
    public final boolean connected;

    public NetworkStateUpdater(ConnectivityMonitor.NougatNetworkMonitor monitor, boolean connected) {
        super();
        this.monitor = monitor;
        this.connected = connected;
    }

    @Override
    public final void run() {
        ConnectivityMonitor.NougatNetworkMonitor monitor = this.monitor;
        boolean connected = this.connected;
        Util.assertMainThread();
        boolean wasConnected = monitor.connected;
        monitor.connected = connected;
        if (wasConnected != connected) {
            monitor.listener.onConnectivityChanged(connected);
        }
    }
}
