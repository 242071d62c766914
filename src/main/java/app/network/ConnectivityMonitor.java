/*
 * Keeps one process-wide watcher of network connectivity and fans its changes out to registered
 * listeners. The constructor picks a strategy by platform: from API 24 a default-network callback,
 * below that a CONNECTIVITY_CHANGE broadcast receiver. Both strategies track a connected flag and
 * report through a shared listener only when that flag flips. The shared listener copies the
 * listener set under the monitor's lock before calling each entry. register returns false when the
 * system rejects registration.
 */
package app.network;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.GlideSuppliers;

import java.util.ArrayList;
import java.util.HashSet;

public final class ConnectivityMonitor {
    /**
     * Declared volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    public static volatile ConnectivityMonitor sInstance;
    public boolean registered;
    /**
     * A raw set guarded by this monitor's lock; entries are cast to Glide's ConnectivityListener
     * when notified.
     */
    public final HashSet listeners = new HashSet();
    public final NetworkMonitor monitor;

    public interface NetworkMonitor {
        void unregister();

        boolean register();
    }

    /**
     * Used from API 24. It relies on registerDefaultNetworkCallback and updates its flag on the
     * main thread through NetworkStateUpdater.
     */
    public static final class NougatNetworkMonitor implements NetworkMonitor {
        public boolean connected;
        public final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public final void onAvailable(Network network) {
                // Network callbacks do not arrive on the main thread, so the change is posted to
                // the UI thread, where NetworkStateUpdater compares the state and notifies.
                Util.postOnUiThread(new NetworkStateUpdater(NougatNetworkMonitor.this, true));
            }

            @Override
            public final void onLost(Network network) {
                Util.postOnUiThread(new NetworkStateUpdater(NougatNetworkMonitor.this, false));
            }
        };
        public final GlideSuppliers.GlideSupplier<ConnectivityManager> connectivityManagerGetter;
        public final com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener listener;

        public NougatNetworkMonitor(GlideSuppliers.GlideSupplier<ConnectivityManager> connectivityManagerGetter, com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener listener) {
            super();
            this.connectivityManagerGetter = connectivityManagerGetter;
            this.listener = listener;
        }

        @Override
        @SuppressLint("MissingPermission")
        public final boolean register() {
            // Seeds the flag before registering, so the first callback is compared with the real
            // starting state. A null active network counts as disconnected.
            this.connected = this.connectivityManagerGetter.get().getActiveNetwork() != null;
            try {
                this.connectivityManagerGetter.get().registerDefaultNetworkCallback(this.callback);
                return true;
            }
            catch (RuntimeException e) {
                Log.isLoggable("ConnectivityMonitor", 5);
                return false;
            }
        }

        @Override
        public final void unregister() {
            this.connectivityManagerGetter.get().unregisterNetworkCallback(this.callback);
        }
    }

    /**
     * Used before API 24. It listens for the connectivity-change broadcast and reads the active
     * NetworkInfo each time one arrives.
     */
    public static final class LegacyNetworkMonitor implements NetworkMonitor {
        public boolean connected;
        public final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                boolean wasConnected = LegacyNetworkMonitor.this.connected;
                LegacyNetworkMonitor.this.connected = LegacyNetworkMonitor.this.isConnected();
                // Broadcasts can repeat the same state, so only a real flip between connected and
                // disconnected is reported.
                if (wasConnected != LegacyNetworkMonitor.this.connected) {
                    Log.isLoggable("ConnectivityMonitor", 3);
                    LegacyNetworkMonitor.this.listener.onConnectivityChanged(LegacyNetworkMonitor.this.connected);
                }
            }
        };
        public final Context context;
        public final GlideSuppliers.GlideSupplier<ConnectivityManager> connectivityManagerGetter;
        public final com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener listener;

        public LegacyNetworkMonitor(Context context, GlideSuppliers.GlideSupplier<ConnectivityManager> connectivityManagerGetter, com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener listener) {
            super();
            // Keeps the application context so the registered receiver does not hold on to an
            // Activity.
            this.context = context.getApplicationContext();
            this.connectivityManagerGetter = connectivityManagerGetter;
            this.listener = listener;
        }

        @Override
        public final boolean register() {
            this.connected = this.isConnected();
            try {
                this.context.registerReceiver(this.receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                return true;
            }
            catch (SecurityException e) {
                Log.isLoggable("ConnectivityMonitor", 5);
                return false;
            }
        }

        @SuppressLint("MissingPermission")
        public final boolean isConnected() {
            NetworkInfo activeNetworkInfo;
            try {
                activeNetworkInfo = this.connectivityManagerGetter.get().getActiveNetworkInfo();
            }
            catch (RuntimeException e) {
                Log.isLoggable("ConnectivityMonitor", 5);
                // Assume a connection when the state cannot be read
                return true;
            }

            // No active network, or one that is not connected, counts as disconnected.
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }

        @Override
        public final void unregister() {
            this.context.unregisterReceiver(this.receiver);
        }
    }

    public ConnectivityMonitor(Context context) {
        super();
        // The ConnectivityManager is fetched lazily and cached by GlideSuppliers.memorize, and
        // both monitor types share it.
        GlideSuppliers.GlideSupplier<ConnectivityManager> connectivityManagerGetter = GlideSuppliers.memorize(new ConnectivityServiceSupplier(context));
        com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener listener = new com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener() {
            @Override
            public final void onConnectivityChanged(boolean connected) {
                ArrayList snapshot;
                synchronized (ConnectivityMonitor.this) {
                    // Copying under the lock and calling outside it lets a listener change the set
                    // during dispatch without a ConcurrentModificationException and without
                    // holding the lock.
                    snapshot = new ArrayList(ConnectivityMonitor.this.listeners);
                }

                for (Object aListener : snapshot) {
                    ((com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener) aListener).onConnectivityChanged(connected);
                }
            }
        };

        if (Build.VERSION.SDK_INT >= 24) {
            this.monitor = new ConnectivityMonitor.NougatNetworkMonitor(connectivityManagerGetter, listener);
        } else {
            this.monitor = new ConnectivityMonitor.LegacyNetworkMonitor(context, connectivityManagerGetter, listener);
        }
    }

    public static ConnectivityMonitor getInstance(Context context) {
        // The unlocked read is the fast path, and the second check inside the lock stops two
        // threads from both creating an instance. Passing the application context keeps a caller's
        // Activity from being held.
        if (sInstance == null) {
            synchronized (ConnectivityMonitor.class) {
                if (sInstance == null) {
                    sInstance = new ConnectivityMonitor(context.getApplicationContext());
                }
            }
        }

        return sInstance;
    }
}
