/*
 * Converter callback that turns one JSON object into a PriceNode.PriceItem.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.PriceNode;

public class PriceItemConverter implements Converter {

    final PriceNode priceNode;

    public PriceItemConverter(PriceNode priceNode) {
        this.priceNode = priceNode;
    }

    @Override
    public Object convert(Object o) {
        return parsePriceItem(o);
    }

    /**
     * A non-JSONObject input throws ClassCastException. Null reaches the constructor unchanged.
     */
    public PriceNode.PriceItem parsePriceItem(Object o) {
        return new PriceNode.PriceItem((JSONObject) o);
    }
}
