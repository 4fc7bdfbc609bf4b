/*
 * Converter callback that turns one JSON object into a SkuBaseNode.SkuBaseItem.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.SkuBaseNode;

public class SkuBaseItemConverter implements Converter {

    final SkuBaseNode skuBaseNode;

    public SkuBaseItemConverter(SkuBaseNode skuBaseNode) {
        this.skuBaseNode = skuBaseNode;
    }

    @Override
    public Object convert(Object o) {
        return parseSkuBaseItem(o);
    }

    /**
     * The input must be a JSONObject, or the cast throws ClassCastException. Null passes through
     * to the SkuBaseItem constructor.
     */
    public SkuBaseNode.SkuBaseItem parseSkuBaseItem(Object o) {
        return new SkuBaseNode.SkuBaseItem((JSONObject) o);
    }
}
