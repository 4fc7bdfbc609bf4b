/*
 * Holds what a chat with the seller needs; the constructor sets seller, item and shop, and
 * saleCount keeps its default 0 until assigned.
 */
package com.taobao.android.detail.sdk.event.params;

/**
 * 和卖家旺旺聊天的参数
 */
public class WangxinChatParams {

    /** 卖家昵称 */
    public String userId;

    public String itemId;

    public String shopId;

    /** 商品销量，未给出时为 0 */
    public int saleCount;

    public WangxinChatParams(String userId, String itemId, String shopId) {
        this.userId = userId;
        this.itemId = itemId;
        this.shopId = shopId;
    }
}
