/*
 * Cart list component that carries a shop component and a promotion component together as plain
 * settable fields with no checks; either may be null until set.
 */
package com.taobao.cart.protocol.model;

import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.PromotionComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;

public class CartBundleBottomComponent extends Component {
    private ShopComponent shopComponent;
    private PromotionComponent promotionComponent;

    public ShopComponent getShopComponent() {
        return shopComponent;
    }

    public void setShopComponent(ShopComponent shopComponent) {
        this.shopComponent = shopComponent;
    }

    public PromotionComponent getPromotionComponent() {
        return promotionComponent;
    }

    public void setPromotionComponent(PromotionComponent promotionComponent) {
        this.promotionComponent = promotionComponent;
    }
}
