/*
 * Converter callback that turns one JSON object into a ServiceNode.ServiceInfo.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.ServiceNode;

public class ServiceInfoConverter implements Converter {

    final ServiceNode serviceNode;

    public ServiceInfoConverter(ServiceNode serviceNode) {
        this.serviceNode = serviceNode;
    }

    @Override
    public Object convert(Object o) {
        return parseServiceInfo(o);
    }

    /**
     * The input must be a JSONObject, or the cast throws ClassCastException. Null passes through
     * to the ServiceInfo constructor.
     */
    public ServiceNode.ServiceInfo parseServiceInfo(Object o) {
        return new ServiceNode.ServiceInfo((JSONObject) o);
    }
}
