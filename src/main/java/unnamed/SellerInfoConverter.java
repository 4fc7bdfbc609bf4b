/*
 * Converter callback that turns one JSON object into a SellerNode.SellerInfo.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.SellerNode;

public class SellerInfoConverter implements Converter {

    final SellerNode sellerNode;

    public SellerInfoConverter(SellerNode sellerNode) {
        this.sellerNode = sellerNode;
    }

    @Override
    public Object convert(Object o) {
        return parseSellerInfo(o);
    }

    /**
     * The input must be a JSONObject, or the cast throws ClassCastException. Null passes through
     * to the constructor.
     */
    public SellerNode.SellerInfo parseSellerInfo(Object o) {
        return new SellerNode.SellerInfo((JSONObject) o);
    }
}
