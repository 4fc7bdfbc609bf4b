/*
 * Stand-in for the gateway request classes of the cart SDK (outside SDK, not available): the data of the promotion query's answer.
 */
package mtopclass.com.taobao.mtop.cart.querypromotion;

public class QueryPromotionResponseData implements mtopsdk.mtop.domain.IMTOPDataObject {

    private java.util.List<PromotionInfo> result;

    public java.util.List<PromotionInfo> getResult() {
        return result;
    }

    public void setResult(java.util.List<PromotionInfo> result) {
        this.result = result;
    }
}
