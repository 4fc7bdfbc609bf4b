package com.taobao.android.detail.sdk.event.params;

/**
 * 对应sku底部文案
 */
public enum SkuBottomBarStyleDTO {
    /**
     * 立即购买 加入购物车
     */
    ADD_CART_AND_BUY,
    /**
     * 加入购物车
     */
    ADD_CART_ONLY,
    /**
     * 立即购买
     */
    BUY_ONLY,

    /**
     * 确定
     */
    CONFIRM,

    /**
     * 确定 立即购买
     */
    CONFIRM_BUY,

    /**
     * 确定 加入购物车
     */
    CONFIRM_ADD_CART,

    /**
     * 保存
     */
    SAVE
}
