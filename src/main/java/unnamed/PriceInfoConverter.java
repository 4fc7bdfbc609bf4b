/*
 * Converter callback that turns one JSON object into a PriceNode.PriceInfo.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.PriceNode;

public class PriceInfoConverter implements Converter {

    final PriceNode priceNode;

    public PriceInfoConverter(PriceNode priceNode) {
        this.priceNode = priceNode;
    }

    @Override
    public Object convert(Object o) {
        return parsePriceInfo(o);
    }

    /**
     * A non-JSONObject input throws ClassCastException. Null reaches the constructor unchanged.
     */
    public PriceNode.PriceInfo parsePriceInfo(Object o) {
        return new PriceNode.PriceInfo((JSONObject) o);
    }
}
