/*
 * Reports proximity-sensor readings and a near/far flag to a callback. execute reads an optional
 * threshold, registers a listener for the PROXIMITY module and starts it, turning a missing device
 * into error -2 and other failures into -1. Unlike the throttled sensor APIs, every event produces
 * a result.
 */
package android.taobao.promotion.api;

import android.taobao.promotion.bean.EventData;
import android.taobao.promotion.core.BaseModuleContainerMQ;
import android.taobao.promotion.core.Module;
import android.taobao.promotion.exception.ApiException;
import android.taobao.promotion.exception.DeviceNotFoundException;

import java.util.HashMap;
import java.util.Map;

/**
 * API - 接近传感器
 */
public class ProximityApi extends BaseApi {

	/**
	 * Distance below which a reading counts as near; 0 means not yet set.
	 */
	private float threshold = 0.0f;

	public ProximityApi(ApiAction apiAction) {
		super(apiAction);
	}

	public static boolean isProximityAction(ApiAction apiAction) {
		return apiAction != null && "sensor".equals(apiAction.getCategory()) && "proximity".equals(apiAction.getName());
	}

	@Override
	public void execute(final ApiParam apiParam, final ApiCallback callback) {
		if (moduleContainer == null) {
			throw new ApiException(-99, " API 初始化错误，未绑定模块容器");
		}
		if (!checkParam(apiParam)) return; // 入参校验失败

		if (apiParam != null) {
			// The integer parameter is widened to float; zero or negative values keep the current
			// threshold.
			int _threshold = apiParam.getInt("PARAM_RANGE_THRESHOLD");
			if (_threshold > 0) {
				threshold = _threshold;
			}
		}

		containerMq = new BaseModuleContainerMQ() {
			@Override
			public void onEvent(EventData data) {
				final float range = data.getFloat("range");
				final float maxRange = data.getFloat("max_range");
				// An unset threshold, or one beyond the sensor's reach, falls back to max_range.
				// Example: threshold 0, max_range 5 and range 0 give threshold 5 and isNear true.
				if (threshold == 0 || threshold > maxRange) {
					threshold = maxRange;
				}
				// Near when the range is below the threshold, so a sensor reading its max_range is far.
				final boolean isNear = range < threshold;

				ApiResult result = new ApiResult() {
					@Override
					public Map<String, Object> toMap() {
						Map<String, Object> result = new HashMap<String, Object>();

							result.put("range", range);
							result.put("max_range", maxRange);
							result.put("isNear", isNear);

						return result;
					}
				};
				callback.onResult(wrapResult(result));

			}
		};

		moduleContainer.register(getModuleType(), containerMq);

		// 开启传感器
		try {
			moduleContainer.ensureModule(getModuleType());
		} catch (DeviceNotFoundException dnfe) {
			throw new ApiException(-2);
		} catch (Exception e) {
			throw new ApiException(-1, e);
		}
	}

	@Override
	protected Module.Type getModuleType() {
		return Module.Type.PROXIMITY;
	}
}
