/*
 * Stand-in for the gateway request classes of the cart SDK (outside SDK, not available): the
 * answer to a coupon claim; its data is the gateway's plain JSON object.
 */
package mtopclass.com.taobao.mtop.cart.getshopcoupon;

import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;

public class GetShopCouponResponse extends BaseOutDo {

    private Map<String, Object> data;

    @Override
    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
