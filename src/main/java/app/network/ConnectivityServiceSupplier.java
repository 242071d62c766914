package app.network;

import android.content.Context;
import android.net.ConnectivityManager;

import app.util.ValueSupplier;

public final class ConnectivityServiceSupplier implements ValueSupplier {
    public final Context context;

    public ConnectivityServiceSupplier(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final Object get() {
        // Looked up on every get; "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        return (ConnectivityManager) this.context.getSystemService("connectivity");
    }
}
