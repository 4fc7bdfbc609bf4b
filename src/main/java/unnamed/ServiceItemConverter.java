/*
 * Per-element converter that ServiceListConverter creates on each parse, turning one JSON element
 * into a ServiceNode.ServiceItem.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.ServiceNode;

class ServiceItemConverter implements Converter {

    final ServiceListConverter owner;

    ServiceItemConverter(ServiceListConverter owner) {
        this.owner = owner;
    }

    @Override
    public Object convert(Object o) {
        return parseServiceItem(o);
    }

    /**
     * A non-JSONObject element throws ClassCastException. Null reaches the constructor unchanged.
     */
    public ServiceNode.ServiceItem parseServiceItem(Object o) {
        return new ServiceNode.ServiceItem((JSONObject) o);
    }
}
