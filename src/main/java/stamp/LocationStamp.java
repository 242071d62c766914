package stamp;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import core.ComponentHolder;
import device.AddressInfo;
import device.LocationInfo;
import device.LocationInfoHelper;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import logging.Logs;
import model.StampType;
import wc.f_2;

import xc.p_2;
import xc.u_2;

public final class LocationStamp extends LazyStamp {
    public static final LocationStamp instance;
    public static final StampType stamp;

    static {
        instance = new LocationStamp();
        stamp = StampType.LOCATION_INFO_STAMP;
    }

    @Override
    public final Map<String, Object> collectAttributes() {
        LocationInfoHelper helper = ComponentHolder.component.locationInfoHelper.get();
        Context context = helper.context;
        // Either coarse or fine location permission is enough; with neither, lat, lon and address
        // are all null.
        boolean hasPermission = context.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0
                || helper.context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0;

        Location location = null;
        if (hasPermission) {
            LocationManager manager = (LocationManager) helper.locationManager.getValue();
            List<String> providers = manager != null ? manager.getProviders(true) : null;
            if (providers != null) {
                // Keep the most recent of the providers' last known locations
                for (String provider : providers) {
                    LocationManager providerManager = (LocationManager) helper.locationManager.getValue();
                    Location lastKnownLocation = providerManager != null ? providerManager.getLastKnownLocation(provider) : null;
                    if (lastKnownLocation != null) {
                        Logs.logger.debug("Location", "retrieved last known location", new f_2[]{new f_2("Provider", provider), new f_2("location", lastKnownLocation.getLatitude() + ", " + lastKnownLocation.getLongitude())});
                        if (location == null || lastKnownLocation.getTime() > location.getTime()) {
                            location = lastKnownLocation;
                        }
                    }
                }
            }
        }

        LocationInfo locationInfo;
        if (location != null) {
            Geocoder geocoder = new Geocoder(helper.context, Locale.getDefault());
            // Starts as an empty list, so a geocoder failure leaves the address null instead of
            // failing the stamp.
            List addresses = p_2.s;
            try {
                // At most one address is requested, and only the first result is used.
                List<Address> fromLocation = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                d9.e.f(fromLocation, "gcd.getFromLocation(\n   \u2026tude, 1\n                )");
                addresses = fromLocation;
            }
            catch (Exception exception) {
                Logs.logger.warn("Location", "Error trying to get location addresses", new f_2[]{new f_2("message", exception.getLocalizedMessage())});
            }

            // The stamp's coordinates come from the location fix; the address keeps its own lat
            // and lon, which can differ from these.
            Double latitude = location.getLatitude();
            Double longitude = location.getLongitude();
            AddressInfo addressInfo;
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

        Map addressMap = null;
        // A nested address map is built only when geocoding returned a result; otherwise the
        // "address" key is present with a null value.
        if (locationInfo != null && locationInfo.address != null) {
            AddressInfo address = locationInfo.address;
            f_2[] addressPairs = new f_2[13];
            addressPairs[0] = new f_2("featureName", address.featureName);
            addressPairs[1] = new f_2("adminArea", address.adminArea);
            addressPairs[2] = new f_2("subAdminArea", address.subAdminArea);
            addressPairs[3] = new f_2("locality", address.locality);
            addressPairs[4] = new f_2("subLocality", address.subLocality);
            addressPairs[5] = new f_2("thoroughfare", address.thoroughfare);
            addressPairs[6] = new f_2("subThoroughfare", address.subThoroughfare);
            addressPairs[7] = new f_2("premises", address.premises);
            addressPairs[8] = new f_2("postalCode", address.postalCode);
            addressPairs[9] = new f_2("countryCode", address.countryCode);
            addressPairs[10] = new f_2("countryName", address.countryName);
            addressPairs[11] = new f_2("lat", address.latitude);
            addressPairs[12] = new f_2("lon", address.longitude);
            addressMap = u_2.h1(addressPairs);
        }

        // All three keys are always present, even when no location was found.
        f_2[] pairs = new f_2[3];
        pairs[0] = new f_2("lat", (locationInfo != null ? locationInfo.latitude : null));
        pairs[1] = new f_2("lon", (locationInfo != null ? locationInfo.longitude : null));
        pairs[2] = new f_2("address", addressMap);
        return u_2.h1(pairs);
    }

    @Override  // model.Stamp
    public final StampType getStamp() {
        return LocationStamp.stamp;
    }
}
