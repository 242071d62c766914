/*
 * Builds the LOCATION_INFO stamp from the device's most recent last-known location and, when
 * available, a reverse-geocoded address. With coarse or fine location permission, it scans the
 * enabled providers and keeps the newest fix. It then asks the Geocoder for one address and
 * flattens both into nested maps. Without permission or a fix, lat, lon and address are all null.
 * As a LazyStamp, this runs once per instance.
 */
package stamp;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import registry.ComponentRegistry;
import device.AddressInfo;
import device.LocationInfo;
import device.LocationInfoHelper;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import logging.Logger;
import ir.dorravo.stamp.StampType;
import kotlin.Pair;


public final class LocationStamp extends LazyStamp {
    public static final LocationStamp instance;
    public static final StampType stamp;

    static {
        instance = new LocationStamp();
        stamp = StampType.LOCATION_INFO_STAMP;
    }

    @Override
    public final Map<String, Object> collectAttributes() {
        LocationInfoHelper helper = ComponentRegistry.metrixComponent.locationInfoHelper.get();
        Context context = helper.context;
        // Either permission is enough; 0 is PERMISSION_GRANTED.
        boolean hasPermission = context.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0
                || helper.context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0;

        Location location = null;
        if (hasPermission) {
            LocationManager manager = (LocationManager) helper.locationManager.getValue();
            // getProviders(true) returns only enabled providers; a null manager or list leaves
            // location null.
            List<String> providers = manager != null ? manager.getProviders(true) : null;
            if (providers != null) {
                // Keep the most recent of the providers' last known locations
                for (String provider : providers) {
                    LocationManager providerManager = (LocationManager) helper.locationManager.getValue();
                    Location lastKnownLocation = providerManager != null ? providerManager.getLastKnownLocation(provider) : null;
                    if (lastKnownLocation != null) {
                        Logger.INSTANCE.debug("Location", "retrieved last known location", new Pair[]{new Pair("Provider", provider), new Pair("location", lastKnownLocation.getLatitude() + ", " + lastKnownLocation.getLongitude())});
                        // A strictly newer time wins, so ties keep the earlier provider. For
                        // example, a gps fix at time 1000 and a network fix at 2000 select the
                        // network fix.
                        if (location == null || lastKnownLocation.getTime() > location.getTime()) {
                            location = lastKnownLocation;
                        }
                    }
                }
            }
        }

        LocationInfo locationInfo;
        if (location != null) {
            // Reverse geocoding runs only when a fix exists. It uses the default locale and
            // requests at most one result.
            Geocoder geocoder = new Geocoder(helper.context, Locale.getDefault());
            List addresses = java.util.Collections.emptyList();
            try {
                List<Address> fromLocation = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                // A null result from getFromLocation makes this check throw inside the try. The
                // catch below then logs it and addresses stays the empty list.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fromLocation, "gcd.getFromLocation(\n   \u2026tude, 1\n                )");
                addresses = fromLocation;
            }
            catch (Exception exception) {
                Logger.INSTANCE.warn("Location", "Error trying to get location addresses", new Pair[]{new Pair("message", exception.getLocalizedMessage())});
            }

            Double latitude = location.getLatitude();
            Double longitude = location.getLongitude();
            AddressInfo addressInfo;
            // An empty result list still yields a LocationInfo with coordinates but a null
            // address.
            if (!addresses.isEmpty()) {
                Address address = (Address) addresses.get(0);
                addressInfo = new AddressInfo(address.getFeatureName(), address.getAdminArea(), address.getSubAdminArea(),
                        address.getLocality(), address.getSubLocality(), address.getThoroughfare(),
                        address.getSubThoroughfare(), address.getPremises(), address.getPostalCode(),
                        address.getCountryCode(), address.getCountryName(), address.getLatitude(),
                        address.getLongitude());
            }
            else {
                addressInfo = null;
            }
            locationInfo = new LocationInfo(latitude, longitude, addressInfo);
        }
        else {
            locationInfo = null;
        }

        // addressMap stays null unless geocoding produced an address, so the address key maps to
        // null in that case.
        Map addressMap = null;
        if (locationInfo != null && locationInfo.address != null) {
            AddressInfo address = locationInfo.address;
            Pair[] addressPairs = new Pair[13];
            addressPairs[0] = new Pair("featureName", address.featureName);
            addressPairs[1] = new Pair("adminArea", address.adminArea);
            addressPairs[2] = new Pair("subAdminArea", address.subAdminArea);
            addressPairs[3] = new Pair("locality", address.locality);
            addressPairs[4] = new Pair("subLocality", address.subLocality);
            addressPairs[5] = new Pair("thoroughfare", address.thoroughfare);
            addressPairs[6] = new Pair("subThoroughfare", address.subThoroughfare);
            addressPairs[7] = new Pair("premises", address.premises);
            addressPairs[8] = new Pair("postalCode", address.postalCode);
            addressPairs[9] = new Pair("countryCode", address.countryCode);
            addressPairs[10] = new Pair("countryName", address.countryName);
            // These lat and lon come from the geocoder's Address, not from the fix, so they can
            // differ from the top-level lat and lon.
            addressPairs[11] = new Pair("lat", address.latitude);
            addressPairs[12] = new Pair("lon", address.longitude);
            addressMap = kotlin.collections.MapsKt.mapOf(addressPairs);
        }

        Pair[] pairs = new Pair[3];
        // The top-level coordinates are the fix's own latitude and longitude, or null when no fix
        // was found.
        pairs[0] = new Pair("lat", (locationInfo != null ? locationInfo.latitude : null));
        pairs[1] = new Pair("lon", (locationInfo != null ? locationInfo.longitude : null));
        pairs[2] = new Pair("address", addressMap);
        return kotlin.collections.MapsKt.mapOf(pairs);
    }

    @Override  // model.Stamp
    public final StampType getStamp() {
        return LocationStamp.stamp;
    }
}
