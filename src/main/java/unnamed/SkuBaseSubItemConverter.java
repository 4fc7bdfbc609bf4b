/*
 * Converter callback that turns one JSON object into a SkuBaseNode.SkuBaseSubItem, for entries
 * under the SKU base item it holds.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.SkuBaseNode;

public class SkuBaseSubItemConverter implements Converter{

    final SkuBaseNode.SkuBaseItem skuBaseItem;

    public SkuBaseSubItemConverter(SkuBaseNode.SkuBaseItem skuBaseItem) {
        this.skuBaseItem = skuBaseItem;
    }

    @Override
    public Object convert(Object o) {
        return parseSkuBaseSubItem(o);
    }

    /**
     * The input must be a JSONObject, or the cast throws ClassCastException. Null passes through
     * to the constructor.
     */
    public SkuBaseNode.SkuBaseSubItem parseSkuBaseSubItem(Object o) {
        return new SkuBaseNode.SkuBaseSubItem((JSONObject) o);
    }
}
