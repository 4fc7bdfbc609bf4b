/*
 * Exposes the gyroscope as a promotion API module. onApiResult requires a bound host and passing
 * filters. It then takes an optional positive timeInterval as the throttle limit, registers a
 * ThrottleSubscriber wrapping the callback, and starts the gyroscope on the host.
 */
package unnamed;

import android.taobao.promotion.api.ApiParam;
import android.taobao.promotion.core.Module.Type;
import android.taobao.promotion.exception.ApiException;
import android.taobao.promotion.exception.DeviceNotFoundException;

public class GyroscopePromotionApi extends BaseModule {

    public GyroscopePromotionApi(SensorRequest request) {
        super(request);
    }

    /**
     * Matches only a request whose sensor type is "sensor" and whose name is "gyroscope"; a null
     * request gives false.
     */
    public static boolean isGyroscopeModule(SensorRequest params) {
        return params != null && "sensor".equals(params.getSensorType()) && "gyroscope".equals(params.getSensorName());
    }

    @Override
    protected Type getType() {
        return Type.GYROSCOPE;
    }

    @Override
    public void onApiResult(ApiParam resultParam, ApiCallback callback) {
        if (host == null) {
            throw new ApiException(-99, " API 初始化错误，未绑定模块容器");
        }
        if (!passesFilters(resultParam)) {
            return;
        }

        if (resultParam != null) {
            int limit = resultParam.getInt("timeInterval");
            // Zero or negative intervals leave the current limit in place.
            if (limit > 0) {
                this.limit = limit;
            }
        }

        view = new ThrottleSubscriber(this, callback);
        host.register(getType(), view);
        // A missing device surfaces as ApiException -2; any other start failure surfaces as -1
        // wrapping the cause.
        try {
            host.start(getType());
        } catch (DeviceNotFoundException e) {
            throw new ApiException(-2);
        } catch (Exception e) {
            throw new ApiException(-1, e);
        }
    }
}
