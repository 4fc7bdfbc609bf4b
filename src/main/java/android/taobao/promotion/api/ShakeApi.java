/*
 * Detects shakes from accelerometer events and reports an isShake flag to a callback. execute
 * reads optional speedThreshold and timeInterval values, registers a listener for the
 * ACCELEROMETER module and starts it, mapping a missing device to error -2 and other failures to
 * -1. Events are compared in pairs: a baseline, then the first later event at least timeInterval
 * away.
 */
package android.taobao.promotion.api;

import android.taobao.promotion.bean.EventData;
import android.taobao.promotion.core.BaseModuleContainerMQ;
import android.taobao.promotion.core.Module;
import android.taobao.promotion.exception.ApiException;
import android.taobao.promotion.exception.DeviceNotFoundException;

import java.util.HashMap;
import java.util.Map;

public class ShakeApi extends BaseApi {

	/*
-speedThreshold 判断是否是摇一摇的阈值
-timeInterval 检测时间间隔
 */
	private int shakeThreshold = 2000;

	/**
	 * Protected, so only subclasses and classes in this package can construct it.
	 */
	protected ShakeApi(ApiAction apiAction) {
		super(apiAction);
	}

	public static boolean isShakeAction(ApiAction apiAction) {
		return apiAction != null && "service".equals(apiAction.getCategory()) && "shake".equals(apiAction.getName());
	}
	@Override
	public void execute(final ApiParam apiParam, final ApiCallback callback) {
		if (moduleContainer == null) {
			throw new ApiException(-99, "API 初始化错误，未绑定模块容器");
		}
		if (!checkParam(apiParam)) return; // 入参校验失败

		if (apiParam != null) {
			int _shakeThreshold = apiParam.getInt("speedThreshold");
			int _timeInterval = apiParam.getInt("timeInterval");
			if (_shakeThreshold > 0) {
				shakeThreshold = _shakeThreshold;
			}
			if (_timeInterval > 0) {
				timeInterval = _timeInterval;
			}
		}

		containerMq = new BaseModuleContainerMQ() {
			@Override
			public void onEvent(final EventData data) {

				// With no baseline the event is only stored, so each report needs two events.
				if (lastEvent == null) lastEvent = data;
				else {
					long diff = data.getTime().getMillis() - lastEvent.getTime().getMillis();
					if (diff < timeInterval) {
						return;
					}

					float dis_x = data.getFloat("x") - lastEvent.getFloat("x");
					float dis_y = data.getFloat("y") - lastEvent.getFloat("y");
					float dis_z = data.getFloat("z") - lastEvent.getFloat("z");

					//距离除于时间，乘以10000
					final double speed = (Math.sqrt(dis_x * dis_x + dis_y * dis_y + dis_z * dis_z) / diff) * 10000;

					ApiResult result = new ApiResult() {
						@Override
						public Map<String, Object> toMap() {
							Map<String, Object> result = new HashMap<String, Object>();
							result.put("isShake", speed > shakeThreshold);
							return result;
						}
					};
					callback.onResult(wrapResult(result));

					// The next event starts a fresh pair.
					lastEvent = null;
				}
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
		return Module.Type.ACCELEROMETER;
	}
}
