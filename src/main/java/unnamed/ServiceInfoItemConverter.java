/*
 * Converter callback that turns one JSON object into a ServiceNode.ServiceInfo.InfoItem, the entry
 * type nested in the service info it holds.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.ServiceNode;

public class ServiceInfoItemConverter implements Converter {

    final ServiceNode.ServiceInfo serviceInfo;

    public ServiceInfoItemConverter(ServiceNode.ServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    @Override
    public Object convert(Object o) {
        return parseServiceInfoItem(o);
    }

    /**
     * The input must be a JSONObject, or the cast throws ClassCastException. Null passes through
     * to the constructor.
     */
    public ServiceNode.ServiceInfo.InfoItem parseServiceInfoItem(Object o) {
        return new ServiceNode.ServiceInfo.InfoItem((JSONObject) o);
    }
}
