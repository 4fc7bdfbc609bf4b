package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.utils.NotificationCenterImpl;

/**
 * An item line of the cart screen (tag "item"). Its values are in fields: "checked" is whether it
 * is chosen for checkout (CartHelper writes it), and "checkable" is false for an item that may not
 * be chosen; a missing "checkable" means it may.
 */
public class ItemComponent2 extends Component3 {

    private Integer quantityBeforeChange;

    private String skuBeforeChange;

    public ItemComponent2(JSONObject json) {
        super(json);
    }

    public boolean isChecked() {
        return fields.getBooleanValue("checked");
    }

    public boolean isCheckable() {
        return !fields.containsKey("checkable") || fields.getBooleanValue("checkable");
    }

    public String getItemId() {
        return fields.getString("itemId");
    }

    /** The site that sells the item; checkout rules and H5 order pages are chosen by it. */
    public String getHost() {
        return fields.getString("host");
    }

    public String getCartId() {
        return fields.getString("cartId");
    }

    /** Whether the item can still be bought; a missing "valid" means it can. */
    public boolean isValid() {
        return !fields.containsKey("valid") || fields.getBooleanValue("valid");
    }

    /** An item that can no longer be bought but is offered a way on ("find similar"). */
    public boolean isPrimary() {
        return fields.getBooleanValue("primary");
    }

    public String getInvalidReason() {
        return fields.getString("invalidReason");
    }

    /** Label and colour of the state button of an item that can no longer be bought. */
    public String getButtonText() {
        return fields.getString("buttonText");
    }

    public String getBgColor() {
        return fields.getString("bgColor");
    }

    public String getSkuId() {
        return fields.getString("skuId");
    }

    public String getCartItemId() {
        return fields.getString("cartItemId");
    }

    /** The item's parameters for an H5 checkout, a JSON object as text. */
    public String getCartParam() {
        return fields.getString("cartParam");
    }

    public String getJuId() {
        return fields.getString("juId");
    }

    /** The settlement group of the item and its sub-group; see GroupChargeType. */
    public String getGroupTag() {
        return fields.getString("groupTag");
    }

    public String getSubGroupTag() {
        return fields.getString("subGroupTag");
    }

    public String getCode() {
        return fields.getString("code");
    }

    public String getAreaId() {
        return fields.getString("areaId");
    }

    public int getQuantity() {
        return fields.getIntValue("quantity");
    }

    /**
     * Changes the quantity that the next update request sends; rollback puts back the quantity
     * the item had before the first change that was not confirmed.
     */
    public void setQuantity(int quantity) {
        if (quantityBeforeChange == null) {
            quantityBeforeChange = getQuantity();
        }
        fields.put("quantity", quantity);
    }

    /**
     * Changes the SKU that the next SKU update request sends; rollback puts back the SKU the item
     * had before the first change that was not confirmed.
     */
    public void setSkuId(String skuId) {
        if (skuBeforeChange == null) {
            skuBeforeChange = getSkuId() == null ? "" : getSkuId();
        }
        fields.put("skuId", skuId);
    }

    public void rollback() {
        if (skuBeforeChange != null) {
            fields.put("skuId", skuBeforeChange);
            skuBeforeChange = null;
        }
        if (quantityBeforeChange != null) {
            fields.put("quantity", quantityBeforeChange.intValue());
            // the row shows its quantity part, which the plus and minus buttons changed as well
            for (Component3 part : ComponentConfigManager.getInstance().getConfig().getRuleList()) {
                if (part.getParent() == this && part instanceof QuantityComponent) {
                    ((QuantityComponent) part).setQuantity(quantityBeforeChange.intValue());
                }
            }
            quantityBeforeChange = null;
        }
    }

    /**
     * Chooses the item for checkout or not. The items of its order that go together follow it, the
     * shop's and the check-all box's states and the submit bar are computed again, and the cart
     * screen is told through the "cartchecksuccess" notification. source names who changed it.
     */
    public void setChecked(boolean checked, String source) {
        fields.put("checked", checked);
        CartHelper.setOrderItemsChecked(this, checked);
        CartHelper.refreshParentShopChecked(this);
        CartHelper.syncCheckAllState();
        onActivate();
        NotificationCenterImpl.getInstance().postNotification("cartchecksuccess", (Object) this);
    }
}
