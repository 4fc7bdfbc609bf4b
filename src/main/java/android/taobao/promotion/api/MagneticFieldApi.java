/*
 * Streams magnetic-field readings to a callback at most once per time window. execute reads an
 * optional positive timeInterval, registers a listener for the MAGNETIC_FIELD module, then has the
 * container start the module; a DeviceNotFoundException becomes error -2, any other exception -1.
 * Results carry the event's x, y and z floats.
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
 * API - 磁场传感器
 */
public class MagneticFieldApi extends BaseApi {

	public MagneticFieldApi(ApiAction apiAction) {
		super(apiAction);
	}

	public static boolean isMagneticFieldAction(ApiAction apiAction) {
		return apiAction != null && "sensor".equals(apiAction.getCategory()) && "magnetic_field".equals(apiAction.getName());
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

				// An empty baseline is filled with the current event, so the window is measured
				// from the first event after the last report. Example: timeInterval 500 and events
				// at 0, 300 and 600 ms report only the 600 ms one.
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

				// Resetting here means the event after a report becomes the next baseline.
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
		return Module.Type.MAGNETIC_FIELD;
	}
}
