/*
 * Converter callback that turns one JSON object into a RateNode.RateKeyword.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.RateNode;

public class RateKeywordConverter implements Converter {

    final RateNode rateNode;

    public RateKeywordConverter(RateNode rateNode) {
        this.rateNode = rateNode;
    }

    @Override
    public Object convert(Object o) {
        return parseRateKeyword(o);
    }

    /**
     * A non-JSONObject input throws ClassCastException. Null reaches the constructor unchanged.
     */
    public RateNode.RateKeyword parseRateKeyword(Object o) {
        return new RateNode.RateKeyword((JSONObject) o);
    }
}
