/*
 * Converter callback that turns one JSON object into a PriceNode.PriceDetail.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.PriceNode;

public class PriceDetailConverter implements Converter {

    final PriceNode priceNode;

    public PriceDetailConverter(PriceNode priceNode) {
        this.priceNode = priceNode;
    }

    @Override
    public Object convert(Object o) {
        return parsePriceDetail(o);
    }

    /**
     * The input must be a JSONObject, or the cast throws ClassCastException. Null passes through
     * to the constructor.
     */
    public PriceNode.PriceDetail parsePriceDetail(Object o) {
        return new PriceNode.PriceDetail((JSONObject) o);
    }
}
