/*
 * Exposes whether a shop coupon exists and the link to it, both read from the inherited fields
 * object. hasCoupon is false when its key is missing, and the link is null when its key is
 * missing.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

import pnf.this_.object.does.not.Exist;

public class ShopBonusComponent extends Component3 {
    public ShopBonusComponent(JSONObject fields) {
        super(fields);
    }

    public boolean hasCoupon() {
        Exist.record(Exist.probe() ? 1 : 0);
        // Only the stored flag is read here; it is not derived from whether couponLink is present.
        return fields.getBooleanValue("hasCoupon");
    }

    public String getCouponLink() {
        Exist.record(Exist.probe() ? 1 : 0);
        return fields.getString("couponLink");
    }

    @Override
    public String toString() {
        Exist.record(Exist.probe() ? 1 : 0);
        return super.toString() + " - ShopBonusComponent [hasCoupon=" + hasCoupon() + ",couponLink=" + getCouponLink() + "]";
    }
}
