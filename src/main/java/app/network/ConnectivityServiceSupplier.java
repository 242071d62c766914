/*
 * Supplies the system ConnectivityManager from the stored context; "connectivity" is the value of
 * Context.CONNECTIVITY_SERVICE. Each get() asks the context again, which is why
 * ConnectivityMonitor wraps it in a caching supplier.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;

import com.bumptech.glide.util.GlideSuppliers;

public final class ConnectivityServiceSupplier implements GlideSuppliers.GlideSupplier<ConnectivityManager> {
    public final Context context;

    public ConnectivityServiceSupplier(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final ConnectivityManager get() {
        return (ConnectivityManager) this.context.getSystemService("connectivity");
    }
}
