/*
 * Converter callback that turns one JSON object into a ResourceNode.ResourceDetail.DetailItem, the
 * item type nested in the detail it holds.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.ResourceNode;

public class ResourceDetailConverter implements Converter {

    final ResourceNode.ResourceDetail resourceDetail;

    public ResourceDetailConverter(ResourceNode.ResourceDetail resourceDetail) {
        this.resourceDetail = resourceDetail;
    }

    @Override
    public Object convert(Object o) {
        return parseResourceDetail(o);
    }

    /**
     * The input must be a JSONObject, or the cast throws ClassCastException. Null is handed on to
     * the DetailItem constructor.
     */
    public ResourceNode.ResourceDetail.DetailItem parseResourceDetail(Object o) {
        return new ResourceNode.ResourceDetail.DetailItem((JSONObject) o);
    }
}
