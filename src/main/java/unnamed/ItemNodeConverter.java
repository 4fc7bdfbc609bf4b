/*
 * Converter that casts each value to a fastjson JSONObject and wraps it in a new
 * ItemNode.ItemEntry. A value of any other type throws ClassCastException.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.ItemNode;

public class ItemNodeConverter implements Converter {
    final ItemNode node;

    public ItemNodeConverter(final ItemNode node2) {
        this.node = node2;
    }

    @Override
    public Object convert(final Object o) {
        return this.asItemNode(o);
    }

    public ItemNode.ItemEntry asItemNode(final Object o) {
        return new ItemNode.ItemEntry((JSONObject) o);
    }
}
