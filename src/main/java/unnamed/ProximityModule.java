/*
 * Handles a proximity sensor API call. It checks that a host is bound and that the filters pass.
 * It takes an optional range threshold from the parameters, then installs a RangeUpdateCallback as
 * the host's listener for the PROXIMITY type. After that it registers the type and turns each
 * failure into an ApiException with its own code.
 */
package unnamed;

import android.taobao.promotion.api.ApiParam;
import android.taobao.promotion.core.Module;
import android.taobao.promotion.exception.ApiException;
import android.taobao.promotion.exception.DeviceNotFoundException;

public class ProximityModule extends BaseModule {

    /**
     * Starts at 0 and is replaced only by a positive value from the parameters.
     */
    float rangeThreshold = 0;

    public ProximityModule(SensorRequest source) {
        super(source);
    }

    /**
     * ProximityModule处理
     * <li>请求命名空间是service, action是isNear</li>
     *
     * @param request 传感器请求
     * @return true, 通过请求，false，放弃请求
     */
    public static boolean isNearRequest(SensorRequest request) {
        // Needs a non-null request whose namespace is exactly "service" and whose action is
        // exactly "isNear".
        return (request != null && "service".equals(request.getNamespace())
                && "isNear".equals(request.getAction()));
    }

    @Override
    protected Module.Type getType() {
        return Module.Type.PROXIMITY;
    }

    @Override
    public void onApiResult(ApiParam params, final ApiCallback callback) {
        if (host == null) {
            throw new ApiException(-99, " API 初始化错误，未绑定模块容器");
        }
        // If the filters fail, the method returns quietly: no listener is installed and nothing is
        // registered.
        if (!passesFilters(params)) {
            return;
        }
        if (params != null) {
            int rangeThreshold = params.getInt("rangeThreshold");
            // Zero or negative values leave the previous threshold in place.
            if (rangeThreshold > 0) {
                this.rangeThreshold = rangeThreshold;
            }
        }

        // The listener is installed before the type is registered.
        listener = new RangeUpdateCallback(this, callback);
        host.setListener(getType(), listener);

        // A missing device maps to code -2. Any other failure is wrapped with code -1.
        try {
            host.register(getType());
        } catch (DeviceNotFoundException e) {
            throw new ApiException(-2);
        } catch (Exception e) {
            throw new ApiException(-1, e);
        }
    }
}
