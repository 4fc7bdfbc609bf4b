/*
 * Serves a location API call by registering for updates with the system LocationManager, choosing
 * the best enabled provider by criteria built from the call's parameters. Fixes, provider loss and
 * setup errors go to the ApiCallback kept by onApiResult, and providerState records which provider
 * is registered. When a provider was chosen, a GpsTimeoutTask runs on the promotion thread pool.
 * Message 1 on the main-looper handler then moves a registration that is still GPS to the network
 * provider. stop, also reached through onCancel, unregisters and drops the manager and the
 * callback.
 */
package unnamed;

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
import android.taobao.promotion.api.ApiParam;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class LocationProvider extends BaseModule implements LocationListener,
		Handler.Callback {

	/**
	 * The states are ordered so that any value above UNKNOWN means onApiResult chose a provider.
	 */
	private static final int PROVIDER_STATE_UNKNOWN = 0;

	private static final int PROVIDER_STATE_GPS = 1;

	private static final int PROVIDER_STATE_NETWORK = 2;

	private static final int PROVIDER_STATE_USABLE = 3;

	private LocationManager locationManager;
	private ApiCallback callback;

	private int providerState = PROVIDER_STATE_UNKNOWN;

	boolean enableAddress = false;

	private boolean enableHighAccuracy = false;

	/**
	 * Minimum milliseconds and metres between updates, passed to requestLocationUpdates; positive
	 * minTime and minDistance parameters replace them.
	 */
	private int minTime = 20 * 1000;
	private int minDistance = 30;

	Handler handler = null;

	public LocationProvider(SensorRequest sensorRequest) {
		super(sensorRequest);
		// Bound to the main looper, so handleMessage runs on the main thread.
		handler = new Handler(Looper.getMainLooper(), this);
	}

	public static boolean isLocationService(SensorRequest sensorRequest) {
		Exist.b(Exist.a() ? 1 : 0);
		return sensorRequest != null && "service".equals(sensorRequest.getType())
				&& "location".equals(sensorRequest.getName());
	}

	@Override
	public void onApiResult(ApiParam apiParam, ApiCallback callback) {
		Exist.b(Exist.a() ? 1 : 0);
		// Parameters are read only when no manager is held, which is on the first call or after
		// stop; later calls keep the earlier settings.
		if (locationManager == null) {
			readParams(apiParam);
		}

		try {
			Criteria criteria = createCriteria(enableHighAccuracy);
			// With enabledOnly true, only an enabled provider can be returned. If this step or the
			// registration throws, the callback passed in gets error -1, because the field is not
			// assigned yet.
			String provider = locationManager.getBestProvider(criteria, true);
			if (LocationManager.GPS_PROVIDER.equals(provider)) {
				providerState = PROVIDER_STATE_GPS;
			} else if (LocationManager.NETWORK_PROVIDER.equals(provider)) {
				providerState = PROVIDER_STATE_NETWORK;
			} else {
				providerState = PROVIDER_STATE_USABLE;
			}

			locationManager.requestLocationUpdates(provider, minTime,
					minDistance, this);
			LogUtil.debug("LocationApi", " registerLocation start provider " + provider);
		} catch (Exception e) {
			callback.onResult(new ErrorResult(-1, e.getLocalizedMessage()));
		}

		this.callback = callback;
		// The timeout task is started for the GPS, network and other states alike; handleMessage
		// acts only while the state is still GPS.
		if (providerState > PROVIDER_STATE_UNKNOWN) {
			PromotionThreadPool.getInstance().execute(new GpsTimeoutTask(this));
		}
	}

	private void readParams(final ApiParam apiParam) {
		Exist.b(Exist.a() ? 1 : 0);
		if (locationManager == null) {
			Context context = getContext();
			locationManager = (LocationManager) context
					.getSystemService(Context.LOCATION_SERVICE);
		}

		if (apiParam != null) {
			enableAddress = apiParam.getBoolean("enableAddress");
			enableHighAccuracy = apiParam.getBoolean("enableHighAccuracy");
			int time = apiParam.getInt("minTime");
			// Values of zero or below keep the defaults, e.g. a minTime of 0 leaves 20000 ms.
			if (time > 0) {
				minTime = time;
			}

			int distance = apiParam.getInt("minDistance");
			if (distance > 0) {
				minDistance = distance;
			}
		}
	}

	private Criteria createCriteria(boolean highAccuracy) {
		Exist.b(Exist.a() ? 1 : 0);
		Criteria criteria = new Criteria();
		// Without high accuracy no accuracy is set, so only the altitude, bearing, speed, cost and
		// power requirements steer the choice.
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
		Exist.b(Exist.a() ? 1 : 0);
		// Clearing the state here turns a later GPS timeout message into a no-op once a fix has
		// arrived.
		providerState = PROVIDER_STATE_UNKNOWN;
		callback.onResult(buildResult(location));
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		Exist.b(Exist.a() ? 1 : 0);
		LogUtil.debug("LocationApi",
				" onStatusChanged. provider: " + provider + ";status: " + status);
	}

	@Override
	public void onProviderEnabled(String provider) {
		Exist.b(Exist.a() ? 1 : 0);
		LogUtil.debug("LocationApi", " onProviderEnabled. provider: " + provider);
	}

	@Override
	public void onProviderDisabled(String provider) {
		Exist.b(Exist.a() ? 1 : 0);
		callback.onResult(new ErrorResult(-4));
	}

	private ParamsProvider buildResult(Location location) {
		Exist.b(Exist.a() ? 1 : 0);
		ParamsProvider result;
		if (location == null) {
			result = new ErrorResult(-5);
		} else {
			double longitude = location.getLongitude();
			double latitude = location.getLatitude();
			result = new LocationInfoProvider(this, longitude, latitude,
                    location);
		}

		return result;
	}

	private Address getAddress(double latitude, double longitude) {
		Geocoder coder = new Geocoder(getContext());
		try {
			List<Address> addressList = coder.getFromLocation(latitude,
					longitude, 1);
			// At most one geocoder result is asked for and the first is used; no match or a lookup
			// error returns null.
			if (addressList != null && addressList.size() > 0) {
				return addressList.get(0);
			}
		} catch (Exception e) {
			LogUtil.error("LocationApi", "getAddress: getFromLocation error. "
					+ e.getMessage(), e);
		}

		return null;
	}

	public void stop() {
		Exist.b(Exist.a() ? 1 : 0);
		if (locationManager != null) {
			// providerState is reset after the first fix while updates stay registered
			try {
				locationManager.removeUpdates(this);
			} catch (Exception e) {
			}
			locationManager = null;
		}

		callback = null;
	}

	@Override
	public boolean handleMessage(Message msg) {
		Exist.b(Exist.a() ? 1 : 0);
		boolean result = true;

		switch (msg.what) {
		case 1: // gps timeout: fall back to the network provider
			// Skipped if a fix has already reset the state, the network provider is in use, or
			// stop has cleared the manager.
			if (providerState != PROVIDER_STATE_GPS || locationManager == null) {
				break;
			}

			try {
				// Updates are removed first so that only the network registration remains.
				locationManager.removeUpdates(this);
				locationManager.requestLocationUpdates(
						LocationManager.NETWORK_PROVIDER, minTime, minDistance,
						this);
				providerState = PROVIDER_STATE_NETWORK;
				if (LogUtil.isEnabled()) {
					LogUtil.debug("LocationApi",
							"gps timeout, re-registerLocation start provider network. ");
				}
			} catch (Exception e) {
				LogUtil.error("LocationApi",
						"Timeout, re-request network provider error. "
								+ e.getMessage(), e);
			}

			break;

		default:
			result = false;
			break;
		}

		return result;
	}

	@Override
	protected android.taobao.promotion.core.Module.Type getType() {
		Exist.b(Exist.a() ? 1 : 0);
		return null;
	}

	@Override
	public void onCancel() {
		Exist.b(Exist.a() ? 1 : 0);
		stop();
	}

}
