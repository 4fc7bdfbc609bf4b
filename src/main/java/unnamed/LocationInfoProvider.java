/*
 * Builds request parameters for one location fix. A "coordinates" map holds the stored longitude
 * and latitude plus altitude, accuracy, bearing and speed read from the Location. When the owning
 * LocationProvider reports address lookup as enabled, a reverse-geocoded "address" map is added as
 * well. The owner is checked on each call, so the address part can appear or disappear between
 * calls.
 */
package unnamed;

import android.location.Address;
import android.location.Location;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

class LocationInfoProvider implements ParamsProvider {
    final LocationProvider owner;
    final double longitude;
    final double latitude;
    /**
     * Must be non-null, since getParams reads four fields from it without a check.
     */
    final Location location;

    LocationInfoProvider(LocationProvider owner, double longitude, double latitude, Location location) {
        this.owner = owner;
        this.longitude = longitude;
        this.latitude = latitude;
        this.location = location;
    }

    @Override
	public Map<String, Object> getParams() {
		Exist.sink(Exist.probe() ? 1 : 0);
        Map<String, Object> params = new HashMap<String, Object>();
        Map<String, Object> coordinates = new HashMap<String, Object>();
        coordinates.put("longitude", this.longitude);
        coordinates.put("latitude", this.latitude);
        coordinates.put("altitude", this.location.getAltitude());
        coordinates.put("accuracy", this.location.getAccuracy());
        coordinates.put("bearing", this.location.getBearing());
        coordinates.put("speed", this.location.getSpeed());
        params.put("coordinates", coordinates);
        if(LocationProvider.isAddressEnabled(this.owner)) {
            Map<String, String> addressMap = new HashMap<String, String>();
            // The lookup takes latitude before longitude, the reverse of the constructor's order.
            Address address = LocationProvider.getAddress(this.owner, this.latitude, this.longitude);
            if(address != null) {
                addressMap.put("country", address.getCountryName());
                addressMap.put("province", address.getAdminArea());
                addressMap.put("city", address.getLocality());
                addressMap.put("cityCode", address.getPostalCode());
                addressMap.put("area", address.getSubLocality());
                addressMap.put("road", address.getThoroughfare());
                addressMap.put("addressLine", address.getAddressLine(0));
            }

            // The map is added even when the lookup returns null, so callers then see an empty
            // "address" map instead of no key.
            params.put("address", addressMap);
        }

        return params;
    }
}
