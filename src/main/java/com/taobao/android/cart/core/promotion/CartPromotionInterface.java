package com.taobao.android.cart.core.promotion;

import com.taobao.cart.protocol.model.CartShopComponent;

import java.util.List;

import mtopclass.com.taobao.mtop.cart.querypromotion.PromotionInfo;

/**
 * Contract CartPromotion uses to drive the panel: show it for a shop, fill its list, register the
 * take listener and pass on back key presses.
 */
public interface CartPromotionInterface {
    void setData(List<PromotionInfo> promotionInfos);
    void setOnPromotionListener(CartPromotion.OnPromotionListener promotionListener);
    void show(CartShopComponent component);
    boolean onBackKeyDown();
}
