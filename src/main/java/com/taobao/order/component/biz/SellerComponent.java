/*
 * Reads a shop's name, image and seller nick from the component's "fields" JSON, bound once into
 * SellerField and cached. Getters return null when no binding is available.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

/**
 *         卖家信息
 *         
 */
public class SellerComponent extends Component {

    public static class SellerField {
        public String shopName;
        public String shopImg;
        public String nick;
    }

    private SellerField sellerField;

    public SellerComponent() {
    }

    public SellerComponent(JSONObject data) {
        super(data);
    }

    public SellerField getSellerField() {
        if (sellerField == null) {
            sellerField = data.getObject("fields", SellerField.class);
        }
        return sellerField;
    }


    public String getShopName() {
        return getSellerField() == null ? null : sellerField.shopName;
    }

    /**
     * Returns the shopImg value; the getter's name differs from the JSON key.
     */
    public String getShopIcon() {
        return getSellerField() == null ? null : sellerField.shopImg;
    }

    public String getShopNick() {
        return getSellerField() == null ? null : sellerField.nick;
    }

    @Override
    public String toString() {
        // Appends only the shop name to the base component's own string form.
        return super.toString() + " - SellerComponent [, shopName=" + getShopName() + "]";
    }

}
