/*
 * Sends the station query through the ApiService found on BundlePlatform, with the user id as its
 * only parameter, and the callback gets the answer parsed as StationResponse.
 */
package com.taobao.cun.bundle.order;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;

import java.util.HashMap;

/**
 * Asks for the service station of the user an order belongs to.
 */
public class StationProxy {

	public static final String API_QUERY_STATION = "mtop.cuntao.station.queryByUserId";
	public static final int REQUEST_QUERY_STATION = 1;

	/**
	 * Returns null when no ApiService is available, and then the callback is never called;
	 * otherwise returns the executor of the sent request, tagged with REQUEST_QUERY_STATION.
	 */
	public ApiExecutor queryStationByUserId(ApiCallback callback, String userId) {
		ApiService service = BundlePlatform.getService(ApiService.class);
		if (service == null) {
			return null;
		}
		HashMap<String, Object> params = new HashMap<>();
		params.put("userId", userId);
		return service.executeApiWithParams(REQUEST_QUERY_STATION, API_QUERY_STATION, "1.0", callback, params,
				StationResponse.class);
	}
}
