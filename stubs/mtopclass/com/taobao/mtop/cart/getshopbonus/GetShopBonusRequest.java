/*
 * Stand-in for the gateway request classes of the cart SDK (outside SDK, not available): claims a
 * shop's bonus for the user.
 */
package mtopclass.com.taobao.mtop.cart.getshopbonus;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class GetShopBonusRequest implements IMTOPDataObject {

    public String API_NAME = "com.taobao.mtop.cart.getShopBonus";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    private String sid;
    private String sellerId;
    private String activityId;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    private String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
