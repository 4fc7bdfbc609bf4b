/*
 * Converter callback that turns one JSON object into a ResourceNode.ResourceInfo.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.ResourceNode;

public class ResourceInfoConverter implements Converter {

    final ResourceNode resourceNode;

    public ResourceInfoConverter (ResourceNode resourceNode) {
        this.resourceNode = resourceNode;
    }

    @Override
    public Object convert(Object o) {
        return parseResourceInfo(o);
    }

    /**
     * The input must be a JSONObject, or the cast throws ClassCastException. Null passes through
     * to the constructor.
     */
    public ResourceNode.ResourceInfo parseResourceInfo(Object o) {
        return new ResourceNode.ResourceInfo((JSONObject) o);
    }

}
