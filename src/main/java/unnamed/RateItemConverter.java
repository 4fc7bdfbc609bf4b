/*
 * Converter callback that turns one JSON object into a RateNode.RateItem.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.RateNode;

public class RateItemConverter implements Converter {

    final RateNode rateNode;

    public RateItemConverter(RateNode rateNode) {
        this.rateNode = rateNode;
    }

    @Override
    public Object convert(Object o) {
        return parseRateItem(o);
    }

    /**
     * A non-JSONObject input throws ClassCastException. Null reaches the constructor unchanged.
     */
    public RateNode.RateItem parseRateItem(Object o) {
        return new RateNode.RateItem((JSONObject) o);
    }
}
