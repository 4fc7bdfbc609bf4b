package com.taobao.android.detail.sdk.event.params;

/**
 * 跳转到店铺页参数
 *
 */

public class NaviToShopParams {

    /**
     * The fields are null until the caller assigns them.
     */
    public String shopId;

    public String shopUrl;

    public String itemId;
}
