/*
 * Holds one promotion offer as read from a JSON object. The adapter uses it for display, and the
 * apply and owned state decide whether it can still be taken. The changed flag marks rows that
 * need redrawing.
 */
package unnamed;

import android.taobao.common.dataobject.ItemDataObject;
import android.taobao.common.i.IMTOPDataObject;

import org.json.JSONObject;

public class PromotionItem extends ItemDataObject implements IMTOPDataObject {

	private String type; // 优惠信息类型
	private String activityId; // 优惠活动id
	private String bonusName; //优惠名称
	private String discountFee; // 优惠金额
	private String validTime; // 有效时间
	private String desc; // 活动描述
	private String ownNum; // 已领取数量
    private String extra;//额外字段
    /**
     * Cleared by setHasTake once the promotion is taken, and together with ownNum it decides the
     * row's button.
     */
    private boolean canApply;
    private String sellerId;
    private boolean changed;

    public String getType() {
		return type;
	}

	public String getActivityId() {
		return activityId;
	}

	public String getDiscountFee() {
		return discountFee;
	}

	public String getValidTime() {
		return validTime;
	}

	public String getDesc() {
		return desc;
	}

	public String getOwnNum() {
		return ownNum;
	}

    public void setOwnNum(String ownNum) {
        this.ownNum = ownNum;
    }

    public boolean isCanApply() {
        return canApply;
    }

    public void setCanApply(boolean canApply) {
        this.canApply = canApply;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** The seller whose promotion this is; set when a shop's promotions are read. */
    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    /** Whether the row must be drawn again; the adapter clears it once drawn. */
    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    /**
     * Null input returns null. Missing string keys become "" through optString, and a missing
     * canApply becomes false, so {"activityId":"a1","ownNum":"2"} yields type "", ownNum "2" and
     * canApply false. Extra and seller id are not read here and stay null, and changed starts
     * false.
     */
    public static PromotionItem parse(JSONObject jObject) {
		if (jObject == null) {
			return null;
		}
		
		PromotionItem item = new PromotionItem();
		
		item.type = jObject.optString("type");
		item.activityId = jObject.optString("activityId");
		item.bonusName = jObject.optString("bonusName");
		item.discountFee = jObject.optString("discountFee");
		item.validTime = jObject.optString("validTime");
		item.desc = jObject.optString("desc");
		item.ownNum = jObject.optString("ownNum");
        item.canApply=jObject.optBoolean("canApply");
		return item;
	}

}
