/*
 * Gives out one PromotionApi per category-and-name key, kept in a static map shared by every
 * manager. On a first request the action is tried against each API type in a fixed order. An
 * action that matches none yields null and is not stored.
 */
package android.taobao.promotion.api;

import android.taobao.promotion.core.Module;

import java.util.HashMap;
import java.util.Map;

/**
 * API 管理器：按请求信息给出本地 API。同一请求信息总是得到同一个 API 实例，
 * 页面开启与关闭同一传感器时操作的是同一个 API
 */
public class ApiManager {
	/**
	 * Static, so separate ApiManager instances share the same APIs; every access locks the map
	 * itself.
	 */
	private static final Map<String, PromotionApi> apis = new HashMap<String, PromotionApi>();

	public PromotionApi getApi(ApiAction action) {
		if (action == null) {
			return null;
		}
		synchronized (apis) {
			// Same text as ApiAction.toString(), e.g. "sensor.gravity".
			String key = action.getCategory() + "." + action.getName();
			PromotionApi api = apis.get(key);
			if (api == null) {
				api = createApi(action);
				// Storing only non-null APIs means an unknown action is matched again on each
				// request.
				if (api != null) {
					apis.put(key, api);
				}
			}
			return api;
		}
	}

	private PromotionApi createApi(ApiAction action) {
		if (ShakeApi.isShakeAction(action)) {
			return new ShakeApi(action);
		} else if (LocationApi.isLocationAction(action)) {
			return new LocationApi(action);
		} else if (ProximityApi.isProximityAction(action)) {
			return new ProximityApi(action);
		} else if (MagneticFieldApi.isMagneticFieldAction(action)) {
			return new MagneticFieldApi(action);
		} else if (LinearAccelerationApi.isLinearAccelerationAction(action)) {
			return new LinearAccelerationApi(action);
		} else if ("sensor".equals(action.getCategory())) {
			if ("accelerometer".equals(action.getName())) {
				return new SensorApi(action, Module.Type.ACCELEROMETER);
			} else if ("gravity".equals(action.getName())) {
				return new SensorApi(action, Module.Type.GRAVITY);
			} else if ("gyroscope".equals(action.getName())) {
				return new SensorApi(action, Module.Type.GYROSCOPE);
			}
		}
		return null;
	}
}
