package com.taobao.cun.bundle.detail.model;

import com.taobao.cun.bundle.profile.VillagerMessage;

/**
 * 订单数据model
 *
 */
public class OrderModel{
    /**
     * Plain holder with public fields; nothing here fills or validates them.
     */
    public String itemTitle;
    public String orderNumber;
    public long createTime;
    public VillagerMessage villagerMessage;
    public String shopName;
    public String itemId;
    public String skuId;
    public long buyNum;
    /** The address the page was opened with (JSON of a CunAddress), or null. */
    public String addressJson;
}
