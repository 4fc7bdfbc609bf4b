/*
 * Converter callback that turns one JSON object into a SkuBaseNode.SkuBaseInfo.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.SkuBaseNode;

public class SkuBaseInfoConverter implements Converter{

    final SkuBaseNode skuBaseNode;

    public SkuBaseInfoConverter(SkuBaseNode skuBaseNode) {
        this.skuBaseNode = skuBaseNode;
    }

    @Override
    public Object convert(Object o) {
        return parseSkuBaseInfo(o);
    }

    /**
     * The input must be a JSONObject, or the cast throws ClassCastException. Null passes through
     * to the SkuBaseInfo constructor.
     */
    public SkuBaseNode.SkuBaseInfo parseSkuBaseInfo(Object o) {
        return new SkuBaseNode.SkuBaseInfo((JSONObject) o);
    }
}
