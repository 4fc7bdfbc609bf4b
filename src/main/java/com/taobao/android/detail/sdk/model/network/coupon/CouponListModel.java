package com.taobao.android.detail.sdk.model.network.coupon;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 店铺优惠券列表（mtop.shop.querybuyerbonus 的应答数据）
 */
public class CouponListModel implements Serializable {

    public ArrayList<CouponItem> result;

    /** 一张优惠券 */
    public static class CouponItem implements Serializable {
        /** the amount taken off, in cents */
        public long discountFee;
    }
}
