/*
 * Handles a proximity sensor API call: with the host bound and the parameters passing the filters,
 * it takes an optional range threshold, registers a RangeAttributeHandler for the proximity type
 * and starts that sensor.
 */
package unnamed;

import android.taobao.promotion.api.ApiParam;
import android.taobao.promotion.core.Module;
import android.taobao.promotion.exception.ApiException;
import android.taobao.promotion.exception.DeviceNotFoundException;

public class ProximitySensorModule2 extends BaseModule {

    float threshold = 0.0f;

    public ProximitySensorModule2(SensorRequest request){
        super(request);
    }

    public static boolean isProximitySensor(SensorRequest request){
        return request != null
                && "sensor".equals(request.getType())
                && "proximity".equals(request.getSubType());
    }

    @Override
    public void onApiResult(ApiParam apiParam, ApiCallback apiCallback) {
        if (host == null) {
            throw new ApiException(-99, " API 初始化错误，未绑定模块容器");
        }
        if (!passesFilters(apiParam)) {
            return;
        }
        if (apiParam != null) {
            // Only a positive range replaces the threshold; zero or a negative value keeps the one
            // set earlier, 0 at first.
            int range = apiParam.getInt("PARAM_RANGE_THRESHOLD");
            if (range > 0) {
                threshold = (float) range;
            }
        }
        view = new RangeAttributeHandler(this, apiCallback);
        host.addListener(getType(), view);
        try {
            // A missing device becomes code -2; any other failure of start is wrapped with code
            // -1.
            host.start(getType());
        } catch (DeviceNotFoundException e) {
            throw new ApiException(-2);
        } catch (Exception e) {
            throw new ApiException(-1, e);
        }
    }

    @Override
    protected Module.Type getType() {
        return Module.Type.PROXIMITY;
    }

}
