/*
 * Converter callback that turns one JSON object into a ResourceNode.ResourceItem.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.ResourceNode;

public class ResourceItemConverter implements Converter {

    final ResourceNode resourceNode;

    public ResourceItemConverter(ResourceNode resourceNode) {
        this.resourceNode = resourceNode;
    }

    @Override
    public Object convert(Object o) {
        return parseResourceItem(o);
    }

    /**
     * The input must be a JSONObject, or the cast throws ClassCastException. Null passes through
     * to the constructor.
     */
    public ResourceNode.ResourceItem parseResourceItem(Object o) {
        return new ResourceNode.ResourceItem((JSONObject) o);
    }
}
