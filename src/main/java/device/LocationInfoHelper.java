/*
 * Puts off the location service lookup in a kotlin Lazy: the first get() calls getSystemService,
 * later calls reuse that result, and callers cast the Object.
 */
package device;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Gives the location service, looked up on first use.
 */
public final class LocationInfoHelper {
    public final Context context;
    public final Lazy<Object> locationManager;

    public LocationInfoHelper(Context context) {
        this.context = context;
        this.locationManager = LazyKt.lazy(() -> context.getSystemService(Context.LOCATION_SERVICE));
    }
}
