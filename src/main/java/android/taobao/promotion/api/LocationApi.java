/*
 * Gets the device location from the platform LocationManager and reports coordinates, optionally
 * with a reverse-geocoded address, through a callback. execute configures the manager and options
 * once, picks the best enabled provider and registers this object for updates. When that provider
 * is GPS, a delayed main-thread message lets handleMessage switch to the network provider after 15
 * seconds. Location and provider-disabled events go to the stored callback, and stopLocating or
 * release unregisters and drops the manager and callback.
 */
package android.taobao.promotion.api;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.taobao.promotion.core.Module;
import android.taobao.promotion.util.DLog;
import android.taobao.promotion.util.PromotionThreadPool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * API - 定位
 */
public class LocationApi extends BaseApi implements LocationListener, Handler.Callback {

	private int providerType = Criteria.NO_REQUIREMENT; //0:none 1:gps 2:network 3:other
	private LocationManager locationManager;
	/**
	 * Callback of the latest execute call; the listener methods report through it and stopLocating
	 * clears it.
	 */
	private ApiCallback callback;

	private boolean addressEnabled = false;
	private boolean highAccuracy = false;
	/**
	 * Update interval in milliseconds and distance in meters, both passed to
	 * requestLocationUpdates; positive minTime and minDistance parameters override them.
	 */
	private int minTime = 20 * 1000;
	private int minDistance = 30;

	private Handler handler = null;
	private static final int TIMEOUT_MSG = 1;
	/**
	 * Seconds before a GPS request falls back to the network provider.
	 */
	private static final int LOCATION_TIMEOUT = 15;

	public LocationApi(ApiAction apiAction) {
		super(apiAction);

		handler = new Handler(Looper.getMainLooper(), this);
	}

	public static boolean isLocationAction(ApiAction apiAction) {
		return apiAction != null && "service".equals(apiAction.getCategory()) && "location".equals(apiAction.getName());
	}

	@Override
	protected Module.Type getModuleType() {
		return null;
	}

	@Override
	public void execute(ApiParam apiParam, ApiCallback callback) {
		// Options are read only while no manager is held, so after the first call they stay fixed
		// until stopLocating clears the manager.
		if (locationManager == null) {
			configure(apiParam);
		}

		try {
			Criteria criteria = buildCriteria(highAccuracy);
			String provider = locationManager.getBestProvider(criteria, true);
			if (LocationManager.GPS_PROVIDER.equals(provider)) {
				providerType = Criteria.ACCURACY_FINE;
			} else if (LocationManager.NETWORK_PROVIDER.equals(provider)) {
				providerType = Criteria.ACCURACY_COARSE;
			} else {
				// Any other provider, including none, is marked 3, so it still schedules the
				// timeout below, where only GPS is acted on.
				providerType = 3;
			}
			locationManager.requestLocationUpdates(provider, minTime, minDistance, this);
			DLog.debug("LocationApi", " registerLocation start provider " + provider);
		} catch (Exception e) {
			// Failures here are reported through the method's callback argument, because the field
			// is set only afterwards.
			callback.onResult(new ErrorApiResult(-1, e.getLocalizedMessage()));
		}

		this.callback = callback;

		if (providerType > 0) {
			// The delayed message is posted from a pool thread but handled on the main looper.
			PromotionThreadPool.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					handler.sendEmptyMessageDelayed(TIMEOUT_MSG, LOCATION_TIMEOUT * 1000);
				}
			});
		}
	}

	private void configure(ApiParam apiParam) {
		if (locationManager == null) {
			locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
		}
		if (apiParam != null) {
			// Both flags are overwritten on every configure, while the numeric options change only
			// when positive.
			addressEnabled = apiParam.getBoolean("enableAddress");
			highAccuracy = apiParam.getBoolean("enableHighAccuracy");

			int _minTime = apiParam.getInt("minTime");
			if (_minTime > 0) { minTime = _minTime; }
			int _minDistance = apiParam.getInt("minDistance");
			if (_minDistance > 0) { minDistance = _minDistance; }
		}
	}

	private Criteria buildCriteria(boolean highAccuracy) {
		Criteria criteria = new Criteria();
		// Without high accuracy the accuracy stays unset, so getBestProvider may pick a coarse
		// provider.
		if (highAccuracy) {
			criteria.setAccuracy(Criteria.ACCURACY_FINE);
		}
		criteria.setAltitudeRequired(true);
		criteria.setBearingRequired(true);
		criteria.setSpeedRequired(true);
		criteria.setCostAllowed(false);
		criteria.setPowerRequirement(Criteria.POWER_LOW);
		return criteria;
	}

	@Override
	public void onLocationChanged(Location location) {
		// Resetting to 0 makes a pending timeout do nothing, and stopLocating then skips
		// removeUpdates.
		providerType = Criteria.NO_REQUIREMENT;
		callback.onResult(toApiResult(location));
	}

	@Override
	public void onStatusChanged(final String provider, int status, Bundle extras) {
		DLog.debug("LocationApi", " onStatusChanged. provider: " + provider + ";status: " + status);
	}

	@Override
	public void onProviderEnabled(String provider) {
		DLog.debug("LocationApi", " onProviderEnabled. provider: " + provider);
	}

	@Override
	public void onProviderDisabled(String provider) {
		callback.onResult(new ErrorApiResult(-4));
	}

	private ApiResult toApiResult(final Location location) {
		ApiResult apiResult;
		if (location == null) {
			apiResult = new ErrorApiResult(-5);
		} else {
			final double longitude = location.getLongitude();
			final double latitude = location.getLatitude();
			apiResult = new ApiResult() {
				@Override
				public Map<String, Object> toMap() {
					Map<String, Object> result = new HashMap<String, Object>();

					Map<String, Object> coordinates = new HashMap<String, Object>();
					coordinates.put("longitude", longitude);
					coordinates.put("latitude", latitude);
					coordinates.put("altitude", location.getAltitude());
					coordinates.put("accuracy", location.getAccuracy());
					coordinates.put("bearing", location.getBearing());
					coordinates.put("speed", location.getSpeed());

					result.put("coordinates", coordinates);

					// The address lookup runs inside toMap, so geocoding happens each time the map
					// is built, on the caller's thread; a failed lookup still adds an empty
					// address map.
					if (addressEnabled) { // 解析地址
						Map<String, Object> address = new HashMap<String, Object>();

						Address addr = lookupAddress(latitude, longitude);
						if (addr != null) {
							address.put("country", addr.getCountryName());
							address.put("province", addr.getAdminArea());
							address.put("city", addr.getLocality());
							address.put("cityCode", addr.getPostalCode());
							address.put("area", addr.getSubLocality());
							address.put("road", addr.getThoroughfare());
							address.put("addressLine", addr.getAddressLine(0));
						}

						result.put("address", address);
					}

					return result;
				}
			};
		}
		return apiResult;
	}

	private Address lookupAddress(double latitude, double longitude) {
		Geocoder geocoder = new Geocoder(getContext());
		try {
			// Only the first of at most one result is used; an empty list or an exception yields
			// null.
			List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
			if (addresses != null && addresses.size() > 0) {
				return addresses.get(0);
			}
		} catch (Exception e) {
			DLog.errorWithThrowable("LocationApi", "getAddress: getFromLocation error. " + e.getMessage(), e);
		}

		return null;
	}

	public void stopLocating() {
		if (locationManager != null) {
			// Updates are removed only while providerType is positive; exceptions from
			// removeUpdates are ignored.
			if (providerType > 0) {
				try {
					locationManager.removeUpdates(this);
				} catch (Exception e) {
				}
			}
			locationManager = null;
		}

		callback = null;
	}

	@Override
	public void release() {
		stopLocating();
	}

	@Override
	public boolean handleMessage(Message msg) {
		boolean handled = false;

		switch (msg.what) {
			case TIMEOUT_MSG:
				// Only a GPS request that has not yet delivered a location is switched: updates
				// are removed and re-requested from the network provider with the same time and
				// distance limits.
				if (providerType == Criteria.ACCURACY_FINE && locationManager != null) {
					try {
						locationManager.removeUpdates(this);
						locationManager.requestLocationUpdates(
								LocationManager.NETWORK_PROVIDER, minTime, minDistance, this);
						providerType = Criteria.ACCURACY_COARSE;
						if (DLog.isEnabled()) DLog.debug("LocationApi", "gps timeout, re-registerLocation start provider network. ");
					} catch (Exception e) {
						DLog.errorWithThrowable("LocationApi", "Timeout, re-request network provider error. " + e.getMessage(), e);
					}
				}
				// The message counts as handled even when no switch happens; other message codes
				// return false.
				handled = true;
				break;
		}
		return handled;
	}

}
