/*
 * Stand-in for the gateway request classes of the cart SDK (outside SDK, not available): the
 * promotion query's answer.
 */
package mtopclass.com.taobao.mtop.cart.querypromotion;

import mtopsdk.mtop.domain.BaseOutDo;

public class QueryPromotionResponse extends BaseOutDo {

    private QueryPromotionResponseData data;

    @Override
    public QueryPromotionResponseData getData() {
        return data;
    }

    public void setData(QueryPromotionResponseData data) {
        this.data = data;
    }
}
