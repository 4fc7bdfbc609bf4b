package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.utils.NotificationCenterImpl;

/**
 * A shop header of the cart screen (tag "shop"). Its values are in fields, where CartHelper keeps
 * its "checked" flag in step with the shop's items.
 */
public class ShopComponent2 extends Component3 {

    public ShopComponent2(JSONObject json) {
        super(json);
    }

    public String getShopTitle() {
        return fields.getString("title");
    }

    public long getShopId() {
        return fields.getLongValue("shopId");
    }

    public long getSellerId() {
        return fields.getLongValue("sellerId");
    }

    public String getShopUrl() {
        return fields.getString("shopUrl");
    }

    public String getJuLg() {
        return fields.getString("juLg");
    }

    /** "B" for a mall shop, "C" for a private seller. */
    public String getShopType() {
        return fields.getString("shopType");
    }

    public boolean isChecked() {
        return fields.getBooleanValue("checked");
    }

    /** A missing "checkable" means the shop's box may be ticked. */
    public boolean isCheckable() {
        return !fields.containsKey("checkable") || fields.getBooleanValue("checkable");
    }

    /**
     * Chooses every checkable item of the shop for checkout or none, then computes the check-all
     * box and the submit bar again and tells the cart screen through "cartchecksuccess". source
     * names who changed it.
     */
    public void setChecked(boolean checked, String source) {
        fields.put("checked", checked);
        for (ItemComponent2 item : ComponentConfigManager.getInstance().findItems(getId())) {
            if (item.isCheckable()) {
                item.getFields().put("checked", checked);
            }
        }
        CartHelper.syncCheckAllState();
        onActivate();
        NotificationCenterImpl.getInstance().postNotification("cartchecksuccess", (Object) this);
    }
}
