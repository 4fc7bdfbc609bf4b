/*
 * Converter callback that turns one JSON object into a ServiceNode.ServiceItem.SubItem, the
 * sub-entry type nested in the service item it holds.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.ServiceNode;

public class ServiceSubItemConverter implements Converter {

    final ServiceNode.ServiceItem serviceItem;

    public ServiceSubItemConverter(ServiceNode.ServiceItem serviceItem) {
        this.serviceItem = serviceItem;
    }

    @Override
    public Object convert(Object o) {
        return parseServiceSubItem(o);
    }

    /**
     * The input must be a JSONObject, or the cast throws ClassCastException. Null passes through
     * to the constructor.
     */
    public ServiceNode.ServiceItem.SubItem parseServiceSubItem(Object o) {
        return new ServiceNode.ServiceItem.SubItem((JSONObject) o);
    }
}
