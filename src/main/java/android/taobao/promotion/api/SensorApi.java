/*
 * Serves the accelerometer, gravity or gyroscope action picked by the module type given at
 * construction. execute reads an optional timeInterval and registers a receiver for that type on
 * the bound container. It then has the container ensure the module, turning failures into
 * ApiExceptions. Each event that passes the throttle reaches the callback as an x/y/z map.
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
 * API - 三轴传感器（加速度、重力、陀螺仪）：按 timeInterval 节流后回传 x、y、z
 */
public class SensorApi extends BaseApi {
	private Module.Type moduleType;

	public SensorApi(ApiAction apiAction, Module.Type moduleType) {
		super(apiAction);
		this.moduleType = moduleType;
	}

	@Override
	public void execute(final ApiParam apiParam, final ApiCallback callback) {
		if (moduleContainer == null) {
			throw new ApiException(-99, " API 初始化错误，未绑定模块容器");
		}
		// A missing or non-positive timeInterval keeps the earlier value, 0 at first, which lets
		// every event through.
		if (apiParam != null && apiParam.getInt("timeInterval") > 0) {
			timeInterval = apiParam.getInt("timeInterval");
		}
		containerMq = new BaseModuleContainerMQ() {
			@Override
			public void onEvent(final EventData data) {
				// Trace with 100 ms: an event at 0 opens the window and is dropped (0 < 100), 60
				// is dropped, 120 is sent, then the window resets.
				if (lastEvent == null) lastEvent = data;
				if (data.getTime().getMillis() - lastEvent.getTime().getMillis() < timeInterval) {
					return;
				}
				callback.onResult(wrapResult(new ApiResult() {
					@Override
					public Map<String, Object> toMap() {
						Map<String, Object> coordinates = new HashMap<String, Object>();
						coordinates.put("x", data.getFloat("x"));
						coordinates.put("y", data.getFloat("y"));
						coordinates.put("z", data.getFloat("z"));
						return coordinates;
					}
				}));
				lastEvent = null;
			}
		};
		// Registering first means a failing ensureModule still leaves the receiver registered, for
		// release to remove.
		moduleContainer.register(getModuleType(), containerMq);
		try {
			moduleContainer.ensureModule(getModuleType());
		} catch (DeviceNotFoundException dnfe) {
			// A device lacking the sensor gives code -2; any other failure gives -1 with its
			// cause.
			throw new ApiException(-2);
		} catch (Exception e) {
			throw new ApiException(-1, e);
		}
	}

	@Override
	protected Module.Type getModuleType() {
		return moduleType;
	}
}
