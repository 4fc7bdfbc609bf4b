/*
 * Exposes a shop's name, image and seller nickname from the component's "fields" object, bound
 * once into a cached SellerField bean. Each getter returns null when that object is missing.
 */
package com.taobao.order.sdk.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.order.sdk.component.Component;

public class SellerComponent extends Component {

    private SellerField mSellerField;

    public SellerComponent() {
    }

    public SellerComponent(JSONObject component) {
        super(component);
    }

    /**
     * Only a non-null binding is kept, so an absent "fields" is looked up again on each call.
     */
    public SellerField getSellerField() {
        if (mSellerField == null) {
            mSellerField = mData.getObject("fields", SellerField.class);
        }
        return mSellerField;
    }

    /**
     * 获得店铺名
     */
    public String getShopName() {
        return getSellerField() == null ? null : mSellerField.shopName;
    }

    /**
     * 获得店铺icon
     */
    public String getShopIcon() {
        // Reads the value bound from the "shopImg" key.
        return getSellerField() == null ? null : mSellerField.shopImg;
    }

    /**
     * 获得卖家昵称
     */
    public String getShopNick() {
        return getSellerField() == null ? null : mSellerField.nick;
    }

    @Override
    public String toString() {
        // Appends only the shop name to the parent's text.
        return super.toString() + " - SellerComponent [, shopName=" + getShopName() + "]";
    }

    public static class SellerField {

        @JSONField(name = "shopName")
        public String shopName;

        @JSONField(name = "shopImg")
        public String shopImg;

        @JSONField(name = "nick")
        public String nick;
    }
}
