/*
 * Parses a JSON array into a list of ServiceNode.ServiceItem by passing JsonUtils.convertList a
 * ServiceItemConverter that holds this converter.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.taobao.android.detail.sdk.model.node.ServiceNode;

import java.util.List;

public class ServiceListConverter implements Converter {

    final ServiceNode serviceNode;

    public ServiceListConverter(ServiceNode serviceNode) {
        this.serviceNode = serviceNode;
    }

    @Override
    public Object convert(Object o) {
        return parseServiceList(o);
    }

    /**
     * A new item converter is made on each call. The input must be a JSONArray, or the cast throws
     * ClassCastException.
     */
    public List<ServiceNode.ServiceItem> parseServiceList(Object o) {
        return JsonUtils.convertList((JSONArray) o, new ServiceItemConverter(this));
    }

}
