/*
 * Gravity-sensor module. isGravityConfig tells whether a SensorRequest names the gravity sensor.
 * onApiResult registers a throttled callback with the host for the GRAVITY type and starts it.
 * Errors surface as ApiException with code -99 when no host is bound, -2 when the device is not
 * found, and -1 for any other start failure.
 */
package unnamed;

import android.taobao.promotion.api.ApiParam;
import android.taobao.promotion.exception.ApiException;
import android.taobao.promotion.exception.DeviceNotFoundException;

/**
 * @Description: 重力检测
 */

public class GravityApi extends BaseModule {
    public GravityApi(SensorRequest request) {
        super(request);
    }

    public static boolean isGravityConfig(SensorRequest config) {
        // Both the name "gravity" and the category "sensor" must match; a null config gives false.
        return config != null && "gravity".equals(config.getName()) && "sensor".equals(config.getCategory());
    }

    @Override
    public void onApiResult(ApiParam param, ApiCallback callback) {
        if(host == null) {
            throw new ApiException(-99," API 初始化错误，未绑定模块容器");
        } else {
            // When the filters reject the param, nothing is registered and no error is thrown.
            if(this.passesFilters(param)) {
                if(param != null) {
                    int e = param.getInt("timeInterval");
                    // Only a positive timeInterval replaces limit; 0 or a negative value keeps the
                    // previous one.
                    if(e > 0) {
                        this.limit = e;
                    }
                }

                // Each call builds a new throttling wrapper around the callback and stores it in
                // listener before registering it.
                this.listener = new ThrottleCallback(this,callback);
                this.host.registerCallback(this.getType(), this.listener);

                try {
                    this.host.start(this.getType());
                } catch (DeviceNotFoundException e) {
                    throw new ApiException(-2);
                } catch (Exception e) {
                    throw new ApiException(-1, e);
                }
            }
        }
    }

    @Override
    protected android.taobao.promotion.core.Module.Type getType() {
        return android.taobao.promotion.core.Module.Type.GRAVITY;
    }
}
