/*
 * Converter callback that turns one JSON object into a SkuCoreNode.SkuCoreInfo.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.SkuCoreNode;

public class SkuCoreInfoConverter implements Converter{

    final SkuCoreNode skuCoreNode;

    public SkuCoreInfoConverter(SkuCoreNode skuCoreNode) {
        this.skuCoreNode = skuCoreNode;
    }

    @Override
    public Object convert(Object o) {
        return parseSkuCoreInfo(o);
    }

    /**
     * The input must be a JSONObject, or the cast throws ClassCastException. Null passes through
     * to the SkuCoreInfo constructor.
     */
    public SkuCoreNode.SkuCoreInfo parseSkuCoreInfo(Object o) {
        return new SkuCoreNode.SkuCoreInfo((JSONObject) o);
    }
}
