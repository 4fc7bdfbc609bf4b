/*
 * Streams linear-acceleration readings to a callback, throttled by time. execute reads an optional
 * timeInterval and registers a listener for the LINEAR_ACCELERATION module on the bound container.
 * It then asks the container to start that module, mapping a missing device to error -2 and any
 * other failure to -1. Each emitted result holds the x, y and z values of one event.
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
 * API - 线性加速度传感器
 */
public class LinearAccelerationApi extends BaseApi {

	public LinearAccelerationApi(ApiAction apiAction) {
		super(apiAction);
	}

	public static boolean isLinearAccelerationAction(ApiAction apiAction) {
		return apiAction != null && "sensor".equals(apiAction.getCategory()) && "linear_acceleration".equals(apiAction.getName());
	}

	@Override
	public void execute(final ApiParam apiParam, final ApiCallback callback) {
		if (moduleContainer == null) {
			throw new ApiException(-99, " API 初始化错误，未绑定模块容器");
		}
		if (!checkParam(apiParam)) return; // 入参校验失败

		if (apiParam != null) {
			int _timeInterval = apiParam.getInt("timeInterval");
			if (_timeInterval > 0) {
				timeInterval = _timeInterval;
			}
		}

		containerMq = new BaseModuleContainerMQ() {
			@Override
			public void onEvent(final EventData data) {
				// The first event after a reset only becomes the baseline, and with diff 0 it is
				// dropped unless timeInterval is zero or less. With timeInterval 200, events at 0,
				// 100 and 250 ms give one result, for the 250 ms event.
				if (lastEvent == null) lastEvent = data;

				long diff = data.getTime().getMillis() - lastEvent.getTime().getMillis();
				if (diff < timeInterval) {
					return;
				}

				ApiResult result = new ApiResult() {
					@Override
					public Map<String, Object> toMap() {
						Map<String, Object> coordinates = new HashMap<String, Object>();
						coordinates.put("x", data.getFloat("x"));
						coordinates.put("y", data.getFloat("y"));
						coordinates.put("z", data.getFloat("z"));
						return coordinates;
					}
				};
				callback.onResult(wrapResult(result));

				// Clearing the baseline makes the next event start a new window.
				lastEvent = null;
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
		return Module.Type.LINEAR_ACCELERATION;
	}
}
