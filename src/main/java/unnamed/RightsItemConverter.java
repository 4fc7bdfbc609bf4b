/*
 * Converter callback that turns one JSON object into a RightsNode.RightsItem.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.RightsNode;

public class RightsItemConverter implements Converter {

    final RightsNode rightsNode;

    public RightsItemConverter(RightsNode rightsNode) {
        this.rightsNode = rightsNode;
    }

    @Override
    public Object convert(Object o) {
        return parseRightsItem(o);
    }

    /**
     * The input must be a JSONObject, or the cast throws ClassCastException. Null passes through
     * to the constructor.
     */
    public RightsNode.RightsItem parseRightsItem(Object o) {
        return new RightsNode.RightsItem((JSONObject) o);
    }
}
