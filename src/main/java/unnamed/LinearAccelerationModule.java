/*
 * Binds a linear acceleration sensor request to the module host. It registers a throttled listener
 * that forwards readings to the caller's callback, then starts the sensor. host, limit and view
 * are inherited state set elsewhere.
 */
package unnamed;

import android.taobao.promotion.api.ApiParam;
import android.taobao.promotion.exception.ApiException;
import android.taobao.promotion.exception.DeviceNotFoundException;

/**
 * the linear acceleration module.
 *
 */
public class LinearAccelerationModule extends BaseModule {

    /**
     * init with params.
     *
     * @param request request obj.
     */
    public LinearAccelerationModule(SensorRequest request) {
        super(request);
    }

    /**
     * check request.
     *
     * @param request sensor data.
     * @return is liner acceleration sensor ?
     */
    public static boolean isLinearAccelerationSensor(SensorRequest request) {
        // All three checks must hold: a null request is rejected, and category and name must match
        // exactly, case included.
        return request != null && "sensor".equals(request.getCategory()) &&
                "linear_acceleration".equals(request.getName());
    }

    @Override
    public void onApiResult(ApiParam params, ApiCallback callback) {
        // A module that has no host bound fails at once, before any filter or parameter is read.
        if (host == null) {
            throw new ApiException(-99, " API 初始化错误，未绑定模块容器");
        }

        if (passesFilters(params)) {
            if (params != null) {
                // Only a positive timeInterval replaces limit; 0 or a negative value keeps the
                // current limit.
                int i = params.getInt("timeInterval");
                if (i > 0) {
                    limit = i;
                }
            }
            // A new listener replaces any earlier view on each accepted call.
            view = new ThrottledListener(this, callback);

            // The listener is registered before start, so the first readings from the sensor have
            // a receiver.
            host.registerListener(getType(), view);
            try {
                host.start(getType());
            } catch (DeviceNotFoundException e) {
                throw new ApiException(-2);
            } catch (Exception e) {
                throw new ApiException(-1, e);
            }
        }
    }

    @Override
    protected android.taobao.promotion.core.Module.Type getType() {
        return android.taobao.promotion.core.Module.Type.LINEAR_ACCELERATION;
    }
}
